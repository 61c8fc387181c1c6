package com.privaria.ebook.view.fragment;

import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.privaria.ebook.R;
import com.privaria.ebook.base.view.BaseFragmentBinding;
import com.privaria.ebook.base.vm.BaseViewModel;
import com.privaria.ebook.databinding.FragmentDetailsChapterMp3Binding;
import com.privaria.ebook.model.Book;
import com.privaria.ebook.model.Chapter;
import com.privaria.ebook.viewmodel.fragment.DetailsChapterMP3VM;

/**
 * An audio chapter: the attachment playing, its image, title, time and description.
 */
public class FragmentDetailsChapterMP3 extends BaseFragmentBinding {
    private FragmentDetailsChapterMp3Binding binding;
    private DetailsChapterMP3VM viewModel;
    private Chapter chapter;

    public static FragmentDetailsChapterMP3 newInstance(Chapter chapter, Book book) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("KEY_CHAPTER", chapter);
        arguments.putParcelable("KEY_BOOK", book);
        FragmentDetailsChapterMP3 fragment = new FragmentDetailsChapterMP3();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initialize() {
        chapter = getArguments().getParcelable("KEY_CHAPTER");
    }

    @Override
    protected BaseViewModel getViewModel() {
        viewModel = new DetailsChapterMP3VM(self, chapter);
        return viewModel;
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding viewDataBinding) {
        binding = (FragmentDetailsChapterMp3Binding) viewDataBinding;
        binding.setViewModel(viewModel);
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_details_chapter_mp3;
    }

    @Override
    protected void initView(View view) {
        binding.videoView.setVideoURI(Uri.parse(chapter.getAttachment()));
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.videoView.pause();
    }
}
