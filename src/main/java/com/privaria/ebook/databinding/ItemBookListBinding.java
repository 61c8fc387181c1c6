/*
 * Binds one book row layout to an ItemBookVM, filling its text views with the title, author,
 * publisher, description, status and history date, and its two image views with the cover and a
 * status image. It also routes clicks on the inner rootView container to the view model's
 * onItemClicked. setViewModel, or a whole-object notification from the view model, sets bits in
 * mDirtyFlags and asks for a rebind. The data binding framework later calls executeBindings, which
 * reads the view model once and pushes every value to the views. After construction, mDirtyFlags
 * is read and written only under the binding's own lock.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.privaria.ebook.BR;
import com.privaria.ebook.R;
import com.privaria.ebook.util.AppUtil;
import com.privaria.ebook.viewmodel.item.ItemBookVM;
import com.privaria.ebook.widgets.textview.TextViewBold;
import com.privaria.ebook.widgets.textview.TextViewRegular;

public class ItemBookListBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression but are still exposed as fields to
     * their slots in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView imvAvatar;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextViewRegular mboundView10;
    @NonNull
    private final TextViewRegular mboundView11;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextViewBold mboundView4;
    @NonNull
    private final TextViewRegular mboundView7;
    @NonNull
    private final TextViewRegular mboundView8;
    @NonNull
    private final TextViewRegular mboundView9;
    @NonNull
    public final RelativeLayout rlImage;
    @NonNull
    public final RelativeLayout rltContent;
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextViewRegular tvDescription;
    @NonNull
    public final TextViewBold tvTitle;
    /**
     * Created the first time a bind runs with a non-null view model, then reused; later binds only
     * change the view model it points at.
     */
    private OnClickListenerImpl mViewModelOnItemClickedAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a view model change and bit 0x2 a full invalidation; executeBindings updates
     * the views when either is set.
     */
    private long mDirtyFlags;
    @Nullable
    private ItemBookVM mViewModel;

    static {
        sViewsWithIds = new SparseIntArray();
        // rl_image and rlt_content take slots 12 and 13, after the bound views in slots 0 to 11,
        // which is why mapBindings is asked for 14 entries.
        sViewsWithIds.put(R.id.rl_image, 12);
        sViewsWithIds.put(R.id.rlt_content, 13);
    }

    public ItemBookListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 1);
        // All bits set so the binding counts as pending while it is being built; invalidateAll
        // below narrows this to 2.
        this.mDirtyFlags = -1L;
        // Walks the inflated tree once, filling slots by binding tag for bound views and by id for
        // the views listed in sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, ItemBookListBinding.sIncludes, ItemBookListBinding.sViewsWithIds);
        this.imvAvatar = (ImageView) bindings[2];
        this.imvAvatar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextViewRegular) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextViewRegular) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextViewBold) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (TextViewRegular) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextViewRegular) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextViewRegular) bindings[9];
        this.mboundView9.setTag(null);
        // Views found by id are only stored; unlike the bound views, their tags are left as they
        // are.
        this.rlImage = (RelativeLayout) bindings[12];
        this.rltContent = (RelativeLayout) bindings[13];
        this.rootView = (RelativeLayout) bindings[1];
        this.rootView.setTag(null);
        this.tvDescription = (TextViewRegular) bindings[6];
        this.tvDescription.setTag(null);
        this.tvTitle = (TextViewBold) bindings[5];
        this.tvTitle.setTag(null);
        this.setRootTag(root);
        // Schedules a first bind even with no view model set, in which case the texts are set to
        // null and the row gets no click listener.
        this.invalidateAll();
    }

    @NonNull
    public static ItemBookListBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBookListBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a freshly inflated item_book_list root carries this tag; the constructor sets the
        // root's tag to null, so binding the same view a second time also throws here.
        if (!"layout/item_book_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBookListBinding(bindingComponent, view);
    }

    @NonNull
    public static ItemBookListBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBookListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so the root's XML layout params are not resolved
        // against a container.
        return bind(inflater.inflate(R.layout.item_book_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemBookListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBookListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which inflates under the given parent and creates the
        // binding for the result.
        return DataBindingUtil.inflate(inflater, R.layout.item_book_list, root, attachToRoot, bindingComponent);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a change that arrives while views are
        // updating sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OnClickListenerImpl viewModelOnItemClickedAndroidViewViewOnClickListener = null;
        String status = null;
        String author = null;
        int bgStatus = 0;
        String publisher = null;
        String description = null;
        ItemBookVM viewModel = this.mViewModel;
        String image = null;
        String dateHistory = null;
        String title = null;
        // With a null view model every local stays null or 0, so all texts are cleared and the
        // listener passed to rootView stays null.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            title = viewModel.getTitle();
            status = viewModel.getStatus();
            author = viewModel.getAuthor();
            bgStatus = viewModel.getBgStatus();
            image = viewModel.getImage();
            publisher = viewModel.getPublisher();
            description = viewModel.getDescription();
            dateHistory = viewModel.getDateHistory();
            if (this.mViewModelOnItemClickedAndroidViewViewOnClickListener == null) {
                viewModelOnItemClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                this.mViewModelOnItemClickedAndroidViewViewOnClickListener = viewModelOnItemClickedAndroidViewViewOnClickListener;
            }
            else {
                viewModelOnItemClickedAndroidViewViewOnClickListener = this.mViewModelOnItemClickedAndroidViewViewOnClickListener;
            }
            // For a non-null view model setValue returns the same shared instance, now pointing at
            // the current view model.
            viewModelOnItemClickedAndroidViewViewOnClickListener = viewModelOnItemClickedAndroidViewViewOnClickListener.setValue(viewModel);
        }
        // Example: after setViewModel the flags hold 0x1 and after invalidateAll they hold 0x2;
        // either one and-ed with 0x3 is nonzero, so both paths refresh every view.
        if ((dirtyFlags & 0x3L) != 0) {
            AppUtil.setImageBook(this.imvAvatar, image);
            TextViewBindingAdapter.setText(this.mboundView10, publisher);
            TextViewBindingAdapter.setText(this.mboundView11, dateHistory);
            AppUtil.setImage(this.mboundView3, bgStatus);
            TextViewBindingAdapter.setText(this.mboundView4, status);
            TextViewBindingAdapter.setText(this.mboundView7, author);
            TextViewBindingAdapter.setText(this.mboundView8, title);
            TextViewBindingAdapter.setText(this.mboundView9, description);
            this.rootView.setOnClickListener(viewModelOnItemClickedAndroidViewViewOnClickListener);
            // tvDescription and tvTitle show the author and publisher, the same values already set
            // on mboundView7 and mboundView10.
            TextViewBindingAdapter.setText(this.tvDescription, author);
            TextViewBindingAdapter.setText(this.tvTitle, publisher);
        }
    }

    @Nullable
    public ItemBookVM getViewModel() {
        return this.mViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than or-ed, since bit 0x2 alone passes the 0x3 test and
            // executeBindings treats both bits alike.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 is the view model registered in setViewModel; callbacks for any other slot return
        // false.
        return localFieldId == 0 && this.onChangeViewModel((ItemBookVM) object, fieldId);
    }

    private boolean onChangeViewModel(final ItemBookVM viewModel, final int fieldId) {
        // Only a whole-object notification (BR._all) marks the binding dirty; a change to a single
        // property returns false and triggers no rebind.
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
        // Any other variable id returns false, which tells the caller this layout has no such
        // variable.
        if (BR.viewModel == variableId) {
            this.setViewModel((ItemBookVM) variable);
            handled = true;
        }
        return handled;
    }

    public void setViewModel(@Nullable final ItemBookVM viewModel) {
        // Moves the slot 0 listener from the previous view model to this one, so notifications
        // from the old object no longer mark this binding dirty.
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
        private ItemBookVM value;

        public OnClickListenerImpl setValue(final ItemBookVM value) {
            this.value = value;
            // A null view model yields a null listener, so the caller's setOnClickListener removes
            // the click handler instead of installing one with no target.
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(final View view) {
            // Reaches a view only after setValue was given a non-null view model, because
            // executeBindings passes null to setOnClickListener otherwise.
            this.value.onItemClicked(view);
        }
    }
}
