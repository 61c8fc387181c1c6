package com.privaria.ebook.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.privaria.ebook.R;
import com.privaria.ebook.base.view.SingleAdapter;
import com.privaria.ebook.base.view.AbstractActivity;
import com.privaria.ebook.databinding.ListDataBinding;
import com.privaria.ebook.listener.IDataChangedListener;
import com.privaria.ebook.viewmodel.activity.ListBookViewMoreVM;
import com.privaria.ebook.viewmodel.item.ItemBookVM;

import java.util.List;

/**
 * All the books of one home section (KEY_TYPE), page by page.
 */
public class ListBookViewMoreActivity extends AbstractActivity implements IDataChangedListener {
    private ListDataBinding binding;
    private SingleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.base_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ListBookViewMoreVM viewModel = new ListBookViewMoreVM(this, getIntent().getExtras());
        viewModel.setDataListener(this);
        binding.setViewModel(viewModel);
        adapter = new SingleAdapter(this, R.layout.item_book_grid_all, viewModel.getListData(), ItemBookVM.class);
        binding.rcvData.setLayoutManager(viewModel.getLayoutManager());
        binding.rcvData.setAdapter(adapter);
        binding.rcvData.addOnScrollListener(viewModel.getOnScrollListener());
        binding.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onListDataChanged(List<?> data, boolean dataChanged) {
        binding.progress.setVisibility(View.GONE);
        adapter.setItems(data, dataChanged);
    }
}
