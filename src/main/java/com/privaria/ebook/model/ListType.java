package com.privaria.ebook.model;

/**
 * How book chapters are shown: a grid pager or a list.
 */
public class ListType {
    public static final int LIST = 1;
    public static final int GRID = 2;

    private int id;
    private String name;

    public ListType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
