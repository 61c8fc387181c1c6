package com.gallelio.model;

import com.google.gson.Gson;

/**
 * A plain {@link ReadPosition}, serialized with Gson; parse it back with
 * {@code new Gson().fromJson(json, ReadPositionImpl.class)}.
 */
public class ReadPositionImpl implements ReadPosition {

    private String bookId;
    private String chapterId;
    private String chapterHref;
    private int chapterIndex;
    private boolean usingId;
    private String value;

    /** Used by Gson. */
    public ReadPositionImpl() {
    }

    public ReadPositionImpl(String bookId, String chapterId, String chapterHref, int chapterIndex,
                            boolean usingId, String value) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.chapterHref = chapterHref;
        this.chapterIndex = chapterIndex;
        this.usingId = usingId;
        this.value = value;
    }

    @Override
    public String toJson() {
        return new Gson().toJson(this);
    }

    @Override
    public boolean isUsingId() {
        return usingId;
    }

    @Override
    public String getChapterId() {
        return chapterId;
    }

    @Override
    public String getChapterHref() {
        return chapterHref;
    }

    @Override
    public int getChapterIndex() {
        return chapterIndex;
    }

    @Override
    public String getBookId() {
        return bookId;
    }

    @Override
    public String getValue() {
        return value;
    }
}
