/*
 * Connects a WiFiViewModel to the Wi-Fi activity layout by observing two LiveData values on it and
 * pushing them into the included loading binding. Setting the view model, or a change in either
 * LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock, re-reads only the values whose bits are set, re-registers the
 * LiveData observers and then runs the included binding's pending work. The included binding is
 * invalidated together with this one and gets the same lifecycle owner.
 */
package ro.privavel.mydigi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ro.privavel.mydigi.R;

/**
 * Binds activity_wifi: the view model's loading flag and text drive the included loading layout.
 */
public class ActivityWifiBindingImpl extends ActivityWifiBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The loading layout is included in the root (slot 0) and gets slot 1; the navigation host
        // is found by id in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"include_wifi_loading_layout"},
            new int[] {1},
            new int[] {R.layout.include_wifi_loading_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mNavHostFragment, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWifiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 3-entry array indexed by the slot
        // numbers set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityWifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 LiveData slots: 0 mShowLoading, 1 mLoadingText, 2 the included binding.
        super(bindingComponent, root, 3
            , (ro.privavel.mydigi.databinding.IncludeWifiLoadingLayoutBinding) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            );
        // Marks iLoading as contained in this binding, so its rebinding is driven from here, as
        // executeBindingsOn at the end of executeBindings does.
        setContainedBinding(this.iLoading);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 4 (0x10), which both masks 0x19 and 0x1a include, so the next
                // pass re-reads both LiveData values and re-registers both observers.
                mDirtyFlags = 0x10L;
        }
        // The included layout is invalidated too, since its own bindings run only through
        // executeBindingsOn from this binding.
        iLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one as well.
        if (iLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the one variable id this layout accepts; any other id changes nothing and returns
        // false.
        if (27 == variableId) {
            setVViewModel((ro.privavel.mydigi.ui.wifi.WiFiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVViewModel(@Nullable ro.privavel.mydigi.ui.wifi.WiFiViewModel VViewModel) {
        this.mVViewModel = VViewModel;
        synchronized(this) {
            // Flag 3 (0x8) is in both 0x19 and 0x1a, so a new view model re-reads both LiveData
            // fields and moves the observers from the old view model's LiveData to the new one's.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on to the included binding as well, so both use the same lifecycle.
        iLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0 and 1) or to the
        // contained binding (2). Returning true asks the base class to rebind; unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVViewModelMShowLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVViewModelMLoadingText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeILoading((ro.privavel.mydigi.databinding.IncludeWifiLoadingLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVViewModelMShowLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VViewModelMShowLoading, int fieldId) {
        // Only fieldId 0 counts as a change here; any other id sets no flag and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVViewModelMLoadingText(androidx.lifecycle.MutableLiveData<java.lang.String> VViewModelMLoadingText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeILoading(ro.privavel.mydigi.databinding.IncludeWifiLoadingLayoutBinding ILoading, int fieldId) {
        // Flag 2 (0x4) is in none of the masks 0x1b, 0x19 or 0x1a, so it causes no re-read here;
        // the child's own work still runs through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay null unless their mask matches and both the view model and its LiveData are
        // non-null, so a null view model binds a null flag and null text.
        java.lang.Boolean vViewModelMShowLoadingGetValue = null;
        java.lang.String vViewModelMLoadingTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vViewModelMShowLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vViewModelMLoadingText = null;
        ro.privavel.mydigi.ui.wifi.WiFiViewModel vViewModel = mVViewModel;

        // 0x19 = loading flag, view model and invalidate-all; 0x1a = loading text, view model and
        // invalidate-all.
        if ((dirtyFlags & 0x1bL) != 0) {


            // Example: dirtyFlags 0x2 (text changed only) gives 0x2 & 0x19 = 0 but 0x2 & 0x1a =
            // 0x2, so only the text is re-read and only setShowText is called below.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vViewModel != null) {
                        // read vViewModel.mShowLoading
                        vViewModelMShowLoading = vViewModel.getMShowLoading();
                    }
                    // Called even when the LiveData is null, which drops any observer previously
                    // held in slot 0.
                    updateLiveDataRegistration(0, vViewModelMShowLoading);


                    if (vViewModelMShowLoading != null) {
                        // read vViewModel.mShowLoading.getValue()
                        vViewModelMShowLoadingGetValue = vViewModelMShowLoading.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vViewModel != null) {
                        // read vViewModel.mLoadingText
                        vViewModelMLoadingText = vViewModel.getMLoadingText();
                    }
                    updateLiveDataRegistration(1, vViewModelMLoadingText);


                    if (vViewModelMLoadingText != null) {
                        // read vViewModel.mLoadingText.getValue()
                        vViewModelMLoadingTextGetValue = vViewModelMLoadingText.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The boxed Boolean is passed through unchanged, so null reaches the included binding
            // when there is no view model or no value yet.
            this.iLoading.setShowLoading(vViewModelMShowLoadingGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.iLoading.setShowText(vViewModelMLoadingTextGetValue);
        }
        // Runs the included binding's pending bindings in this same pass, after its variables were
        // set above.
        executeBindingsOn(iLoading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vViewModel.mShowLoading
        flag 1 (0x2L): vViewModel.mLoadingText
        flag 2 (0x4L): iLoading
        flag 3 (0x8L): vViewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
