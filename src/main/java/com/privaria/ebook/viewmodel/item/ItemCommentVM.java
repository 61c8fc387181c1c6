package com.privaria.ebook.viewmodel.item;

import android.content.Context;

import com.privaria.ebook.base.vm.BaseAdapterVM;
import com.privaria.ebook.model.Comment;

/**
 * One comment of a chapter: who wrote it, what and when.
 */
public class ItemCommentVM extends BaseAdapterVM {
    private Comment comment;

    public ItemCommentVM(Context context, Object object, int position) {
        super(context, position);
        this.comment = (Comment) object;
    }

    /**
     * Does nothing; the comment is fixed at construction.
     */
    @Override
    public void setData(Object object) {
    }

    public String getName() {
        return comment.getName();
    }

    public String getContent() {
        return comment.getContent();
    }

    public String getTime() {
        return comment.getDatetime();
    }
}
