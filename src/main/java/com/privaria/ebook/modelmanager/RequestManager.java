package com.privaria.ebook.modelmanager;

import android.content.Context;
import android.util.Log;

import com.privaria.ebook.configs.Apis;
import com.privaria.ebook.model.Comment;
import com.privaria.ebook.network.ApiManager;
import com.privaria.ebook.network.BaseRequest;

import java.util.HashMap;

/**
 * Every method builds a query map and hands it to the inherited get; the Context arguments are
 * never used.
 */
public class RequestManager extends BaseRequest {
    private static final String TAG = "RequestManager";

    // Request param
    private static final String PARAM_PAGE = "page";
    private static final String PARAM_TYPE = "type";
    private static final String PARAM_CATEGORY_ID = "category_id";
    private static final String PARAM_KEYWORD = "keyword";
    private static final String PARAM_BOOK_ID = "book_id";
    private static final String PARAM_CHAPTER_ID = "chapter_id";
    private static final String PARAM_ID = "id";
    private static final String PARAM_FULLNAME = "fullname";
    private static final String PARAM_NAME = "name";
    private static final String PARAM_EMAIL = "email";
    private static final String PARAM_PASSWORD = "password";
    private static final String PARAM_USERNAME = "username";
    private static final String PARAM_DESCRIPTION = "description";
    private static final String PARAM_IMAGE = "image";
    private static final String PARAM_USER_ID = "user_id";
    private static final String PARAM_TASK_ID = "task_id";
    private static final String PARAM_MESSAGE = "message";
    private static final String PARAM_STATUS = "status_hot";
    private static final String PARAM_FILTER = "filter";

    /**
     * The key is "ime" as written; the server expects this exact spelling.
     */
    private static final String PARAM_GCM_ID = "gcm_id";
    private static final String PARAM_IMEI = "ime";

    /**
     * Get Home chapter
     *
     * @param context
     * @param page
     * @param completeListener
     */
    public static void getHomeLastChapterByBook(final Context context, String page, final ApiManager.CompleteListener completeListener) {

        // Only the page is sent; nothing tells the server which list is wanted.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(PARAM_PAGE, page);

        get(Apis.getUrlBookDashboard, params, false, completeListener);
    }

    /**
     * Get list category
     *
     * @param context
     * @param completeListener
     */
    public static void getCategory(final Context context, final ApiManager.CompleteListener completeListener) {

        // Sent with no parameters.
        HashMap<String, String> params = new HashMap<String, String>();

        get(Apis.getUrlCategory, params, true, completeListener);
    }

    /**
     * Get latest books from the dashboard
     *
     * @param context
     * @param completeListener
     */
    public static void getLastest(final Context context, String page, final ApiManager.CompleteListener completeListener) {

        // Same endpoint and parameters as getMostView, so the two requests are identical.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(PARAM_PAGE, page);

        get(Apis.getUrlBookDashboard, params, true, completeListener);
    }

    /**
     * Get most viewed books from the dashboard
     *
     * @param context
     * @param completeListener
     */
    public static void getMostView(final Context context, String page, final ApiManager.CompleteListener completeListener) {

        HashMap<String, String> params = new HashMap<String, String>();
        params.put(PARAM_PAGE, page);

        get(Apis.getUrlBookDashboard, params, true, completeListener);
    }

    /**
     * Get full book of category
     *
     * @param context
     * @param type          : type
     * @param cate_id       : category id
     * @param keyword       : support for searching
     * @param page          : page number
     * @param completeListener
     */
    public static void getBookList(final Context context, String type, String cate_id, String keyword, String page,
                                   final ApiManager.CompleteListener completeListener) {

        // All four keys are always put, even when a value is null; how get treats null values
        // decides what reaches the server.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(PARAM_TYPE, type);
        params.put(PARAM_CATEGORY_ID, cate_id);
        params.put(PARAM_KEYWORD, keyword);
        params.put(PARAM_PAGE, page);

        get(Apis.getUrlBookList, params, true, completeListener);
    }

    /**
     * Get books by filter
     *
     * @param context          : the context for request
     * @param filter           : filter value
     * @param page             : Page number
     * @param completeListener
     */
    public static void getBookByCondition(final Context context, int filter, String page, final ApiManager.CompleteListener completeListener) {

        HashMap<String, String> params = new HashMap<>();
        // Appending "" turns the int into a string, e.g. 2 becomes "2".
        params.put(PARAM_FILTER, filter + "");

        params.put(PARAM_PAGE, page);
        get(Apis.getUrlGetBookByCondition, params, true, completeListener);
    }


    /**
     * Get chapters by book
     *
     * @param context
     * @param type             : type
     * @param keyword          : keyword to search
     * @param book_id
     * @param page             : Page number
     * @param completeListener
     */
    public static void getChapterByBookId(final Context context, String type, String keyword, String book_id,
                                          String page, final ApiManager.CompleteListener completeListener) {

        HashMap<String, String> params = new HashMap<String, String>();
        // The type and keyword keys are shared with getBookList, so a search can reuse the same
        // parameter names.
        params.put(PARAM_TYPE, type);
        params.put(PARAM_KEYWORD, keyword);
        params.put(PARAM_BOOK_ID, book_id);
        params.put(PARAM_PAGE, page);

        get(Apis.getUrlChapterByBookId, params, true, completeListener);
    }

    /**
     * Get chapter by chapter id
     *
     * @param context
     * @param chapter_id       : value to search
     * @param page             : Page number
     * @param completeListener
     */
    public static void getChapterByChapterId(final Context context, String chapter_id,
                                             String page, final ApiManager.CompleteListener completeListener) {

        HashMap<String, String> params = new HashMap<String, String>();
        params.put(PARAM_CHAPTER_ID, chapter_id);
        params.put(PARAM_PAGE, page);

        get(Apis.getUrlChapterByChapterId, params, true, completeListener);
        // Logs the URL built by hand; it covers only chapter_id and page, and the values are not
        // URL-encoded.
        Log.e("eee", "getChapterByChapterId  :   " + Apis.getUrlChapterByChapterId + "?chapter_id=" + chapter_id + "&page=" + page);
    }


    /**
     * Send feedback
     *
     * @param context          : Context of activity
     * @param name             : name of user
     * @param email            : email of user
     * @param subject          : subject to send
     * @param content          : content to send
     * @param completeListener
     */
    public static void getSendFeedBack(final Context context, String name, String email, String subject, String content,
                                       final ApiManager.CompleteListener completeListener) {

        HashMap<String, String> params = new HashMap<String, String>();
        params.put(PARAM_NAME, name);
        params.put(PARAM_EMAIL, email);
        // Literal keys are used here because there are no constants for subject and content.
        params.put("subject", subject);
        params.put("content", content);

        get(Apis.getUrlFeedBack, params, true, completeListener);
    }


    /**
     * Get all comment by chapter
     *
     * @param context          : Context of activity
     * @param chapter_id       : value to search
     * @param page             : Page number
     * @param completeListener
     */
    public static void getCommentByChapter(final Context context, String chapter_id, String page, final ApiManager.CompleteListener completeListener) {

        HashMap<String, String> params = new HashMap<String, String>();
        params.put(PARAM_CHAPTER_ID, chapter_id);
        params.put(PARAM_PAGE, page);

        get(Apis.getUrlGetComment, params, true, completeListener);
    }

    /**
     * Add new comment
     *
     * @param comment          : comment
     * @param completeListener
     */
    public static void addComment(final Context context, Comment comment, final ApiManager.CompleteListener completeListener) {

        HashMap<String, String> params = new HashMap<String, String>();
        // Keys are literals; "chapter_id" and "book_id" match PARAM_CHAPTER_ID and PARAM_BOOK_ID,
        // so renaming one means renaming both.
        params.put("name", comment.getName());
        params.put("content", comment.getContent());
        // Appending "" stringifies the getter results whatever their type; a null reference
        // becomes "null".
        params.put("chapter_id", comment.getChapterId() + "");
        params.put("book_id", comment.getBookId() + "");
        params.put("date", comment.getDatetime());
        // Sent under the key "status", not PARAM_STATUS, which is "status_hot".
        params.put("status", comment.getStatus() + "");

        get(Apis.getUrlAddComment, params, true, completeListener);
    }

    /**
     * Count read book
     *
     * @param action           : action
     * @param bookId           : book id
     * @param completeListener
     */
    public static void countReadBook(final Context context, String action, String bookId, final ApiManager.CompleteListener completeListener) {

        // Like getHomeLastChapterByBook, passes false as the third argument to get.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("action", action);
        params.put("book_id", bookId);

        get(Apis.getUrlCountReadBook, params, false, completeListener);
    }
}
