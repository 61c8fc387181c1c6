package com.privaria.ebook.viewmodel.item;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.privaria.ebook.R;
import com.privaria.ebook.base.vm.BaseAdapterVM;
import com.privaria.ebook.datastore.DataStoreManager;
import com.privaria.ebook.model.Book;
import com.privaria.ebook.util.AppUtil;
import com.privaria.ebook.view.activity.DetailsBookActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * One book of a list; a tap records it in the history and opens its chapters.
 */
public class ItemBookVM extends BaseAdapterVM {
    private static final String STATUS_HOT = "hot";
    private static final String STATUS_NEW = "new";

    private Book book;

    /**
     * The object must be a Book, otherwise the cast throws ClassCastException.
     */
    public ItemBookVM(Context context, Object object, int position) {
        super(context, position);
        this.book = (Book) object;
    }

    /**
     * Does nothing; the book is fixed at construction.
     */
    @Override
    public void setData(Object object) {
    }

    public String getTitle() {
        return book.getTitle();
    }

    public String getAuthor() {
        return book.getAuthor();
    }

    public String getPublisher() {
        return book.getPublisher();
    }

    public String getDescription() {
        return book.getDescription();
    }

    public String getImage() {
        return book.getImage();
    }

    public String getStatus() {
        return book.getStatus();
    }

    public String getDateHistory() {
        return book.getDateHistory();
    }

    /**
     * The badge behind the status text; 0 (none) for a book without status.
     */
    public int getBgStatus() {
        if (STATUS_HOT.equals(book.getStatus())) {
            return R.drawable.bg_status_hot;
        } else if (STATUS_NEW.equals(book.getStatus())) {
            return R.drawable.bg_status_new;
        }
        return 0;
    }

    public void onItemClicked(View view) {
        book.setDateHistory(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(System.currentTimeMillis()));
        DataStoreManager.addBook(book, DataStoreManager.LIST_HISTORIES);
        Bundle bundle = new Bundle();
        bundle.putString("KEY_BOOK", new Gson().toJson(book));
        AppUtil.startActivityClearTop(self, DetailsBookActivity.class, bundle);
    }
}
