/*
 * Shows a vertical list of books backed by ListBookVM. The view model's data list feeds a
 * SingleAdapter that uses the item_book_grid_all layout, and its scroll listener is attached to
 * the RecyclerView. getViewModel creates the view model, so it must run before setUpRecyclerView
 * reads it. The list is refreshed when request 69 returns RESULT_OK.
 */
package com.privaria.ebook.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.privaria.ebook.R;
import com.privaria.ebook.base.view.BaseListFragmentBinding;
import com.privaria.ebook.base.view.SingleAdapter;
import com.privaria.ebook.base.vm.BaseViewModel;
import com.privaria.ebook.viewmodel.fragment.ListBookVM;
import com.privaria.ebook.viewmodel.item.ItemBookVM;

public class FragmentListBook extends BaseListFragmentBinding {

    private ListBookVM viewModel;
    /**
     * Static and set by newInstance, so every instance shares the value of the latest call instead
     * of keeping its own in its arguments.
     */
    private static boolean mLoadMore;

    public static FragmentListBook newInstance(boolean loadMore) {
        mLoadMore = loadMore;
        Bundle args = new Bundle();
        FragmentListBook fragmentListBook = new FragmentListBook();
        fragmentListBook.setArguments(args);
        return fragmentListBook;
    }

    @Override
    protected void initialize() {

    }

    @Override
    protected void setUpRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(self));
        recyclerView.setAdapter(new SingleAdapter(self, R.layout.item_book_grid_all, viewModel.getListData(), ItemBookVM.class));
        recyclerView.addOnScrollListener(viewModel.getOnScrollListener());
    }

    @Override
    protected BaseViewModel getViewModel() {
        // Passes the arguments Bundle, which newInstance creates empty.
        viewModel = new ListBookVM(self, getArguments());
        return viewModel;
    }

    public void setUpListOrGrid(int mode) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Refreshes only when request code 69 comes back with RESULT_OK.
        if(requestCode ==  69){
            if(resultCode == Activity.RESULT_OK){
                viewModel.onRefresh();
            }

        }

    }

}
