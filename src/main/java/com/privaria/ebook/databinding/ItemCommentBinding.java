/*
 * Binds a comment row layout to an ItemCommentVM, copying its author name, content and time into
 * three text views. There is no click handling and no view exposed by id. Setting the view model,
 * or a whole-object notification from it, sets dirty bits and requests a rebind. executeBindings
 * then reads all three values and writes them at once.
 */
package com.privaria.ebook.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.privaria.ebook.BR;
import com.privaria.ebook.R;
import com.privaria.ebook.viewmodel.item.ItemCommentVM;
import com.privaria.ebook.widgets.textview.TextViewBold;
import com.privaria.ebook.widgets.textview.TextViewLight;
import com.privaria.ebook.widgets.textview.TextViewRegular;

public class ItemCommentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in this layout is reached through a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextViewBold mboundView1;
    @NonNull
    private final TextViewRegular mboundView2;
    @NonNull
    private final TextViewLight mboundView3;
    /**
     * Bit 0x1 records a view model change and bit 0x2 a full invalidation; executeBindings clears
     * both at once.
     */
    private long mDirtyFlags;
    @Nullable
    private ItemCommentVM mViewModel;

    public ItemCommentBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 1);
        // All bits start set so hasPendingBindings is true during construction; invalidateAll
        // below sets the value to 2.
        this.mDirtyFlags = -1L;
        // Four slots: the root LinearLayout and the name, content and time views, all found by
        // their binding tags.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, ItemCommentBinding.sIncludes, ItemCommentBinding.sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Resetting each bound view's tag to null means a second bind on this root fails the tag
        // check in bind.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextViewBold) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextViewRegular) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextViewLight) bindings[3];
        this.mboundView3.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ItemCommentBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommentBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Accepts only a view still carrying the item_comment layout tag; anything else throws a
        // RuntimeException.
        if (!"layout/item_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommentBinding(bindingComponent, view);
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's XML layout params are not resolved against a
        // container.
        return bind(inflater.inflate(R.layout.item_comment, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_comment, root, attachToRoot, bindingComponent);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock so updates that land mid-bind set fresh bits and
        // schedule another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String time = null;
        String name = null;
        ItemCommentVM viewModel = this.mViewModel;
        String content = null;
        // With a null view model the three texts stay null, so setting null clears the row's name,
        // content and time.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            name = viewModel.getName();
            content = viewModel.getContent();
            time = viewModel.getTime();
        }
        // Example: flags 0x1 from setViewModel or 0x2 from invalidateAll both pass this 0x3 test,
        // so all three texts are written together.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, name);
            TextViewBindingAdapter.setText(this.mboundView2, content);
            TextViewBindingAdapter.setText(this.mboundView3, time);
        }
    }

    @Nullable
    public ItemCommentVM getViewModel() {
        return this.mViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone already passes the 0x3 check, so the value is assigned rather than
            // or-ed.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return localFieldId == 0 && this.onChangeViewModel((ItemCommentVM) object, fieldId);
    }

    private boolean onChangeViewModel(final ItemCommentVM viewModel, final int fieldId) {
        // Only a whole-object notification marks the row dirty; a single-property change returns
        // false and leaves the texts unchanged.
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
        // Other ids return false so the caller knows this layout has no such variable.
        if (BR.viewModel == variableId) {
            this.setViewModel((ItemCommentVM) variable);
            handled = true;
        }
        return handled;
    }

    public void setViewModel(@Nullable final ItemCommentVM viewModel) {
        // Slot 0 now tracks the new view model, and the previous one no longer notifies this
        // binding.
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
        // Nonzero bits mean a rebind is still owed to the views.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
