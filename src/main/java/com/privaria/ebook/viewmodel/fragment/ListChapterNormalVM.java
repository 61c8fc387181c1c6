/*
 * Loads the entries under one Chapter page by page into the list that BaseViewModelList manages,
 * laid out as a linear list. Each getData call asks RequestManager for one page by the chapter's
 * id; a success passes the parsed items on, and a failure only shows a toast.
 */
package com.privaria.ebook.viewmodel.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.privaria.ebook.base.vm.BaseViewModelList;
import com.privaria.ebook.model.Chapter;
import com.privaria.ebook.model.ChapterNomal;
import com.privaria.ebook.modelmanager.RequestManager;
import com.privaria.ebook.network.ApiManager;
import com.privaria.ebook.network.ApiResponse;
import com.privaria.ebook.util.AppUtil;

public class ListChapterNormalVM extends BaseViewModelList {
    private Chapter chapter;

    public ListChapterNormalVM(Context context, Chapter chapter) {
        super(context);
        this.chapter = chapter;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Built from self, the Context kept by the base class; a LinearLayoutManager made this way
        // lays items out vertically.
        return new LinearLayoutManager(self);
    }

    @Override
    public void getData(int page) {
        Log.e("eee", page + "MENU_LEFT_HOME");
        // The page goes out as text, so page 2 is sent as "2"; a null chapter makes the getId call
        // throw.
        RequestManager.getChapterByChapterId(self, chapter.getId(), page + "", new ApiManager.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // Parses the response as ChapterNomal items and passes them to addListData.
                addListData(response.getDataList(ChapterNomal.class));
            }

            // A failed page adds nothing; its message is shown.
            @Override
            public void onError(String error) {
                AppUtil.showToast(self, error);
            }
        });
    }
}
