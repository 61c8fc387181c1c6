/*
 * Binds the chapter MP3 layout to a DetailsChapterMP3VM. Whenever the view model is set or reports
 * a whole-object change, the binding copies its image, title, time and description into four
 * views. The constructor maps the inflated tree into view fields and calls invalidateAll, which
 * marks bit 0x2 dirty and schedules a first pass; setViewModel and onChangeViewModel mark bit 0x1.
 * executeBindings takes and clears the flags under the object lock and, if either bit is set,
 * reads the view model and writes the views. Instances are built through the static inflate and
 * bind methods, and bind rejects any root whose tag is not this layout's.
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
import android.widget.ImageView;

import com.privaria.ebook.BR;
import com.privaria.ebook.R;

public class FragmentDetailsChapterMp3Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings builds, for views reached by id rather
     * than by a binding tag; the slots start at 5 because slots 0 to 4 hold the root and the four
     * bound views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_video, 5);
        sViewsWithIds.put(R.id.video_view, 6);
        sViewsWithIds.put(R.id.tv_cast, 7);
        sViewsWithIds.put(R.id.rcv_actor, 8);
    }
    // views
    @NonNull
    public final ImageView imvAvatar;
    /**
     * These views are private because only executeBindings writes to them; the public fields are
     * the ones other code can reach.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final com.privaria.ebook.widgets.textview.TextViewRegular tvTitle;
    @NonNull
    private final com.privaria.ebook.widgets.textview.TextViewRegular tvTime;
    @NonNull
    private final com.privaria.ebook.widgets.textview.TextViewLight tvDescription;
    @NonNull
    public final android.support.v7.widget.RecyclerView rcvActor;
    @NonNull
    public final android.widget.RelativeLayout rlVideo;
    @NonNull
    public final com.privaria.ebook.widgets.textview.TextViewRegular tvCast;
    @NonNull
    public final com.devbrackets.android.exomedia.ui.widget.VideoView videoView;
    // variables
    @Nullable
    private com.privaria.ebook.viewmodel.fragment.DetailsChapterMP3VM mViewModel;

    public FragmentDetailsChapterMp3Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots this binding keeps; slot 0 holds the view model,
        // as updateRegistration(0, ...) and the case 0 in onFieldChange show.
        super(bindingComponent, root, 1);
        // Walks the root once and returns 9 views indexed by slot: slot 0 is the root, slots 1 to
        // 4 are the tagged bound views, and slots 5 to 8 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.imvAvatar = (ImageView) bindings[1];
        // Clears the tag that mapBindings used to find this view, so the view is left with no tag.
        this.imvAvatar.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (com.privaria.ebook.widgets.textview.TextViewRegular) bindings[2];
        this.tvTitle.setTag(null);
        this.tvTime = (com.privaria.ebook.widgets.textview.TextViewRegular) bindings[3];
        this.tvTime.setTag(null);
        this.tvDescription = (com.privaria.ebook.widgets.textview.TextViewLight) bindings[4];
        this.tvDescription.setTag(null);
        // No setTag(null) call for these four, since they were located through sViewsWithIds
        // rather than a binding tag.
        this.rcvActor = (android.support.v7.widget.RecyclerView) bindings[8];
        this.rlVideo = (android.widget.RelativeLayout) bindings[5];
        this.tvCast = (com.privaria.ebook.widgets.textview.TextViewRegular) bindings[7];
        this.videoView = (com.devbrackets.android.exomedia.ui.widget.VideoView) bindings[6];
        setRootTag(root);
        // Overwrites the all-ones starting value of mDirtyFlags with 0x2 and schedules the first
        // pass, so the views are filled even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending 0x1 is dropped. The 0x2 bit
                // alone still passes the 0x3 test in executeBindings, so every bound view is
                // rewritten anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 or 0x2, means executeBindings has not yet run since the last
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false without touching state,
        // and a value of the wrong class makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.privaria.ebook.viewmodel.fragment.DetailsChapterMP3VM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.privaria.ebook.viewmodel.fragment.DetailsChapterMP3VM ViewModel) {
        // Moves the listener in slot 0 from the old view model to the new one, or drops it for
        // null, so later notifications from the old object no longer reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: on a fresh binding the flags are 0x2; this makes them 0x3, and the next
            // executeBindings rewrites all four views and leaves the flags at 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.privaria.ebook.viewmodel.fragment.DetailsChapterMP3VM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.privaria.ebook.viewmodel.fragment.DetailsChapterMP3VM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.privaria.ebook.viewmodel.fragment.DetailsChapterMP3VM ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks the view model dirty; a notification for
            // a single property id falls through and returns false, so the views are not refreshed
            // for it.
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
            // Copies and resets the flags under the lock, so a change flagged while the views are
            // being written sets fresh bits and triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field names
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelDescription = null;
        // Reads the field into a local once, so all four values come from the same view model even
        // if setViewModel runs during this pass.
        com.privaria.ebook.viewmodel.fragment.DetailsChapterMP3VM viewModel = mViewModel;
        java.lang.String viewModelTime = null;
        java.lang.String viewModelImage = null;

        // The 0x3 mask covers both bits: a pass caused by invalidateAll (0x2) or by the view model
        // (0x1) reads all four values together, since there is no per-property bit.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null view model the four locals stay null, and those nulls are still passed
            // to the setters below.
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.description
                viewModelDescription = viewModel.getDescription();
                // read viewModel.time
                viewModelTime = viewModel.getTime();
                // read viewModel.image
                viewModelImage = viewModel.getImage();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Image loading is handed to AppUtil.setImage with the raw image value, while the
            // three texts go through the standard TextViewBindingAdapter.setText.
            com.privaria.ebook.util.AppUtil.setImage(this.imvAvatar, viewModelImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelTime);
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
    public static FragmentDetailsChapterMp3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailsChapterMp3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, so a parent can supply layout params and, with
        // attachToRoot, also receive the view.
        return DataBindingUtil.<FragmentDetailsChapterMp3Binding>inflate(inflater, R.layout.fragment_details_chapter_mp3, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDetailsChapterMp3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailsChapterMp3Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then routes through bind, so the root's tag check applies
        // here too.
        return bind(inflater.inflate(R.layout.fragment_details_chapter_mp3, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDetailsChapterMp3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailsChapterMp3Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout's tag; a view from any other layout, or one with
        // no tag, throws before any field is mapped.
        if (!"layout/fragment_details_chapter_mp3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDetailsChapterMp3Binding(bindingComponent, view);
    }
}
