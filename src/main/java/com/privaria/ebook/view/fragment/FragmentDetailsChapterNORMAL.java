package com.privaria.ebook.view.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.privaria.ebook.R;
import com.privaria.ebook.base.view.BaseFragmentBinding;
import com.privaria.ebook.base.vm.BaseViewModel;
import com.privaria.ebook.databinding.FragmentDetailsChapterNormalBinding;
import com.privaria.ebook.listener.IDataChangedListener;
import com.privaria.ebook.model.Book;
import com.privaria.ebook.model.Chapter;
import com.privaria.ebook.model.ChapterNomal;
import com.privaria.ebook.viewmodel.fragment.DetailsChapterNormalVM;
import com.privaria.ebook.viewmodel.fragment.ListChapterNormalVM;

import java.util.List;

/**
 * A normal chapter: a pager of its text pages, the next page of them loaded when the last one
 * shows; its menu opens the chapter's comments.
 */
public class FragmentDetailsChapterNORMAL extends BaseFragmentBinding implements IDataChangedListener {
    private FragmentDetailsChapterNormalBinding binding;
    private DetailsChapterNormalVM viewModel;
    private ListChapterNormalVM listViewModel;
    private Chapter chapter;

    public static FragmentDetailsChapterNORMAL newInstance(Chapter chapter, Book book) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("KEY_CHAPTER", chapter);
        arguments.putParcelable("KEY_BOOK", book);
        FragmentDetailsChapterNORMAL fragment = new FragmentDetailsChapterNORMAL();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initialize() {
        setHasOptionsMenu(true);
        chapter = getArguments().getParcelable("KEY_CHAPTER");
        listViewModel = new ListChapterNormalVM(self, chapter);
        listViewModel.setDataListener(this);
    }

    @Override
    protected BaseViewModel getViewModel() {
        viewModel = new DetailsChapterNormalVM(self, chapter);
        return viewModel;
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding viewDataBinding) {
        binding = (FragmentDetailsChapterNormalBinding) viewDataBinding;
        binding.setViewModel(viewModel);
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_details_chapter_normal;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        inflater.inflate(R.menu.details_chapter_epub_pdf_normal, menu);
        menu.findItem(R.id.action_bookmarks).setVisible(false);
        menu.findItem(R.id.action_fullscreen).setVisible(false);
        menu.findItem(R.id.action_move).setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.action_comment) {
            return false;
        }
        ((FragmentActivity) self).getSupportFragmentManager().beginTransaction()
                .add(R.id.content_details, FragmentComment.newInstance(chapter), "FRAGMENT_COMENT")
                .addToBackStack(null)
                .commit();
        return true;
    }

    @Override
    protected void initView(View view) {
        binding.vpNormal.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return FragmentDetailsChapterNormalItem.newInstance((ChapterNomal) listViewModel.getListData().get(position));
            }

            @Override
            public int getCount() {
                return listViewModel.getListData().size();
            }
        });
        binding.vpNormal.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == listViewModel.getListData().size() - 1) {
                    listViewModel.loadMore();
                }
            }
        });
        listViewModel.getData(1);
    }

    @Override
    public void onListDataChanged(List<?> data, boolean dataChanged) {
        binding.vpNormal.getAdapter().notifyDataSetChanged();
    }
}
