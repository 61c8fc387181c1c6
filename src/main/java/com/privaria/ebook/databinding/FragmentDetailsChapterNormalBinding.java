/*
 * Binds the normal chapter layout, a RelativeLayout root holding one ViewPager, to a
 * DetailsChapterNormalVM. No view here takes a value from the view model: executeBindings only
 * takes and clears the dirty flags. setViewModel just stores the reference, and the pager is
 * exposed as a public field. Instances come from the static inflate and bind methods, and bind
 * rejects any root not tagged as this layout.
 */
package com.privaria.ebook.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privaria.ebook.BR;
import com.privaria.ebook.R;

public class FragmentDetailsChapterNormalBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The pager has an id but no binding expression, so mapBindings places it by id into slot
        // 1 of the returned array.
        sViewsWithIds.put(R.id.vp_normal, 1);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.support.v4.view.ViewPager vpNormal;
    // variables
    @Nullable
    private com.privaria.ebook.viewmodel.fragment.DetailsChapterNormalVM mViewModel;

    public FragmentDetailsChapterNormalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Uses two slots: slot 0 is the root and slot 1 is the pager.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root; the pager, found by id, gets no
        // such call.
        this.rootLayout.setTag(null);
        this.vpNormal = (android.support.v4.view.ViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2 and schedules a pass; since executeBindings writes no views,
                // that pass just resets the flags to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first pass runs, and again after any
            // invalidateAll or BR._all change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false with no change, and a value of another class throws
        // ClassCastException on the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.privaria.ebook.viewmodel.fragment.DetailsChapterNormalVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.privaria.ebook.viewmodel.fragment.DetailsChapterNormalVM ViewModel) {
        // Only stores the reference for getViewModel. No bound view reads it, so no observer is
        // registered, no dirty bit is set and no pass is scheduled.
        this.mViewModel = ViewModel;
    }
    @Nullable
    public com.privaria.ebook.viewmodel.fragment.DetailsChapterNormalVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model's slot; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.privaria.ebook.viewmodel.fragment.DetailsChapterNormalVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.privaria.ebook.viewmodel.fragment.DetailsChapterNormalVM ViewModel, int fieldId) {
        switch (fieldId) {
            // A whole-object change sets bit 0x1 and returns true; any single-property id returns
            // false.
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
            // Taking and clearing the flags under the lock is the whole pass here, and it is what
            // makes hasPendingBindings return false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static FragmentDetailsChapterNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailsChapterNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing a parent lets it supply layout params, and attachToRoot decides whether the view
        // is added to it.
        return DataBindingUtil.<FragmentDetailsChapterNormalBinding>inflate(inflater, R.layout.fragment_details_chapter_normal, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDetailsChapterNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailsChapterNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check applies.
        return bind(inflater.inflate(R.layout.fragment_details_chapter_normal, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDetailsChapterNormalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailsChapterNormalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without exactly this layout's tag throws RuntimeException before any field is
        // set.
        if (!"layout/fragment_details_chapter_normal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDetailsChapterNormalBinding(bindingComponent, view);
    }
}
