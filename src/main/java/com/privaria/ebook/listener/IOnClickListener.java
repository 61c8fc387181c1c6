/*
 * Single-method click callback that receives the clicked Android View.
 */
package com.privaria.ebook.listener;

import android.view.View;

public interface IOnClickListener {
    void onClick(View view);
}
