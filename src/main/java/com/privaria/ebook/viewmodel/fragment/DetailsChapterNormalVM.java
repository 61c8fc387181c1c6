/*
 * Keeps the Chapter passed at construction, while the Context it receives goes up to
 * BaseViewModel.
 */
package com.privaria.ebook.viewmodel.fragment;

import android.content.Context;

import com.privaria.ebook.base.vm.BaseViewModel;
import com.privaria.ebook.model.Chapter;

public class DetailsChapterNormalVM extends BaseViewModel {
    /**
     * Set once by the constructor and not reassigned anywhere in this class.
     */
    private Chapter chapter;

    public DetailsChapterNormalVM(Context context,Chapter chapter) {
        super(context);
        this.chapter = chapter;
    }

    @Override
    public void getData(int page) {

    }
}
