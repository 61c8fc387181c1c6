package com.privaria.ebook.view.adapter;

import android.content.Context;

import com.privaria.ebook.R;
import com.privaria.ebook.base.view.SingleAdapter;
import com.privaria.ebook.model.Comment;
import com.privaria.ebook.viewmodel.item.ItemCommentVM;

import java.util.List;

/**
 * A chapter's comments; a new one goes first.
 */
public class CommentAdapter extends SingleAdapter {
    private List listData;

    public CommentAdapter(Context context, List listData) {
        super(context, R.layout.item_comment, listData, ItemCommentVM.class);
        this.listData = listData;
    }

    public void create(Comment comment) {
        listData.add(0, comment);
        notifyItemInserted(0);
    }
}
