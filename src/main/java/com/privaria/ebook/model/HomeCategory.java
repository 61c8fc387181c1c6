/*
 * Home screen section model holding display text, a type string and lazily created lists of books
 * and categories. The type and name setters override BaseModel and write this class's public
 * fields. The list getters create an empty list on first use, so callers can add to it without a
 * null check.
 */
package com.privaria.ebook.model;

import com.privaria.ebook.base.model.BaseModel;

import java.util.ArrayList;

public class HomeCategory extends BaseModel {

    /**
     * String constants for possible type values; this class never reads them.
     */
    public static final String FEATURED = "1";
    public static final String NEW = "2";
    public static final String HOT = "3 hot";
    public static final String TOP = "category top";
    public static final String BOOKS = "BOOKS";
    public static final String ARTIST = "single";
    public static final String CATEGORY = "category";
    public static final String HEADER = "header";

    public String id;

    @Override
    public void setType(String type) {
        this.type = type;
    }

    public String image;

    public String name;

    public String title;

    public String content;

    public String description;

    public String type;

    private ArrayList<Book> listBooks;

    public ArrayList<Book> getListBooks() {
        // Creates and stores the list on first call, so items a caller adds persist. After
        // setListBooks(null), the next call starts a fresh empty list.
        if (listBooks == null) {
            listBooks = new ArrayList<>();
        }
        return listBooks;
    }

    public void setListBooks(ArrayList<Book> listBooks) {
        this.listBooks = listBooks;
    }

    private ArrayList<Category> listCategory;

    public ArrayList<Category> getListCategory() {
        // Same lazy rule as getListBooks: never returns null, and a stored null is replaced by a
        // new empty list.
        if (listCategory == null) {
            listCategory = new ArrayList<>();
        }
        return listCategory;
    }

    public void setListCategory(ArrayList<Category> listCategory) {
        this.listCategory = listCategory;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }
}
