package com.privaria.ebook.model;

/**
 * The signed-in user kept in preferences.
 */
public class User {
    private String id;

    public String getId() {
        return id;
    }
}
