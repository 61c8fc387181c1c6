package com.privaria.ebook.base.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * BaseViewModel extends to create your ViewModelX
 *
 * <pre>
 *
 * public class ViewModelX extends BaseViewModel {
 *     private BaseAdapter adapter;
 * &#064;Override
 *     public void getData(int tab) {
 *         adapter.setDatas(dataSources);
 *     }
 * }
 * </pre>
 *
 * In XML_ViewModelX, we need to add binding for xml file
 *
 * <pre>
 *
 * &lt;?xml version=&quot;1.0&quot; encoding=&quot;utf-8&quot;?&gt;
 * &lt;layout xmlns:android=&quot;http://schemas.android.com/apk/res/android&quot;
 *         xmlns:app=&quot;http://schemas.android.com/apk/res-auto&quot;
 *         xmlns:tools=&quot;http://schemas.android.com/tools&quot;&gt;
 *     &lt;data&gt;
 * &lt;variable type=&quot;com.example.ViewModelX&quot; name=&quot;viewModel&quot; /&gt;
 *     &lt;/data&gt;
 *     &lt;FrameLayout
 *         android:layout_width=&quot;match_parent&quot;
 *         android:layout_height=&quot;match_parent&quot; &gt;
 *         &lt;android.support.v7.widget.RecyclerView
 *             android:id=&quot;@+id/rcv_home&quot;
 *             android:layout_width=&quot;0dp&quot;
 *             android:layout_height=&quot;0dp&quot;
 *             android:background=&quot;@color/colorBackgroundGrey&quot;
 *             android:divider=&quot;@android:color/transparent&quot;
 *             android:dividerHeight=&quot;6sp&quot;
 *             android:paddingEnd=&quot;@dimen/_15sdp&quot;
 *             android:paddingStart=&quot;@dimen/_15sdp&quot;
 *             app:layoutManager=&quot;android.support.v7.widget.LinearLayoutManager&quot;
 *             &gt;
 *
 *         &lt;/android.support.v7.widget.RecyclerView&gt;
 *     &lt;/FrameLayout&gt;
 * &lt;/layout&gt;
 * </pre>
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<BaseAdapter.BaseViewHolder> {
    /**
     * Taken at construction and not otherwise set here.
     */
    protected Context context;

    /**
     * The adapter keeps this context for subclasses and never changes it.
     */
    public BaseAdapter(Context context) {
        this.context = context;
    }

    /**
     * set data for your adapter
     */
    public void setItems(List<?> datas) {
        // Only forwards to setDatas, so the subclass alone decides how the list is replaced.
        setDatas(datas);
    }

    /**
     * attachToRoot is false because RecyclerView attaches item views itself; attaching here would
     * add the view twice.
     */
    protected ViewDataBinding getViewBinding(ViewGroup parent, int layoutId) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
    }

    /**
     * Receives the full new list; there is no append variant in this base.
     */
    public abstract void setDatas(List<?> datas);

    /**
     * Inner (non-static) class, so each holder keeps a reference to its adapter instance.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds only the root view; the binding is not stored, so subclasses must keep it if they
         * need it later.
         */
        public BaseViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
        }

        public BaseViewHolder(View view) {
            super(view);
        }
    }
}
