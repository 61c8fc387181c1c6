/*
 * Item click callback giving the clicked view and its position.
 */
package com.privaria.ebook.listener;

import android.view.View;

/**
 * Click item
 *
 */
public interface IOnItemClickedListener extends IBaseListener {
    void onItemClicked(View v, int pos);
}
