/*
 * Binds a SettingsVM to the settings screen's views. The constructor pulls nine views out of the
 * inflated layout. setViewModel, or a change notification from the view model, sets bits in
 * mDirtyFlags, and executeBindings later reads and clears those bits to push values and listener
 * wrappers onto the views. Bit 0x1 stands for the whole view model, 0x2 for the list-type text
 * only, and 0x4 for the first full pass, which also hooks up the switch. Toggling the switch
 * writes back into the view model through mScreenOnAttrChanged. The static inflate and bind
 * methods create instances, and bind rejects a root whose tag does not match this layout.
 */
package com.privaria.ebook.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.SeekBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.privaria.ebook.BR;
import com.privaria.ebook.R;
import com.privaria.ebook.viewmodel.fragment.SettingsVM;

public class FragmentSettingsBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.privaria.ebook.widgets.textview.TextViewRegular tvSample;
    @NonNull
    private final android.widget.ScrollView mScrollView;
    @NonNull
    private final android.widget.RelativeLayout mCleanCacheView;
    @NonNull
    private final android.widget.Switch mScreenOnSwitch;
    @NonNull
    private final android.widget.RelativeLayout mChangeListTypeView;
    @NonNull
    private final com.privaria.ebook.widgets.textview.TextViewRegular mListTypeText;
    @NonNull
    private final android.widget.SeekBar mProgressSeekBar;
    @NonNull
    private final com.privaria.ebook.widgets.textview.TextViewBold mAboutUsTitle;
    @NonNull
    private final com.privaria.ebook.widgets.textview.TextViewRegular mAboutUsText;
    // variables
    @Nullable
    private SettingsVM mViewModel;
    // listeners
    private OnClickListenerImpl1 mViewModelOnClickChangeListTypeAndroidViewViewOnClickListener;
    /**
     * Each listener wrapper is created the first time a pass needs it and then reused; later
     * passes only swap the view model it forwards to through setValue.
     */
    private OnClickListenerImpl mViewModelOnClickCleanCacheAndroidViewViewOnClickListener;
    private OnProgressChangedImpl mViewModelOnValueChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged;
    private OnClickListenerImpl2 mViewModelOnClickAboutUsAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mScreenOnAttrChanged = new android.databinding.InverseBindingListener() {
        // Fires when the switch's checked state changes, once executeBindings has attached it
        // under flag 0x4. It reads mViewModel at call time, so it follows view model swaps without
        // being rewired. With no view model the new state is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.isScreenOn
            //         is viewModel.setScreenOn((boolean) callbackArg_0)
            boolean callbackArg_0 = mScreenOnSwitch.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SettingsVM viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setScreenOn(((boolean) (callbackArg_0)));
            }
        }
    };

    public FragmentSettingsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 1 is the number of observed slots; only slot 0 is used, by the view model in
        // setViewModel.
        super(bindingComponent, root, 1);
        // mapBindings collects the nine tagged views into indices 0 to 8 by their layout tags,
        // which is why tvSample sits at index 6 even though it is assigned last.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mScrollView = (android.widget.ScrollView) bindings[0];
        // Each view's binding tag is cleared once it has been captured; only the root keeps a tag,
        // through setRootTag.
        this.mScrollView.setTag(null);
        this.mCleanCacheView = (android.widget.RelativeLayout) bindings[1];
        this.mCleanCacheView.setTag(null);
        this.mScreenOnSwitch = (android.widget.Switch) bindings[2];
        this.mScreenOnSwitch.setTag(null);
        this.mChangeListTypeView = (android.widget.RelativeLayout) bindings[3];
        this.mChangeListTypeView.setTag(null);
        this.mListTypeText = (com.privaria.ebook.widgets.textview.TextViewRegular) bindings[4];
        this.mListTypeText.setTag(null);
        this.mProgressSeekBar = (android.widget.SeekBar) bindings[5];
        this.mProgressSeekBar.setTag(null);
        this.mAboutUsTitle = (com.privaria.ebook.widgets.textview.TextViewBold) bindings[7];
        this.mAboutUsTitle.setTag(null);
        this.mAboutUsText = (com.privaria.ebook.widgets.textview.TextViewRegular) bindings[8];
        this.mAboutUsText.setTag(null);
        this.tvSample = (com.privaria.ebook.widgets.textview.TextViewRegular) bindings[6];
        this.tvSample.setTag(null);
        setRootTag(root);
        // Sets flag 0x4 and schedules the first pass, so the views are populated even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 on its own matches both the 0x5 and 0x7 masks
                // in executeBindings, so one bit forces every branch, including the switch hook-up
                // that only 0x4 triggers.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; this binding has no included child bindings
            // to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SettingsVM) variable);
        }
        else {
            // Returns false for any other variable ID, so the caller can tell that this binding
            // ignored it.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SettingsVM ViewModel) {
        // Moves observer slot 0 from the old view model to the new one, so notifications from the
        // new one reach onFieldChange with localFieldId 0 and the old one's are no longer heard.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Calls the superclass method directly, so the rebind is scheduled even though 0x1 was
        // ORed in rather than assigned.
        super.requestRebind();
    }
    @Nullable
    public SettingsVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SettingsVM) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object notification (_all) sets 0x1 and refreshes every value from the view model. A
     * listType notification sets only 0x2. Any other field ID returns false and schedules nothing,
     * so a single-property change to screenOn, size or progres does not reach the views on its
     * own.
     */
    private boolean onChangeViewModel(SettingsVM ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.listType: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits for a later pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privaria.ebook.viewmodel.fragment.SettingsVM viewModel = mViewModel;
        // viewModel.size
        int viewModelSize = 0;
        // viewModel.progres
        int viewModelProgres = 0;
        // viewModel.screenOn
        boolean viewModelScreenOn = false;
        // viewModel != null ? viewModel.listType : null
        java.lang.String viewModelListType = null;
        // viewModel.onClickCleanCache
        OnClickListenerImpl viewModelOnClickCleanCache = null;
        // viewModel.onClickChangeListType
        OnClickListenerImpl1 viewModelOnClickChangeListType = null;
        // viewModel.onValueChanged
        OnProgressChangedImpl viewModelOnValueChanged = null;
        // viewModel.onClickAboutUs
        OnClickListenerImpl2 viewModelOnClickAboutUs = null;

        // Worked example: after a listType-only change, dirtyFlags is 0x2. 0x2 & 0x7 = 2 enters
        // this block, 0x2 & 0x5 = 0 skips the inner one, and so only getListType is read and only
        // mListTypeText is updated below.
        if ((dirtyFlags & 0x7L) != 0) {
            // The view-model-wide values are read only for a whole-object or first pass. With a
            // null view model they keep their defaults (0, false and null listeners), so the next
            // block clears the click listeners and sets progress and text size from 0.
            if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                if (mViewModelOnClickCleanCacheAndroidViewViewOnClickListener == null) {
                    mViewModelOnClickCleanCacheAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // viewModel is non-null here, so setValue hands back the wrapper itself rather
                // than null.
                viewModelOnClickCleanCache = mViewModelOnClickCleanCacheAndroidViewViewOnClickListener.setValue(viewModel);
                if (mViewModelOnClickChangeListTypeAndroidViewViewOnClickListener == null) {
                    mViewModelOnClickChangeListTypeAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                viewModelOnClickChangeListType = mViewModelOnClickChangeListTypeAndroidViewViewOnClickListener.setValue(viewModel);
                // read viewModel.size
                viewModelSize = viewModel.getSize();
                // read viewModel.screenOn
                viewModelScreenOn = viewModel.isScreenOn();
                if (mViewModelOnValueChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged == null) {
                    mViewModelOnValueChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = new OnProgressChangedImpl();
                }
                viewModelOnValueChanged = mViewModelOnValueChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged.setValue(viewModel);
                if (mViewModelOnClickAboutUsAndroidViewViewOnClickListener == null) {
                    mViewModelOnClickAboutUsAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                viewModelOnClickAboutUs = mViewModelOnClickAboutUsAndroidViewViewOnClickListener.setValue(viewModel);
                // read viewModel.progres
                viewModelProgres = viewModel.getProgres();
            }

            // read viewModel != null ? viewModel.listType : null
            viewModelListType = ((viewModel != null) ? (viewModel.getListType()) : (null));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
                // This block uses the same 0x5 test as the reads above, so it never applies
                // defaults that were skipped in a listType-only pass.
                this.mCleanCacheView.setOnClickListener(viewModelOnClickCleanCache);
                CompoundButtonBindingAdapter.setChecked(this.mScreenOnSwitch, viewModelScreenOn);
                this.mChangeListTypeView.setOnClickListener(viewModelOnClickChangeListType);
                SeekBarBindingAdapter.setProgress(this.mProgressSeekBar, viewModelProgres);
                // Only the progress-changed callback is wired. The start-tracking, stop-tracking
                // and inverse listeners are null, so the seek bar's progress goes into the view
                // model only through onValueChanged and not through two-way binding.
                SeekBarBindingAdapter.setOnSeekBarChangeListener(this.mProgressSeekBar, ((SeekBarBindingAdapter.OnStartTrackingTouch)null), ((SeekBarBindingAdapter.OnStopTrackingTouch)null), viewModelOnValueChanged, ((InverseBindingListener)null));
                this.mAboutUsTitle.setOnClickListener(viewModelOnClickAboutUs);
                // The about-us title and text share one wrapper, so a tap on either calls the same
                // onClickAboutUs.
                this.mAboutUsText.setOnClickListener(viewModelOnClickAboutUs);

                // The sample text's size follows viewModel.size on the same whole-object passes.
                TextViewBindingAdapter.setTextSize(this.tvSample, viewModelSize);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only invalidateAll sets 0x4, so the switch's listeners are installed on the first
            // pass and again only after a later invalidateAll. The checked-change listener is
            // null, so the inverse listener is the only callback.
            CompoundButtonBindingAdapter.setListeners(this.mScreenOnSwitch, ((CompoundButton.OnCheckedChangeListener)null), mScreenOnAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // This runs for any dirty bit. With no view model the list-type text is set from
                // null.
                TextViewBindingAdapter.setText(this.mListTypeText, viewModelListType);
        }
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root if asked, and returns the
        // binding it built for it.
        return DataBindingUtil.<FragmentSettingsBinding>inflate(inflater, R.layout.fragment_settings, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the layout params of the root are not resolved against a
        // container before bind checks its tag.
        return bind(inflater.inflate(R.layout.fragment_settings, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag this class expects for this layout. Any other view,
        // including one with no tag, throws before a binding is built.
        if (!"layout/fragment_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSettingsBinding(bindingComponent, view);
    }

    /**
     * Listener Stub Implementations
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SettingsVM value;
        /**
         * Returns null for a null view model, so the view gets no listener rather than one whose
         * onClick would dereference a null value.
         */
        public OnClickListenerImpl1 setValue(SettingsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model's change-list-type handler.
            this.value.onClickChangeListType(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SettingsVM value;
        /**
         * Same null rule as the other wrappers; onClick forwards to onClickCleanCache.
         */
        public OnClickListenerImpl setValue(SettingsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickCleanCache(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private SettingsVM value;
        /**
         * Same null rule; shared by the about-us title and text.
         */
        public OnClickListenerImpl2 setValue(SettingsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickAboutUs(arg0); 
        }
    }
    public static class OnProgressChangedImpl implements android.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged{
        private SettingsVM value;
        /**
         * Same null rule; forwards the seek bar, new progress and from-user flag unchanged to
         * onValueChanged.
         */
        public OnProgressChangedImpl setValue(SettingsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onProgressChanged(android.widget.SeekBar arg0, int arg1, boolean arg2) {
            this.value.onValueChanged(arg0, arg1, arg2); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
