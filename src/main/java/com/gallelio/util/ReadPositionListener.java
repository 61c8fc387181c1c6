package com.gallelio.util;

import com.gallelio.model.ReadPosition;

/**
 * Receives the position the reader was at when it closed, so the app can store it.
 */
public interface ReadPositionListener {

    void saveReadPosition(ReadPosition readPosition);
}
