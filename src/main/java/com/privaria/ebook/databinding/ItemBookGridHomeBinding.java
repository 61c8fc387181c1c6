/*
 * Binds one ItemBookVM to the card of the item_book_grid_home layout, filling a cover image, a
 * status text, the title and author text and the card's click listener. It follows the same cycle
 * as the grid-all binding. The constructor maps views and requests a full rebind, setViewModel
 * registers the model as observed field 0 and sets a dirty bit, and executeBindings consumes the
 * flags and writes the values. Fewer getters are read here: publisher, description, date history
 * and the status background are not shown.
 */
package com.privaria.ebook.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.privaria.ebook.BR;
import com.privaria.ebook.R;
import com.privaria.ebook.util.AppUtil;
import com.privaria.ebook.viewmodel.item.ItemBookVM;

public class ItemBookGridHomeBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only rlt_content is found by id, in slot 5; slots 0 to 4 hold the tagged views.
        sViewsWithIds.put(R.id.rlt_content, 5);
    }

    // views
    @NonNull
    public final android.widget.ImageView imvAvatar;
    @NonNull
    private final android.support.v7.widget.CardView cardRoot;
    @NonNull
    private final com.privaria.ebook.widgets.textview.TextViewBold tvStatus;
    // variables
    @Nullable
    private ItemBookVM mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelOnItemClickedAndroidViewViewOnClickListener;
    @NonNull
    public final android.widget.LinearLayout rltContent;
    @NonNull
    public final com.privaria.ebook.widgets.textview.TextViewRegular tvDescription;
    @NonNull
    public final com.privaria.ebook.widgets.textview.TextViewBold tvTitle;
    // status: bit 0 = view model changed, bit 1 = full rebind requested
    private long mDirtyFlags = -1;

    public ItemBookGridHomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // One observed local field, the view model at index 0.
        super(bindingComponent, root, 1);
        // The array has 6 slots; the casts rely on the layout placing a CardView at slot 0 and the
        // other view types as listed.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imvAvatar = (android.widget.ImageView) bindings[1];
        this.imvAvatar.setTag(null);
        this.cardRoot = (android.support.v7.widget.CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.tvStatus = (com.privaria.ebook.widgets.textview.TextViewBold) bindings[2];
        this.tvStatus.setTag(null);
        this.rltContent = (android.widget.LinearLayout) bindings[5];
        this.tvDescription = (com.privaria.ebook.widgets.textview.TextViewRegular) bindings[3];
        this.tvDescription.setTag(null);
        this.tvTitle = (com.privaria.ebook.widgets.textview.TextViewBold) bindings[4];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the initial -1 flags with 0x2, so the first pass writes all
        // views, with empty values if no model was set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted; other ids return false without touching state, and an
        // object of the wrong type under that id throws ClassCastException.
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
     * Setting null drops the previous model's registration, and the next pass clears every bound
     * view and the card's click listener.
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

    /**
     * The return value tells the framework whether the change needs a rebind; field ids other than
     * 0 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.privaria.ebook.viewmodel.item.ItemBookVM) object, fieldId);
        }
        return false;
    }

    /**
     * Reacts to model-wide notifications only; a single-property notification leaves the views as
     * they are.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelStatus = null;
        com.privaria.ebook.viewmodel.item.ItemBookVM viewModel = mViewModel;
        java.lang.String viewModelImage = null;
        java.lang.String viewModelAuthor = null;
        OnClickListenerImpl viewModelOnItemClickedAndroidViewViewOnClickListener = null;
        // After setViewModel the flags are 0x1, and 0x1 & 0x3 is 1, so the model is read; once a
        // pass has cleared the flags to 0, a later pass with no change writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.onItemClicked
                if (mViewModelOnItemClickedAndroidViewViewOnClickListener == null) {
                    mViewModelOnItemClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                viewModelOnItemClickedAndroidViewViewOnClickListener = mViewModelOnItemClickedAndroidViewViewOnClickListener.setValue(viewModel);
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.status
                viewModelStatus = viewModel.getStatus();
                // read viewModel.author
                viewModelAuthor = viewModel.getAuthor();
                // read viewModel.image
                viewModelImage = viewModel.getImage();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            AppUtil.setImageBook(this.imvAvatar, viewModelImage);
            // setValue gave null for a null model, so the card then loses its listener; otherwise
            // the reused listener now targets the current model.
            this.cardRoot.setOnClickListener(viewModelOnItemClickedAndroidViewViewOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, viewModelStatus);
            // tvDescription shows the author, not a description.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelAuthor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
    }

    /**
     * Default-component overload; with attachToRoot false the parent only supplies layout
     * parameters.
     */
    @NonNull
    public static ItemBookGridHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBookGridHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemBookGridHomeBinding>inflate(inflater, R.layout.item_book_grid_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemBookGridHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no container layout parameters apply, then validates and binds
     * the view through bind.
     */
    @NonNull
    public static ItemBookGridHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_book_grid_home, null, false), bindingComponent);
    }

    @NonNull
    public static ItemBookGridHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBookGridHomeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view's tag must name this layout; otherwise a RuntimeException is thrown before any
        // field is mapped.
        if (!"layout/item_book_grid_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBookGridHomeBinding(bindingComponent, view);
    }

    /**
     * Forwards card clicks to the model's onItemClicked with the clicked view; one instance per
     * binding is reused across passes.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ItemBookVM value;

        public OnClickListenerImpl setValue(ItemBookVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onItemClicked(arg0);
        }
    }
}
