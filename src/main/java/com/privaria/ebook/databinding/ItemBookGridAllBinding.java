/*
 * Binds one ItemBookVM to the views of the item_book_grid_all layout. The constructor maps the
 * inflated tree into fields, and setViewModel stores the model, registers it as observed field 0
 * and marks it dirty; both paths then request a rebind. When executeBindings runs, it takes and
 * clears mDirtyFlags under the object's lock. It then reads every getter of the model once and
 * pushes the values into the text views, the two image views and the root click listener.
 * Model-wide change notifications arrive through onFieldChange and set the same dirty bit.
 */
package com.privaria.ebook.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.privaria.ebook.BR;
import com.privaria.ebook.R;
import com.privaria.ebook.util.AppUtil;
import com.privaria.ebook.viewmodel.item.ItemBookVM;

public class ItemBookGridAllBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression are found through this table; the values are
     * their slots in the array from mapBindings, 12 and 13, after the tagged views in slots 0 to
     * 11.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_image, 12);
        sViewsWithIds.put(R.id.rlt_content, 13);
    }

    // views
    @NonNull
    public final android.widget.ImageView imvAvatar;
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    private final com.privaria.ebook.widgets.textview.TextViewRegular tvPublisher;
    @NonNull
    private final com.privaria.ebook.widgets.textview.TextViewRegular tvDateHistory;
    @NonNull
    private final android.widget.ImageView imvStatus;
    @NonNull
    private final com.privaria.ebook.widgets.textview.TextViewBold tvStatus;
    @NonNull
    private final com.privaria.ebook.widgets.textview.TextViewRegular tvAuthor;
    @NonNull
    private final com.privaria.ebook.widgets.textview.TextViewRegular tvBookTitle;
    @NonNull
    private final com.privaria.ebook.widgets.textview.TextViewRegular tvBookDescription;
    // variables
    @Nullable
    private ItemBookVM mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelOnItemClickedAndroidViewViewOnClickListener;
    @NonNull
    public final android.widget.RelativeLayout rlImage;
    @NonNull
    public final android.widget.RelativeLayout rltContent;
    @NonNull
    public final android.widget.RelativeLayout rootView;
    @NonNull
    public final com.privaria.ebook.widgets.textview.TextViewRegular tvDescription;
    @NonNull
    public final com.privaria.ebook.widgets.textview.TextViewBold tvTitle;
    // status: bit 0 = view model changed, bit 1 = full rebind requested
    private long mDirtyFlags = -1;

    public ItemBookGridAllBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        // The 1 is the number of observed local fields; the view model is field 0, as used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1);
        // 14 slots cover the tagged views plus the two id-only views; each cast below relies on
        // the layout putting the matching view type in that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.imvAvatar = (android.widget.ImageView) bindings[2];
        // Tagged views have their tag cleared once mapped; rlImage and rltContent are found by id,
        // so their tags are left untouched.
        this.imvAvatar.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvPublisher = (com.privaria.ebook.widgets.textview.TextViewRegular) bindings[10];
        this.tvPublisher.setTag(null);
        this.tvDateHistory = (com.privaria.ebook.widgets.textview.TextViewRegular) bindings[11];
        this.tvDateHistory.setTag(null);
        this.imvStatus = (android.widget.ImageView) bindings[3];
        this.imvStatus.setTag(null);
        this.tvStatus = (com.privaria.ebook.widgets.textview.TextViewBold) bindings[4];
        this.tvStatus.setTag(null);
        this.tvAuthor = (com.privaria.ebook.widgets.textview.TextViewRegular) bindings[7];
        this.tvAuthor.setTag(null);
        this.tvBookTitle = (com.privaria.ebook.widgets.textview.TextViewRegular) bindings[8];
        this.tvBookTitle.setTag(null);
        this.tvBookDescription = (com.privaria.ebook.widgets.textview.TextViewRegular) bindings[9];
        this.tvBookDescription.setTag(null);
        this.rlImage = (android.widget.RelativeLayout) bindings[12];
        this.rltContent = (android.widget.RelativeLayout) bindings[13];
        this.rootView = (android.widget.RelativeLayout) bindings[1];
        this.rootView.setTag(null);
        this.tvDescription = (com.privaria.ebook.widgets.textview.TextViewRegular) bindings[6];
        this.tvDescription.setTag(null);
        this.tvTitle = (com.privaria.ebook.widgets.textview.TextViewBold) bindings[5];
        this.tvTitle.setTag(null);
        // The root is tagged with this binding, and invalidateAll sets the full-rebind bit so the
        // first executeBindings fills every view even before a model is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so a pending view-model bit is dropped; bit 1 alone already passes
     * the 0x3 test in executeBindings and refreshes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the id of the "viewModel" variable
        if (BR.viewModel == variableId) {
            setViewModel((com.privaria.ebook.viewmodel.item.ItemBookVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registration comes first so events from the new model reach onFieldChange as local field 0
     * in place of the old model's. Then bit 0 is set, observers learn the viewModel property
     * changed, and a rebind is scheduled. Passing null clears the model, and the next pass empties
     * every bound view.
     */
    public void setViewModel(@Nullable com.privaria.ebook.viewmodel.item.ItemBookVM ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.privaria.ebook.viewmodel.item.ItemBookVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.privaria.ebook.viewmodel.item.ItemBookVM) object, fieldId);
        }
        return false;
    }

    /**
     * A notification for a single property returns false and leaves the flags alone, so only a
     * model-wide change marks bit 0 and refreshes the views.
     */
    private boolean onChangeViewModel(com.privaria.ebook.viewmodel.item.ItemBookVM ViewModel, int fieldId) {
        // 0 means every property of the observable changed
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and zeroed inside the lock, so a change arriving during the pass sets fresh
     * bits and schedules another pass instead of being lost. With the mask 0x3, flags of 0x1 or
     * 0x2 both give a non-zero result and refresh all views; 0 skips the work.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelStatus = null;
        // Read once into a local, so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        com.privaria.ebook.viewmodel.item.ItemBookVM viewModel = mViewModel;
        int viewModelBgStatus = 0;
        java.lang.String viewModelAuthor = null;
        java.lang.String viewModelPublisher = null;
        java.lang.String viewModelDateHistory = null;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelImage = null;
        OnClickListenerImpl viewModelOnItemClickedAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With no model every local keeps its default, so the views receive null text, a null
            // image, status 0 and no click listener.
            if (viewModel != null) {
                // One listener object is created lazily and reused across passes; setValue points
                // it at the current model.
                if (mViewModelOnItemClickedAndroidViewViewOnClickListener == null) {
                    mViewModelOnItemClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                viewModelOnItemClickedAndroidViewViewOnClickListener = mViewModelOnItemClickedAndroidViewViewOnClickListener.setValue(viewModel);
                viewModelTitle = viewModel.getTitle();
                viewModelStatus = viewModel.getStatus();
                viewModelAuthor = viewModel.getAuthor();
                viewModelBgStatus = viewModel.getBgStatus();
                viewModelPublisher = viewModel.getPublisher();
                viewModelDescription = viewModel.getDescription();
                viewModelImage = viewModel.getImage();
                viewModelDateHistory = viewModel.getDateHistory();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            AppUtil.setImageBook(this.imvAvatar, viewModelImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPublisher, viewModelPublisher);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateHistory, viewModelDateHistory);
            AppUtil.setImage(this.imvStatus, viewModelBgStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, viewModelStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthor, viewModelAuthor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookTitle, viewModelTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookDescription, viewModelDescription);
            this.rootView.setOnClickListener(viewModelOnItemClickedAndroidViewViewOnClickListener);
            // tvDescription is given the author and tvTitle the publisher, the same values as
            // tvAuthor and tvPublisher.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelAuthor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelPublisher);
        }
    }

    @NonNull
    public static ItemBookGridAllBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBookGridAllBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemBookGridAllBinding>inflate(inflater, R.layout.item_book_grid_all, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemBookGridAllBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBookGridAllBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_book_grid_all, null, false), bindingComponent);
    }

    @NonNull
    public static ItemBookGridAllBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root must carry the tag for this layout; any other view throws a RuntimeException
     * instead of being cast into the wrong fields.
     */
    @NonNull
    public static ItemBookGridAllBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_book_grid_all_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBookGridAllBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.privaria.ebook.viewmodel.item.ItemBookVM value;

        /**
         * Returning null for a null model lets the caller pass the result straight to
         * setOnClickListener and so clear the listener.
         */
        public OnClickListenerImpl setValue(com.privaria.ebook.viewmodel.item.ItemBookVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onItemClicked(arg0);
        }
    }
}
