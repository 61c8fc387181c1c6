package com.privaria.ebook.base.vm;

import android.content.Context;
import android.databinding.BaseObservable;

/**
 * The abstract class for View Model of Item in Adapter
 */
public abstract class BaseViewModelAdapter extends BaseObservable {
    /**
     * Kept for the item's lifetime; the item view model must not outlive its owner.
     */
    public Context self;

    public BaseViewModelAdapter(Context context) {
        self = context;
    }

    /**
     * Bind data from parent view to item's adapter
     * <pre>
     * For example:
     *     binding.getViewModel().setData(viewModel.getData)
     * </pre>
     */
    public abstract void setData(Object object);

}
