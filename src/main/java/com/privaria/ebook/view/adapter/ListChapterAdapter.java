package com.privaria.ebook.view.adapter;

import android.app.Activity;
import android.content.Context;

import com.privaria.ebook.model.Chapter;

import java.util.List;

/**
 * A book's chapters as a list: the same rows and actions as the chapter pager.
 */
public class ListChapterAdapter extends ChapterAdapter {

    public ListChapterAdapter(Context context, List<Chapter> listData) {
        super((Activity) context, listData);
    }
}
