package com.privaria.ebook.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.privaria.ebook.R;
import com.privaria.ebook.base.view.AbstractActivity;
import com.privaria.ebook.view.fragment.FragmentListBook;

/**
 * The books of one category, titled with its name.
 */
public class NewCategoryItem extends AbstractActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_category_item);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getIntent().getStringExtra("KEY_TITLE_TOOLBAR"));
        if (savedInstanceState == null) {
            FragmentListBook fragment = FragmentListBook.newInstance(false);
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
        }
    }
}
