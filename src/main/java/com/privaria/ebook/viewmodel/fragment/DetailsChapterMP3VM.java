package com.privaria.ebook.viewmodel.fragment;

import android.content.Context;

import com.privaria.ebook.base.vm.BaseViewModel;
import com.privaria.ebook.model.Chapter;

/**
 * An audio chapter: its title, time, description and image.
 */
public class DetailsChapterMP3VM extends BaseViewModel {
    private Chapter chapter;

    public DetailsChapterMP3VM(Context context, Chapter chapter) {
        super(context);
        this.chapter = chapter;
    }

    public String getTitle() {
        return chapter.getTitle();
    }

    public String getTime() {
        return chapter.getTime();
    }

    public String getImage() {
        return chapter.getImage();
    }

    public String getDescription() {
        return chapter.getDescription();
    }
}
