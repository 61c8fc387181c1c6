package com.privaria.ebook.view.fragment;

import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.privaria.ebook.R;
import com.privaria.ebook.base.view.BaseFragmentBinding;
import com.privaria.ebook.base.view.SingleAdapter;
import com.privaria.ebook.base.vm.BaseViewModel;
import com.privaria.ebook.databinding.FragmentDetailsChapterVideoBinding;
import com.privaria.ebook.model.Book;
import com.privaria.ebook.model.Chapter;
import com.privaria.ebook.viewmodel.fragment.DetailsChapterVideoVM;
import com.privaria.ebook.viewmodel.item.ItemActorVM;

/**
 * A video chapter: the attachment playing, its title, author and description, and the cast.
 */
public class FragmentDetailsChapterVideo extends BaseFragmentBinding {
    private FragmentDetailsChapterVideoBinding binding;
    private DetailsChapterVideoVM viewModel;
    private Chapter chapter;

    public static FragmentDetailsChapterVideo newInstance(Chapter chapter, Book book) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("KEY_CHAPTER", chapter);
        arguments.putParcelable("KEY_BOOK", book);
        FragmentDetailsChapterVideo fragment = new FragmentDetailsChapterVideo();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initialize() {
        chapter = getArguments().getParcelable("KEY_CHAPTER");
    }

    @Override
    protected BaseViewModel getViewModel() {
        viewModel = new DetailsChapterVideoVM(self, chapter);
        return viewModel;
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding viewDataBinding) {
        binding = (FragmentDetailsChapterVideoBinding) viewDataBinding;
        binding.setViewModel(viewModel);
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_details_chapter_video;
    }

    @Override
    protected void initView(View view) {
        binding.rcvActor.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.HORIZONTAL, false));
        binding.rcvActor.setAdapter(new SingleAdapter(self, R.layout.item_actor, chapter.getActors(), ItemActorVM.class));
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
