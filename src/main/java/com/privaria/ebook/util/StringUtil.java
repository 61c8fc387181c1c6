package com.privaria.ebook.util;

/**
 * String checks.
 */
public class StringUtil {

    /**
     * True for null or blank text.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
