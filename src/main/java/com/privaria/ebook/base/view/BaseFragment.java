package com.privaria.ebook.base.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base class Fragment: inflates the layout given by the subclass,
 * then calls initView() and getData() once the view is created.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set in onCreate, so it is null before then and in field initialisers.
     */
    protected Context self;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs after self is set, so subclasses may use the context there.
        self = getActivity();
        init();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view.
        return inflater.inflate(getLayoutInflate(), parent, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // initView runs before getData so views exist when data arrives.
        initView(view);
        getData();
    }

    /**
     * Init variable for your fragment
     */
    protected abstract void init();

    /**
     * Set-up your layout
     * Init variables on this method
     *
     * @param view fragment root view
     */
    protected abstract void initView(View view);

    /**
     * Called on every onViewCreated, so again after the view is recreated.
     */
    protected abstract void getData();

    /**
     * Get layout from subclass
     */
    protected abstract int getLayoutInflate();
}
