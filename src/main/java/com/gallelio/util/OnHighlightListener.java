package com.gallelio.util;

import com.gallelio.model.HighLight;

/**
 * Receives highlight changes made in the reader.
 */
public interface OnHighlightListener {

    void onHighlight(HighLight highlight, HighLight.HighLightAction type);
}
