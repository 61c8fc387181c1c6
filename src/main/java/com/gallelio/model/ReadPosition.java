/*
 * Read-position contract: JSON form plus book, chapter and value accessors.
 */
package com.gallelio.model;

public interface ReadPosition {

    String toJson();
    boolean isUsingId();
    String getChapterId();
    String getChapterHref();
    int getChapterIndex();
    String getBookId();
    String getValue();
}
