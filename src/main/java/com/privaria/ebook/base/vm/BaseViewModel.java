/*
 * Base screen view model built on BaseObservable. It holds a context, an optional argument bundle,
 * a visibility flag and a loading listener. Its lifecycle, data-loading, activity-result and menu
 * methods are empty or default hooks for subclasses to override.
 */
package com.privaria.ebook.base.vm;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.os.Bundle;
import android.view.MenuItem;

import com.privaria.ebook.network.ListenerLoading;

/**
 * Base ViewModel of MVVM design
 */
abstract public class BaseViewModel extends BaseObservable {


    public Context self;

    /**
     * Defaults to false. Only changes through setVisibleToUser.
     */
    private boolean isVisibleToUser;

    protected ListenerLoading listenerLoading;


    public BaseViewModel(Context context) {
        self = context;
    }

    public BaseViewModel(Context context, android.os.Bundle bundle) {
        this(context);
        this.bundle = bundle;
    }

    /**
     * Set only by the two-argument constructor, otherwise null.
     */
    protected Bundle bundle;


    public boolean isVisibleToUser() {
        return isVisibleToUser;
    }

    public void setVisibleToUser(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
    }

    public ListenerLoading getListenerLoading() {
        return listenerLoading;
    }

    public void setListenerLoading(ListenerLoading listenerLoading) {
        this.listenerLoading = listenerLoading;
    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onDestroy() {
    }

    public void onDestroyView() {
    }

    public void onStop() {
    }

    /**
     * Empty by default. Subclasses give sortType its meaning.
     */
    public void getData(int sortType) {

    }

    /**
     * Handle result from fragment activity
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }


    public void onOptionsItemSelected(MenuItem item) {
    }

    /**
     * default No Menu Item
     */
    public boolean isHasMenuOption() {
        return false;
    }

    /**
     * Returns 0, meaning no menu resource, which matches isHasMenuOption returning false.
     */
    public int getMenuLayout() {
        return 0;
    }
}
