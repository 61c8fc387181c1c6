package com.privaria.ebook.view.fragment;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.privaria.ebook.R;
import com.privaria.ebook.base.view.BaseFragmentBinding;
import com.privaria.ebook.base.vm.BaseViewModel;
import com.privaria.ebook.databinding.FragmentSettingsBinding;
import com.privaria.ebook.viewmodel.fragment.SettingsVM;

/**
 * The settings screen, bound to SettingsVM.
 */
public class FragmentSettings extends BaseFragmentBinding {
    private SettingsVM viewModel;

    public static FragmentSettings newInstance() {
        return new FragmentSettings();
    }

    @Override
    protected void initialize() {
    }

    @Override
    protected BaseViewModel getViewModel() {
        viewModel = new SettingsVM(self);
        return viewModel;
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding viewDataBinding) {
        binding = viewDataBinding;
        ((FragmentSettingsBinding) binding).setViewModel(viewModel);
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_settings;
    }

    @Override
    protected void initView(View view) {
    }
}
