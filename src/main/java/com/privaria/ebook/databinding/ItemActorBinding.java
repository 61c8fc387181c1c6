/*
 * Binds an ItemActorVM to a list row, pushing its name into the text view and its image into the
 * avatar through AppUtil.setImage. setViewModel, or a whole-object notification from the view
 * model, sets bit 0x1, and invalidateAll sets 0x2. executeBindings treats either bit the same way
 * and refreshes both views. This binding has no listeners and no two-way binding. The static
 * inflate and bind methods create instances, and bind rejects a root whose tag does not match this
 * layout.
 */
package com.privaria.ebook.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privaria.ebook.BR;
import com.privaria.ebook.R;
import com.privaria.ebook.viewmodel.item.ItemActorVM;

public class ItemActorBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView imvAvatar;
    @NonNull
    private final com.privaria.ebook.widgets.textview.TextViewRegular mNameText;
    @NonNull
    public final android.widget.LinearLayout rootView;
    // variables
    @Nullable
    private ItemActorVM mViewModel;

    public ItemActorBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Collects the three tagged views; the LinearLayout root sits at index 0 and is exposed as
        // rootView.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imvAvatar = (android.widget.ImageView) bindings[1];
        this.imvAvatar.setTag(null);
        this.mNameText = (com.privaria.ebook.widgets.textview.TextViewRegular) bindings[2];
        this.mNameText.setTag(null);
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 matches the 0x3 mask, so the first pass fills both views even if no view
                // model has been set yet.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; there are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ItemActorVM) variable);
        }
        else {
            // Any variable ID other than viewModel is reported as not handled here.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ItemActorVM ViewModel) {
        // Moves observer slot 0 to the new view model, so its notifications reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public ItemActorVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ItemActorVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ItemActorVM ViewModel, int fieldId) {
        switch (fieldId) {
            // Only whole-object notifications schedule a rebind. A notification for name or image
            // alone returns false, so the row keeps showing the old values.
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
            // The flags are copied and cleared under the lock, so a change during this pass sets
            // bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privaria.ebook.viewmodel.item.ItemActorVM viewModel = mViewModel;
        java.lang.String viewModelName = null;
        java.lang.String viewModelImage = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model, name and image stay null and are still pushed to both
                // views below.
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
                // Both views are updated on every pass, since there is only one mask and no
                // property-specific bit.
                com.privaria.ebook.util.AppUtil.setImage(this.imvAvatar, viewModelImage);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mNameText, viewModelName);
        }
    }

    @NonNull
    public static ItemActorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemActorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemActorBinding>inflate(inflater, R.layout.item_actor, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemActorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemActorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.item_actor, null, false), bindingComponent);
    }

    @NonNull
    public static ItemActorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemActorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag this class expects for this layout; any other view,
        // including one with no tag, throws.
        if (!"layout/item_actor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemActorBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
