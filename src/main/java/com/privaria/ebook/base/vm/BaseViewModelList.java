package com.privaria.ebook.base.vm;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.privaria.ebook.listener.IDataChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * View model of a paged list: one list shared with the adapter, pages appended as they arrive and
 * the next page asked for at the end of the list.
 */
public abstract class BaseViewModelList extends BaseViewModel {
    private final ArrayList<Object> listData = new ArrayList<>();
    private IDataChangedListener dataListener;
    private int page = 1;
    private boolean isLoading;
    private boolean isLoadingMoreComplete;

    public BaseViewModelList(Context context) {
        super(context);
    }

    public BaseViewModelList(Context context, Bundle bundle) {
        super(context, bundle);
    }

    public List getListData() {
        return listData;
    }

    public void setDataListener(IDataChangedListener dataListener) {
        this.dataListener = dataListener;
    }

    /**
     * Appends one page; an empty page means the list is complete.
     */
    public void addListData(List<?> data) {
        isLoading = false;
        if (data.isEmpty()) {
            isLoadingMoreComplete = true;
        }
        listData.addAll(data);
        if (dataListener != null) {
            dataListener.onListDataChanged(data, true);
        }
    }

    /**
     * Stops loading more once the page just loaded is the last of totalPage.
     */
    public void checkLoadingMoreComplete(int totalPage) {
        if (page >= totalPage) {
            isLoadingMoreComplete = true;
        }
    }

    public void onRefresh() {
        listData.clear();
        page = 1;
        isLoading = false;
        isLoadingMoreComplete = false;
        if (dataListener != null) {
            dataListener.onListDataChanged(listData, false);
        }
        getData(page);
    }

    /**
     * Asks for the next page unless one is on its way or the last one came.
     */
    public void loadMore() {
        if (!isLoading && !isLoadingMoreComplete) {
            isLoading = true;
            getData(++page);
        }
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(self);
    }

    public RecyclerView.OnScrollListener getOnScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int count = layoutManager.getItemCount();
                if (count > 0 && layoutManager.findLastVisibleItemPosition() >= count - 1) {
                    loadMore();
                }
            }
        };
    }
}
