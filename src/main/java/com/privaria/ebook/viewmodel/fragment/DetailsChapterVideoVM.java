package com.privaria.ebook.viewmodel.fragment;

import android.content.Context;

import com.privaria.ebook.base.vm.BaseViewModel;
import com.privaria.ebook.model.Chapter;

/**
 * A video chapter: its title, author and description.
 */
public class DetailsChapterVideoVM extends BaseViewModel {
    private Chapter chapter;

    public DetailsChapterVideoVM(Context context, Chapter chapter) {
        super(context);
        this.chapter = chapter;
    }

    public String getTitle() {
        return chapter.getTitle();
    }

    public String getAuthor() {
        return chapter.getAuthor();
    }

    public String getDescription() {
        return chapter.getDescription();
    }
}
