/*
 * Binds the video chapter layout to a DetailsChapterVideoVM. Whenever the view model is set or
 * reports a whole-object change, the binding copies its title, author and description into three
 * text views. The constructor maps the tree and calls invalidateAll, which marks bit 0x2 and
 * schedules a first pass; setViewModel and onChangeViewModel mark bit 0x1. executeBindings takes
 * and clears the flags under the lock and, if either bit is set, reads the view model and writes
 * the three texts. The video view, details container, cast label and actor list are public and are
 * not written by this binding.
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

public class FragmentDetailsChapterVideoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 7 hold the views found by id, after the root at 0 and the three bound text views
     * at 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.video_view, 4);
        sViewsWithIds.put(R.id.ll_details, 5);
        sViewsWithIds.put(R.id.tv_cast, 6);
        sViewsWithIds.put(R.id.rcv_actor, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llDetails;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final com.privaria.ebook.widgets.textview.TextViewRegular tvTitle;
    @NonNull
    private final com.privaria.ebook.widgets.textview.TextViewRegular tvAuthor;
    @NonNull
    private final com.privaria.ebook.widgets.textview.TextViewLight tvDescription;
    @NonNull
    public final android.support.v7.widget.RecyclerView rcvActor;
    @NonNull
    public final com.privaria.ebook.widgets.textview.TextViewRegular tvCast;
    @NonNull
    public final com.devbrackets.android.exomedia.ui.widget.VideoView videoView;
    // variables
    @Nullable
    private com.privaria.ebook.viewmodel.fragment.DetailsChapterVideoVM mViewModel;

    public FragmentDetailsChapterVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Keeps one observable slot, slot 0, for the view model.
        super(bindingComponent, root, 1);
        // Uses eight slots: the root, the three bound text views, then the four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.llDetails = (android.widget.LinearLayout) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find each bound view; the id-mapped
        // views below get no such call.
        this.rootLayout.setTag(null);
        this.tvTitle = (com.privaria.ebook.widgets.textview.TextViewRegular) bindings[1];
        this.tvTitle.setTag(null);
        this.tvAuthor = (com.privaria.ebook.widgets.textview.TextViewRegular) bindings[2];
        this.tvAuthor.setTag(null);
        this.tvDescription = (com.privaria.ebook.widgets.textview.TextViewLight) bindings[3];
        this.tvDescription.setTag(null);
        this.rcvActor = (android.support.v7.widget.RecyclerView) bindings[7];
        this.tvCast = (com.privaria.ebook.widgets.textview.TextViewRegular) bindings[6];
        this.videoView = (com.devbrackets.android.exomedia.ui.widget.VideoView) bindings[4];
        setRootTag(root);
        // Replaces the all-ones starting value with 0x2 and schedules a pass, so the three texts
        // are written even with no view model set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The plain assignment drops any pending 0x1, but 0x2 alone still passes the 0x3
                // mask, so all three texts are rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit pending means the views may not yet match the view model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false with nothing changed, and a value of another class throws
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.privaria.ebook.viewmodel.fragment.DetailsChapterVideoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.privaria.ebook.viewmodel.fragment.DetailsChapterVideoVM ViewModel) {
        // Moves the slot 0 listener from the old view model to the new one, so the old object's
        // notifications stop reaching onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: on a fresh binding the flags go from 0x2 to 0x3; the next pass sees 0x3 &
            // 0x3 as nonzero, writes all three texts and leaves the flags at 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.privaria.ebook.viewmodel.fragment.DetailsChapterVideoVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.privaria.ebook.viewmodel.fragment.DetailsChapterVideoVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.privaria.ebook.viewmodel.fragment.DetailsChapterVideoVM ViewModel, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the view model dirty. A change to a single property id returns
            // false, and the texts keep their old values until a whole-object change or another
            // setViewModel.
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
            // Copies and clears the flags under the lock, so bits set while the views are written
            // start a new pass rather than vanish.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field names
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelAuthor = null;
        java.lang.String viewModelDescription = null;
        // Reading the field once keeps all three values from the same object if setViewModel runs
        // in the meantime.
        com.privaria.ebook.viewmodel.fragment.DetailsChapterVideoVM viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model leaves the three locals null, and those nulls are still handed
                // to setText below.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.author
                    viewModelAuthor = viewModel.getAuthor();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the three text views are written here; the video view, cast label and actor
            // list are not touched.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthor, viewModelAuthor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static FragmentDetailsChapterVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailsChapterVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentDetailsChapterVideoBinding>inflate(inflater, R.layout.fragment_details_chapter_video, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDetailsChapterVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailsChapterVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root gets no layout params from one; bind then checks its
        // tag.
        return bind(inflater.inflate(R.layout.fragment_details_chapter_video, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDetailsChapterVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailsChapterVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must be exactly this layout's; otherwise a RuntimeException is thrown
        // before any mapping.
        if (!"layout/fragment_details_chapter_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDetailsChapterVideoBinding(bindingComponent, view);
    }
}
