/*
 * Adapter that inflates one layout for every row and, on each bind, builds a fresh item view model
 * by reflection from the class it was given. The item list is held by reference, and addDatas and
 * setDatas only send notifications, so the caller must change that same list before calling them.
 * When a listener is set, each new item view model receives it.
 */
package com.privaria.ebook.base.view;

import android.content.Context;
import android.view.ViewGroup;

import com.privaria.ebook.base.vm.BaseAdapterVM;
import com.privaria.ebook.listener.IBaseListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class SingleAdapter extends BaseAdapterBinding {
    private List mDatas;
    private BaseAdapterVM mItemVM;
    private Constructor<?> constructor;
    private int mLayout;
    private IBaseListener listener;

    public SingleAdapter(Context context, int layout, List<?> datas, Class classVM) {
        super(context);
        this.mDatas = datas;
        mLayout = layout;
        try {
            // item view model must provide (Context, Object, int) constructor
            constructor = classVM.getConstructor(Context.class, Object.class, int.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener is handed to every item view model created in onBindViewHolder.
     */
    public SingleAdapter(Context context, int layout, List<?> datas, Class classVM, IBaseListener listener) {
        this(context, layout, datas, classVM);
        this.listener = listener;
    }

    @Override
    public void addDatas(List<?> datas) {
        // The caller must already have appended the new items to the shared list, so they start at
        // the new total less their count, e.g. 10 after adding 10 items to 10.
        notifyItemRangeInserted(mDatas.size() - datas.size(), datas.size());
    }

    @Override
    public void setDatas(List<?> datas) {
        // The argument is ignored. Rows are redrawn from the list passed to the constructor.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getViewBinding(parent, mLayout));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Object object = mDatas.get(position);
        // A null item gets no new view model, so the holder keeps whatever it was bound to before.
        if (object != null) {
            try {
                // Each bind creates a new instance, passing the context, the item and its
                // position.
                mItemVM = (BaseAdapterVM) constructor.newInstance(context, object, position);
                if(listener != null){
                    mItemVM.setListener(listener);
                }
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            holder.bind(mItemVM);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Reaches only view models created after this call, because the listener is applied during
     * binding.
     */
    @Override
    public void setListener(IBaseListener listener) {
        this.listener = listener;
    }
}
