package com.privaria.ebook.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The home dashboard: the most read, newest, hot and featured books; categories are set from the
 * app-wide cache.
 */
public class Dashboard {
    @SerializedName("top")
    private ArrayList<Book> listTop = new ArrayList<>();
    @SerializedName("new")
    private ArrayList<Book> mListBookNew = new ArrayList<>();
    @SerializedName("hot")
    private ArrayList<Book> mListBookHot = new ArrayList<>();
    @SerializedName("feature")
    private ArrayList<Book> mListBookFeature = new ArrayList<>();
    private ArrayList<Category> categories = new ArrayList<>();

    public ArrayList<Book> getListTop() {
        return listTop;
    }

    public ArrayList<Book> getmListBookNew() {
        return mListBookNew;
    }

    public ArrayList<Book> getmListBookHot() {
        return mListBookHot;
    }

    public ArrayList<Book> getmListBookFeature() {
        return mListBookFeature;
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<Category> categories) {
        this.categories = categories;
    }
}
