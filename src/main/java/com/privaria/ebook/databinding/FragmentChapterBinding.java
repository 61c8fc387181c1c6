package com.privaria.ebook.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.privaria.ebook.BR;
import com.privaria.ebook.R;

/**
 * Holds the fragment_chapter views: the chapter pager, the hidden pager that drives the indicator, and the
 * indicator. None takes a value from the view model.
 */
public class FragmentChapterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vp_chapter_gone, 1);
        sViewsWithIds.put(R.id.vp_chapter, 2);
        sViewsWithIds.put(R.id.indicator, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.support.v4.view.ViewPager vpChapterGone;
    @NonNull
    public final com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager vpChapter;
    @NonNull
    public final me.relex.circleindicator.CircleIndicator indicator;
    // variables
    @Nullable
    private com.privaria.ebook.viewmodel.fragment.ChapterVM mViewModel;

    public FragmentChapterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vpChapterGone = (android.support.v4.view.ViewPager) bindings[1];
        this.vpChapter = (com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager) bindings[2];
        this.indicator = (me.relex.circleindicator.CircleIndicator) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.privaria.ebook.viewmodel.fragment.ChapterVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.privaria.ebook.viewmodel.fragment.ChapterVM ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Nullable
    public com.privaria.ebook.viewmodel.fragment.ChapterVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.privaria.ebook.viewmodel.fragment.ChapterVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.privaria.ebook.viewmodel.fragment.ChapterVM ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
