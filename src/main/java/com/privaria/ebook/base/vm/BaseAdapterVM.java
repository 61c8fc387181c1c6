package com.privaria.ebook.base.vm;

import android.content.Context;

import com.privaria.ebook.listener.IBaseListener;

/**
 * View model of one adapter row, knowing its position and the parent's listener.
 */
public abstract class BaseAdapterVM extends BaseViewModelAdapter {
    protected int position;
    protected IBaseListener listener;

    public BaseAdapterVM(Context context, int position) {
        super(context);
        this.position = position;
    }

    public BaseAdapterVM(Context context) {
        super(context);
    }

    public void setListener(IBaseListener listener) {
        this.listener = listener;
    }
}
