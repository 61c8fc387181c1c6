package com.privaria.ebook.view.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.privaria.ebook.R;
import com.privaria.ebook.base.view.AbstractActivity;
import com.privaria.ebook.configs.CheckPermission;
import com.privaria.ebook.configs.DefaultConfig;
import com.privaria.ebook.datastore.DataStoreManager;
import com.privaria.ebook.model.Book;
import com.privaria.ebook.model.ListType;
import com.privaria.ebook.view.fragment.FragmentAdsNative;
import com.privaria.ebook.view.fragment.FragmentChapter;
import com.privaria.ebook.view.fragment.FragmentListChapter;

/**
 * A book's chapters, as a pager in grid mode or as a list, under a toolbar titled with the book;
 * the chapter screens open on top of them.
 */
public class DetailsBookActivity extends AbstractActivity {
    private Book mBook;
    private Toolbar toolbar;
    private TextView footerChapter;
    private boolean isFullScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_book);
        mBook = new Gson().fromJson(getIntent().getStringExtra("KEY_BOOK"), Book.class);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(mBook.getTitle());
        CheckPermission.isGranted(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, CheckPermission.RC_PERMISSIONS, "");
        if (savedInstanceState == null) {
            Fragment fragment = DefaultConfig.listType.getId() == ListType.GRID
                    ? FragmentChapter.newInstance(getIntent().getExtras())
                    : FragmentListChapter.newInstance(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_details, fragment)
                    .replace(R.id.ads_container, FragmentAdsNative.newInstance())
                    .commit();
        }
    }

    public void addBookrMarks() {
        DataStoreManager.addBook(mBook, DataStoreManager.LIST_BOOK_MARKS);
    }

    public void deleteBookrMarks() {
        DataStoreManager.deleteBook(mBook.getId(), DataStoreManager.LIST_BOOK_MARKS);
    }

    /**
     * The footer of the chapter on screen, such as the PDF page indicator.
     */
    public void setFooterChapter(TextView footerChapter) {
        this.footerChapter = footerChapter;
    }

    /**
     * Hides the toolbar and the footer to give the chapter the whole screen, or shows them again.
     */
    public void showFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
        int visibility = fullScreen ? View.GONE : View.VISIBLE;
        toolbar.setVisibility(visibility);
        if (footerChapter != null) {
            footerChapter.setVisibility(visibility);
        }
    }

    @Override
    public void onBackPressed() {
        if (isFullScreen) {
            showFullScreen(false);
        } else {
            super.onBackPressed();
        }
    }
}
