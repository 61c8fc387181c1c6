package com.privaria.ebook.datastore;

import android.content.Context;
import android.content.SharedPreferences;

import com.gallelio.model.ReadPosition;
import com.gallelio.model.ReadPositionImpl;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privaria.ebook.AppController;
import com.privaria.ebook.model.Book;
import com.privaria.ebook.model.Chapter;
import com.privaria.ebook.model.ListType;
import com.privaria.ebook.model.User;

import java.util.ArrayList;

/**
 * Everything the app keeps on the device, in SharedPreferences (objects as JSON): the request
 * cache, the user, bookmarks and histories of books, reading positions and the settings.
 */
public class DataStoreManager {
    public static final String LIST_BOOK_MARKS = "LIST_BOOK_MARKS";
    public static final String LIST_HISTORIES = "LIST_HISTORIES";

    private static final String PREFS = "ebook_data";
    private static final String PREFS_CACHING = "ebook_caching";
    private static final String KEY_USER = "USER";
    private static final String KEY_TOKEN = "TOKEN";
    private static final String KEY_INDEX_CHAPTER = "INDEX_CHAPTER_";
    private static final String KEY_READ_POSITION = "READ_POSITION_";
    private static final String KEY_LIST_TYPE = "LIST_TYPE";
    private static final String KEY_TEXT_SIZE = "TEXT_SIZE";
    private static final String KEY_SCREEN_ON = "SCREEN_ON";
    private static final String KEY_TIME_UPDATED = "_TIME_UPDATED";
    private static final int DEFAULT_TEXT_SIZE = 16;

    private static SharedPreferences prefs(String name) {
        return AppController.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        return prefs(PREFS);
    }

    public static void saveCaching(String url, String response, String timeUpdated) {
        prefs(PREFS_CACHING).edit().putString(url, response).putString(url + KEY_TIME_UPDATED, timeUpdated).apply();
    }

    /**
     * The stored answer for this url, or "" when none was stored.
     */
    public static String getCaching(String url) {
        return prefs(PREFS_CACHING).getString(url, "");
    }

    public static void clearCaching() {
        prefs(PREFS_CACHING).edit().clear().apply();
    }

    public static User getUser() {
        return new Gson().fromJson(prefs().getString(KEY_USER, null), User.class);
    }

    public static String getToken() {
        return prefs().getString(KEY_TOKEN, "");
    }

    public static ArrayList<Book> getListBooks(String key) {
        ArrayList<Book> books = new Gson().fromJson(prefs().getString(key, null), new TypeToken<ArrayList<Book>>() {
        }.getType());
        return books == null ? new ArrayList<Book>() : books;
    }

    /**
     * Puts the book first in the list under key, once.
     */
    public static void addBook(Book book, String key) {
        ArrayList<Book> books = removeBook(getListBooks(key), book.getId());
        books.add(0, book);
        saveListBooks(books, key);
    }

    public static void deleteBook(String id, String key) {
        saveListBooks(removeBook(getListBooks(key), id), key);
    }

    public static boolean isBookMarks(String id, String key) {
        for (Book book : getListBooks(key)) {
            if (book.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    public static void clearHistory() {
        prefs().edit().remove(LIST_HISTORIES).apply();
    }

    private static ArrayList<Book> removeBook(ArrayList<Book> books, String id) {
        for (int i = books.size() - 1; i >= 0; i--) {
            if (books.get(i).getId().equals(id)) {
                books.remove(i);
            }
        }
        return books;
    }

    private static void saveListBooks(ArrayList<Book> books, String key) {
        prefs().edit().putString(key, new Gson().toJson(books)).apply();
    }

    /**
     * The saved PDF page of the chapter, or "-1" when none was saved.
     */
    public static String getIndexChapter(Context context, Chapter chapter) {
        return prefs().getString(KEY_INDEX_CHAPTER + chapter.getId(), "-1");
    }

    public static void saveIndexChapter(Context context, Chapter chapter, String index) {
        prefs().edit().putString(KEY_INDEX_CHAPTER + chapter.getId(), index).apply();
    }

    public static ReadPosition getReadPosition(Chapter chapter) {
        return new Gson().fromJson(prefs().getString(KEY_READ_POSITION + chapter.getId(), null), ReadPositionImpl.class);
    }

    public static void saveReadPosition(Chapter chapter, ReadPosition readPosition) {
        prefs().edit().putString(KEY_READ_POSITION + chapter.getId(), readPosition.toJson()).apply();
    }

    /**
     * The chosen list type, or null when none was chosen.
     */
    public static ListType getListType() {
        return new Gson().fromJson(prefs().getString(KEY_LIST_TYPE, null), ListType.class);
    }

    public static void saveListType(ListType listType) {
        prefs().edit().putString(KEY_LIST_TYPE, new Gson().toJson(listType)).apply();
    }

    public static int getTextSize() {
        return prefs().getInt(KEY_TEXT_SIZE, DEFAULT_TEXT_SIZE);
    }

    public static void saveTextSize(int textSize) {
        prefs().edit().putInt(KEY_TEXT_SIZE, textSize).apply();
    }

    public static boolean isScreenOn() {
        return prefs().getBoolean(KEY_SCREEN_ON, false);
    }

    public static void setScreenOn(boolean screenOn) {
        prefs().edit().putBoolean(KEY_SCREEN_ON, screenOn).apply();
    }
}
