/*
 * Ties a Book to a BaseViewModel: the Context goes up to the base class and the Book passed in is
 * kept here.
 */
package com.privaria.ebook.viewmodel.fragment;

import android.content.Context;

import com.privaria.ebook.base.vm.BaseViewModel;
import com.privaria.ebook.model.Book;

public class ChapterVM extends BaseViewModel {
    private Book mBook;

    public ChapterVM(Context context, Book mBook) {
        super(context);
        this.mBook = mBook;
    }

    @Override
    public void getData(int page) {

    }
}
