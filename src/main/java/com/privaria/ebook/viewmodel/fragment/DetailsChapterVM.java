/*
 * A view model built from a Context alone, which its constructor hands straight up to
 * BaseViewModel.
 */
package com.privaria.ebook.viewmodel.fragment;

import android.content.Context;

import com.privaria.ebook.base.vm.BaseViewModel;
import com.privaria.ebook.model.Chapter;

public class DetailsChapterVM extends BaseViewModel {
    private Chapter chapter;

    public DetailsChapterVM(Context context) {
        super(context);
    }

    @Override
    public void getData(int page) {

    }
}
