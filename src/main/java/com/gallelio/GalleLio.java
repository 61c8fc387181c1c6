package com.gallelio;

import android.content.Context;
import android.content.Intent;

import com.gallelio.model.ReadPosition;
import com.gallelio.ui.EpubReaderActivity;
import com.gallelio.util.OnHighlightListener;
import com.gallelio.util.ReadPositionListener;

/**
 * Entry point of the reader: a process-wide instance that opens EPUB files in
 * {@link EpubReaderActivity} and holds the listeners and the position to open at.
 */
public final class GalleLio {

    private static GalleLio instance;

    private final Context context;
    private OnHighlightListener onHighlightListener;
    private ReadPositionListener readPositionListener;
    private ReadPosition readPosition;

    private GalleLio(Context context) {
        this.context = context;
    }

    /** Returns the shared instance, creating it with the application context if needed. */
    public static synchronized GalleLio getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new GalleLio(app != null ? app : context);
        }
        return instance;
    }

    /** Drops the shared instance together with its listeners and read position. */
    public static synchronized void clear() {
        if (instance != null) {
            instance.onHighlightListener = null;
            instance.readPositionListener = null;
            instance.readPosition = null;
            instance = null;
        }
    }

    public GalleLio setOnHighlightListener(OnHighlightListener listener) {
        this.onHighlightListener = listener;
        return this;
    }

    public GalleLio setReadPositionListener(ReadPositionListener listener) {
        this.readPositionListener = listener;
        return this;
    }

    public ReadPositionListener getReadPositionListener() {
        return readPositionListener;
    }

    /**
     * Starts the reader on the EPUB file at {@code path}. Any earlier read position is dropped,
     * so the book opens at its start unless {@link #setReadPosition} is called right after.
     */
    public void openBook(String path) {
        readPosition = null;
        Intent intent = new Intent(context, EpubReaderActivity.class);
        intent.putExtra(EpubReaderActivity.EXTRA_PATH, path);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Sets the position the reader opens at; null means the start of the book. */
    public void setReadPosition(ReadPosition position) {
        this.readPosition = position;
    }

    public ReadPosition getReadPosition() {
        return readPosition;
    }
}
