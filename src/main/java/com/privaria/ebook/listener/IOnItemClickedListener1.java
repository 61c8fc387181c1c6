/*
 * Item click callback that gets only the clicked view, no position.
 */
package com.privaria.ebook.listener;

import android.view.View;

/**
 * Click item
 *
 */
public interface IOnItemClickedListener1 {
    void onItemClicked(View v);
}
