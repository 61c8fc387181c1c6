/*
 * Shows a list from a BaseViewModelList in a RecyclerView, with a progress bar. setViewDataBinding
 * casts the inherited viewModel, registers this fragment as its data listener and binds it as the
 * layout's viewModel variable. initView then finds the views in the _base_list layout, takes the
 * layout manager from the view model and hands the RecyclerView to the subclass. From then on,
 * data changes from the view model are forwarded to the RecyclerView's adapter.
 */
package com.privaria.ebook.base.view;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.privaria.ebook.BR;
import com.privaria.ebook.R;
import com.privaria.ebook.base.vm.BaseViewModelList;
import com.privaria.ebook.listener.IBaseListener;
import com.privaria.ebook.listener.IDataChangedListener;

import java.util.List;

/**
 * Base class Fragment showing a list in a RecyclerView bound to a BaseViewModelList.
 * <p/>
 * Class using this must implement setUpRecyclerView method.
 */
public abstract class BaseListFragmentBinding extends BaseFragmentBinding implements IDataChangedListener {

    public RecyclerView recyclerView;
    protected ProgressBar progressBar;
    private BaseViewModelList mViewModel;
    protected IBaseListener baseListener;

    public BaseListFragmentBinding() {

    }

    /**
     * Must run before initView, which reads mViewModel to get the layout manager.
     */
    @Override
    protected void setViewDataBinding(ViewDataBinding binding) {
        mViewModel = (BaseViewModelList) viewModel;
        mViewModel.setDataListener(this);
        this.binding = binding;
        this.binding.setVariable(BR.viewModel, mViewModel);
    }

    @Override
    protected void initView(View view) {
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        recyclerView = (RecyclerView) view.findViewById(R.id.rcv_data);
        recyclerView.setLayoutManager(mViewModel.getLayoutManager());
        // The subclass must set an adapter here that is a BaseAdapterBinding, because
        // onListDataChanged casts to that type.
        setUpRecyclerView(recyclerView);
    }

    protected abstract void setUpRecyclerView(RecyclerView recyclerView);

    /**
     * A true isChange appends through addDatas. A false isChange replaces the list through
     * setDatas.
     */
    @Override
    public void onListDataChanged(List<?> data, boolean isChange) {
        ((BaseAdapterBinding) recyclerView.getAdapter()).setItems(data, isChange);
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout._base_list;
    }

    public void setBaseListener(IBaseListener baseListener){
        this.baseListener = baseListener;
    }

    /**
     * Works only after initView, since progressBar is looked up there.
     */
    protected void showProgress(boolean isShow) {
        if (isShow) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }
}
