package com.privaria.ebook.viewmodel.fragment;

import android.content.Context;

import com.privaria.ebook.base.vm.BaseViewModel;

public class SearchVM extends BaseViewModel {

    public SearchVM(Context context) {
        super(context);
    }

    /**
     * Empty, so this model loads no data for any page.
     */
    @Override
    public void getData(int page) {

    }
}
