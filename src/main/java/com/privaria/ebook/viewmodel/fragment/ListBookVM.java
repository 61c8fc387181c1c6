package com.privaria.ebook.viewmodel.fragment;

import android.content.Context;
import android.os.Bundle;

import com.privaria.ebook.base.vm.BaseViewModelList;
import com.privaria.ebook.datastore.DataStoreManager;
import com.privaria.ebook.model.Book;
import com.privaria.ebook.model.Dashboard;
import com.privaria.ebook.modelmanager.RequestManager;
import com.privaria.ebook.network.ApiManager;
import com.privaria.ebook.network.ApiResponse;
import com.privaria.ebook.util.AppUtil;

import java.util.List;

/**
 * Books of one list, picked by OPTIONS_FRAGMENT_LIST_BOOK: the dashboard's home, latest and most
 * viewed lists and a category's books come page by page from the server; the histories and
 * bookmarks come from the device and are read again whenever the list shows.
 */
public class ListBookVM extends BaseViewModelList {
    public static final int OPTION_HOME = 1;
    public static final int OPTION_CATEGORY = 2;
    public static final int OPTION_LATEST = 3;
    public static final int OPTION_MOST_VIEWED = 4;
    public static final int OPTION_HISTORIES = 6;
    public static final int OPTION_BOOKMARKS = 7;

    private final int option;

    public ListBookVM(Context context, Bundle bundle) {
        super(context, bundle);
        option = bundle == null ? OPTION_HOME : bundle.getInt("OPTIONS_FRAGMENT_LIST_BOOK", OPTION_HOME);
        if (!isLocal()) {
            getData(1);
        }
    }

    private boolean isLocal() {
        return option == OPTION_HISTORIES || option == OPTION_BOOKMARKS;
    }

    @Override
    public void onResume() {
        if (isLocal()) {
            onRefresh();
        }
    }

    @Override
    public void getData(int page) {
        ApiManager.CompleteListener listener = new ApiManager.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                List<Book> books;
                if (option == OPTION_CATEGORY) {
                    books = response.getDataList(Book.class);
                } else {
                    Dashboard dashboard = response.getDataObject(Dashboard.class);
                    books = option == OPTION_LATEST ? dashboard.getmListBookNew()
                            : option == OPTION_MOST_VIEWED ? dashboard.getListTop() : dashboard.getmListBookFeature();
                }
                addListData(books);
                checkLoadingMoreComplete(Integer.parseInt(response.getValueFromRoot("total_page")));
            }

            @Override
            public void onError(String message) {
                AppUtil.showToast(self, message);
            }
        };
        switch (option) {
            case OPTION_HISTORIES:
                addListData(DataStoreManager.getListBooks(DataStoreManager.LIST_HISTORIES));
                checkLoadingMoreComplete(page);
                break;
            case OPTION_BOOKMARKS:
                addListData(DataStoreManager.getListBooks(DataStoreManager.LIST_BOOK_MARKS));
                checkLoadingMoreComplete(page);
                break;
            case OPTION_CATEGORY:
                RequestManager.getBookList(self, "all", bundle.getString("KEY_CATEGORY"), "", page + "", listener);
                break;
            case OPTION_LATEST:
                RequestManager.getLastest(self, page + "", listener);
                break;
            case OPTION_MOST_VIEWED:
                RequestManager.getMostView(self, page + "", listener);
                break;
            default:
                RequestManager.getHomeLastChapterByBook(self, page + "", listener);
                break;
        }
    }
}
