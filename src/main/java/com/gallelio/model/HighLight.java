package com.gallelio.model;

/**
 * A highlight in a book. The reader does not create highlights yet; the type exists so that
 * {@link com.gallelio.util.OnHighlightListener} has a stable signature.
 */
public class HighLight {

    /**
     * What happened to a highlight.
     */
    public enum HighLightAction {
        NEW, DELETE, MODIFY
    }
}
