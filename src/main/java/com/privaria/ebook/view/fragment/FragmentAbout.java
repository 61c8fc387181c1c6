package com.privaria.ebook.view.fragment;

import android.content.pm.PackageManager;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.privaria.ebook.R;
import com.privaria.ebook.base.view.BaseFragmentBinding;
import com.privaria.ebook.base.vm.BaseViewModel;
import com.privaria.ebook.databinding.FragmentAboutBinding;

/**
 * About the app: its name, version and what it does.
 */
public class FragmentAbout extends BaseFragmentBinding {

    public static FragmentAbout newInstance() {
        return new FragmentAbout();
    }

    @Override
    protected void initialize() {
    }

    @Override
    protected BaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding viewDataBinding) {
        binding = viewDataBinding;
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_about;
    }

    @Override
    protected void initView(View view) {
        try {
            String version = self.getPackageManager().getPackageInfo(self.getPackageName(), 0).versionName;
            ((FragmentAboutBinding) binding).tvVersion.setText(getString(R.string.version, version));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
