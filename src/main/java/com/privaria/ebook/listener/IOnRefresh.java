/*
 * Callback with one no-argument refresh hook for implementers to reload.
 */
package com.privaria.ebook.listener;

public interface IOnRefresh {
    void refresh();
}
