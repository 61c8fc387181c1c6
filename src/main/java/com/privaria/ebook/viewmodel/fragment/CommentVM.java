package com.privaria.ebook.viewmodel.fragment;

import android.content.Context;

import com.privaria.ebook.base.vm.BaseViewModelList;
import com.privaria.ebook.model.Chapter;
import com.privaria.ebook.model.Comment;
import com.privaria.ebook.modelmanager.RequestManager;
import com.privaria.ebook.network.ApiManager;
import com.privaria.ebook.network.ApiResponse;
import com.privaria.ebook.util.AppUtil;

/**
 * A chapter's comments, newest first, page by page.
 */
public class CommentVM extends BaseViewModelList {
    private Chapter chapter;

    public CommentVM(Context context, Chapter chapter) {
        super(context);
        this.chapter = chapter;
        getData(1);
    }

    @Override
    public void getData(int page) {
        RequestManager.getCommentByChapter(self, chapter.getId(), page + "", new ApiManager.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                addListData(response.getDataList(Comment.class));
                checkLoadingMoreComplete(Integer.parseInt(response.getValueFromRoot("total_page")));
            }

            @Override
            public void onError(String message) {
                AppUtil.showToast(self, message);
            }
        });
    }
}
