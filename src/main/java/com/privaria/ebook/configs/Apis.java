/*
 * Defines the backend endpoint URLs as constants, each being a route appended to one shared base.
 */
package com.privaria.ebook.configs;

import com.privaria.ebook.AppController;
import com.privaria.ebook.R;

public class Apis {
    /**
     * The base is the URL_API string resource plus the index.php path, read once through
     * AppController when this class initializes, so every constant below is fixed from then on.
     */
    private static final String URL_API = AppController.getInstance().getString(R.string.URL_API) + "backend/web/index.php/";
    public static final	String getUrlBookDashboard = URL_API + "book/api/dashboard";
    public static final String getUrlGetBookByCondition = URL_API + "book/api/filter-book";
    public static final String getUrlCategory = URL_API + "api/category";
    public static final String getUrlChapterByBookId = URL_API + "book/api/chapter-list";
    public static final String getUrlBookList = URL_API + "book/api/book-list";
    public static final String getUrlFeedBack = URL_API + "app/api/feedback";
    public static final String getUrlGetComment = URL_API + "book/api/comment-list";
    public static final String getUrlAddComment = URL_API + "book/api/comment";
    public static final String getUrlChapterByChapterId = URL_API + "search_quote";
    public static final String getUrlCountReadBook = URL_API + "book/api/book";

}
