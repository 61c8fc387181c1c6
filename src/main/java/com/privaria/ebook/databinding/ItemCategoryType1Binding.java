/*
 * Binds a category card layout to an ItemCategoryVM, showing its name in a bold text view and its
 * image in imvAvatar. A click anywhere on the card root goes to the view model's onItemClicked.
 * setViewModel or a whole-object notification sets dirty bits and requests a rebind. The framework
 * then runs executeBindings, which reads the view model and updates all three bound views
 * together. mDirtyFlags links these paths and, after construction, is only accessed under the
 * binding's lock.
 */
package com.privaria.ebook.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.privaria.ebook.BR;
import com.privaria.ebook.R;
import com.privaria.ebook.util.AppUtil;
import com.privaria.ebook.viewmodel.item.ItemCategoryVM;
import com.privaria.ebook.widgets.textview.TextViewBold;

public class ItemCategoryType1Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds root_view, which has no binding expression but is exposed as the rootView field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView imvAvatar;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final TextViewBold mboundView2;
    @NonNull
    public final RelativeLayout rootView;
    /**
     * One listener per binding, created on the first bind with a non-null view model and
     * retargeted on later binds.
     */
    private OnClickListenerImpl mViewModelOnItemClickedAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 means the view model changed and bit 0x2 a full invalidation; either one makes
     * executeBindings refresh the views.
     */
    private long mDirtyFlags;
    @Nullable
    private ItemCategoryVM mViewModel;

    static {
        sViewsWithIds = new SparseIntArray();
        // root_view goes in slot 3, after the bound views in slots 0 to 2, giving the 4 slots
        // requested from mapBindings.
        sViewsWithIds.put(R.id.root_view, 3);
    }

    public ItemCategoryType1Binding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Fills slots by binding tag for the card, image and name views, and by id for root_view.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, ItemCategoryType1Binding.sIncludes, ItemCategoryType1Binding.sViewsWithIds);
        this.imvAvatar = (ImageView) bindings[1];
        this.imvAvatar.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextViewBold) bindings[2];
        this.mboundView2.setTag(null);
        // rootView was found by id, so unlike the bound views its tag is not reset.
        this.rootView = (RelativeLayout) bindings[3];
        this.setRootTag(root);
        // Replaces the all-ones value with 2 and schedules the first bind, which runs even if no
        // view model is ever set.
        this.invalidateAll();
    }

    @NonNull
    public static ItemCategoryType1Binding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCategoryType1Binding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The card root loses this tag in the constructor, so only a newly inflated
        // item_category_type_1 view passes, and a second bind on the same view throws.
        if (!"layout/item_category_type_1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCategoryType1Binding(bindingComponent, view);
    }

    @NonNull
    public static ItemCategoryType1Binding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCategoryType1Binding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // No parent is given, so the card's XML layout params are not applied against a container.
        return bind(inflater.inflate(R.layout.item_category_type_1, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCategoryType1Binding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCategoryType1Binding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_category_type_1, root, attachToRoot, bindingComponent);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset together so a change made during the update leaves new bits and
        // another rebind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OnClickListenerImpl viewModelOnItemClickedAndroidViewViewOnClickListener = null;
        ItemCategoryVM viewModel = this.mViewModel;
        String name = null;
        String image = null;
        // A null view model leaves name, image and the listener null, so the card shows no text
        // and its click handler is removed.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            name = viewModel.getName();
            image = viewModel.getImage();
            if (this.mViewModelOnItemClickedAndroidViewViewOnClickListener == null) {
                viewModelOnItemClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                this.mViewModelOnItemClickedAndroidViewViewOnClickListener = viewModelOnItemClickedAndroidViewViewOnClickListener;
            }
            else {
                viewModelOnItemClickedAndroidViewViewOnClickListener = this.mViewModelOnItemClickedAndroidViewViewOnClickListener;
            }
            // setValue returns the same listener instance now aimed at this view model.
            viewModelOnItemClickedAndroidViewViewOnClickListener = viewModelOnItemClickedAndroidViewViewOnClickListener.setValue(viewModel);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            AppUtil.setImage(this.imvAvatar, image);
            // Clicks are attached to the card root (slot 0), not to the rootView field.
            this.mboundView0.setOnClickListener(viewModelOnItemClickedAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.mboundView2, name);
        }
    }

    @Nullable
    public ItemCategoryVM getViewModel() {
        return this.mViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone satisfies the 0x3 test, so assigning instead of or-ing loses nothing.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return localFieldId == 0 && this.onChangeViewModel((ItemCategoryVM) object, fieldId);
    }

    private boolean onChangeViewModel(final ItemCategoryVM viewModel, final int fieldId) {
        // Only BR._all marks the binding dirty; any single-property notification returns false and
        // leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean handled = false;
        // Returns false for other ids so callers can tell this layout has no such variable.
        if (BR.viewModel == variableId) {
            this.setViewModel((ItemCategoryVM) variable);
            handled = true;
        }
        return handled;
    }

    public void setViewModel(@Nullable final ItemCategoryVM viewModel) {
        // Re-registers slot 0 so only the new view model's notifications reach onFieldChange.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private ItemCategoryVM value;

        public OnClickListenerImpl setValue(final ItemCategoryVM value) {
            this.value = value;
            // Returning null here lets setOnClickListener clear the card's handler rather than
            // install one with no target.
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(final View view) {
            // Reached only after a bind with a non-null view model, since a null one leaves the
            // card with no listener.
            this.value.onItemClicked(view);
        }
    }
}
