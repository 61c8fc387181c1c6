package com.privaria.ebook.base.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.privaria.ebook.BR;
import com.privaria.ebook.base.vm.BaseAdapterVM;
import com.privaria.ebook.listener.IBaseListener;

import java.util.List;

/**
 * BaseViewModel extends to create your ViewModelX
 *
 * <pre>
 *
 * public class ViewModelX extends BaseViewModel {
 *     private BaseAdapterBinding adapter;
 * &#064;Override
 *     public void getData(int tab) {
 *         adapter.setItems(dataSources, false);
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
public abstract class BaseAdapterBinding extends RecyclerView.Adapter<BaseAdapterBinding.ViewHolder> {
    /**
     * Stored at construction for subclasses; not used by this base.
     */
    protected Context context;

    public BaseAdapterBinding(Context context) {
        this.context = context;
    }

    /**
     * set data for your adapter
     */
    public void setItems(List<?> datas, boolean isAdd){
        // true appends to the current items, false replaces them.
        if (isAdd) {
            addDatas(datas);
        } else {
            setDatas(datas);
        }
    }

    /**
     * Called for pagination; datas holds only the newly loaded items.
     */
    public abstract void addDatas(List<?> datas);

    /**
     * Called for a fresh load; datas holds the whole list.
     */
    public abstract void setDatas(List<?> datas);

    /**
     * Set listener for item views (listener from parent); does nothing by default
     */
    public void setListener(IBaseListener listener){

    }

    /**
     * attachToRoot is false because RecyclerView attaches item views itself.
     */
    protected ViewDataBinding getViewBinding(ViewGroup parent, int layoutId){
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
    }

    /**
     * ViewHolder to binding include in xml file
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so bind can set variables on the same holder each time it is reused.
         */
        public ViewDataBinding binding;

        public ViewHolder(ViewDataBinding view) {
            super(view.getRoot());
            binding = view;
        }

        public void bind(BaseAdapterVM viewModel) {
            // The item layout must declare a variable named viewModel, or setVariable returns
            // false and nothing is bound.
            binding.setVariable(BR.viewModel, viewModel);
        }
    }
}
