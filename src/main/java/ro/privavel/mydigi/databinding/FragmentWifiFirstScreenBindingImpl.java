/*
 * Implements the first Wi-Fi screen binding. It maps six views from the root and wires a click on
 * ivWifiButton to start a diagnosis on the view model. It also keeps the bottom buttons and the
 * spinner in step with two LiveData fields of that view model. Setters and LiveData callbacks only
 * raise bits in mDirtyFlags and request a rebind. executeBindings later snapshots and clears those
 * bits, re-reads only the data each raised bit affects, and hands it to the BindingLinearLayoutKt
 * and BindingSpinnerKt helpers.
 */
package ro.privavel.mydigi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ro.privavel.mydigi.R;

public class FragmentWifiFirstScreenBindingImpl extends FragmentWifiFirstScreenBinding implements ro.privavel.mydigi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and placed in fixed
        // slots, 4 for clContainer and 5 for tvSelect.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clContainer, 4);
        sViewsWithIds.put(R.id.tvSelect, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public FragmentWifiFirstScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots hold the root at 0, the three bound views at 1 to 3 and the two id-only
        // views at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentWifiFirstScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves one observer slot for the diagnose LiveData (slot 0) and one for the
        // spinner items LiveData (slot 1), matching the ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.ivWifiButton.setTag(null);
        this.llBottomContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sSelectLocation.setTag(null);
        // This stores the binding on the root view so that later lookups on that view find this
        // instance.
        setRootTag(root);
        // listeners
        mCallback18 = new ro.privavel.mydigi.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns bit 0x10 rather than ORing it in. That bit alone satisfies every
                // mask in executeBindings (0x1f, 0x10, 0x1d, 0x16), so the next pass runs every
                // binding.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id other than 27 or 21 returns false to signal that the variable is unknown here. A
        // value of the wrong type fails the cast with ClassCastException.
        if (27 == variableId) {
            setVViewModel((ro.privavel.mydigi.ui.wifi.WiFiViewModel) variable);
        }
        else if (21 == variableId) {
            setVActivity((ro.privavel.mydigi.ui.wifi.WiFiActivityBase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVViewModel(@Nullable ro.privavel.mydigi.ui.wifi.WiFiViewModel VViewModel) {
        this.mVViewModel = VViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read both LiveData fields from the new model and move
            // both observers onto them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setVActivity(@Nullable ro.privavel.mydigi.ui.wifi.WiFiActivityBase VActivity) {
        this.mVActivity = VActivity;
        synchronized(this) {
            // Bit 0x8 falls only inside mask 0x1d. A new activity therefore redraws the bottom
            // buttons but leaves the spinner alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was chosen in updateLiveDataRegistration. Returning true
        // tells the base class to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVViewModelMWifiDiagnose((androidx.lifecycle.MutableLiveData<ro.privavel.mydigi.data.model.ui.UiDiagnoseData>) object, fieldId);
            case 1 :
                return onChangeVViewModelMSpinnerItems((androidx.lifecycle.MutableLiveData<java.util.ArrayList<ro.privavel.mydigi.data.model.ui.UiSpinnerItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVViewModelMWifiDiagnose(androidx.lifecycle.MutableLiveData<ro.privavel.mydigi.data.model.ui.UiDiagnoseData> VViewModelMWifiDiagnose, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData reports, so any new diagnose value
        // raises bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVViewModelMSpinnerItems(androidx.lifecycle.MutableLiveData<java.util.ArrayList<ro.privavel.mydigi.data.model.ui.UiSpinnerItem>> VViewModelMSpinnerItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives while the views
        // are updating then raises fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<ro.privavel.mydigi.data.model.ui.UiSpinnerItem> vViewModelMSpinnerItemsGetValue = null;
        ro.privavel.mydigi.ui.wifi.WiFiViewModel vViewModel = mVViewModel;
        ro.privavel.mydigi.data.model.ui.UiDiagnoseData vViewModelMWifiDiagnoseGetValue = null;
        androidx.lifecycle.MutableLiveData<ro.privavel.mydigi.data.model.ui.UiDiagnoseData> vViewModelMWifiDiagnose = null;
        ro.privavel.mydigi.ui.wifi.WiFiActivityBase vActivity = mVActivity;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<ro.privavel.mydigi.data.model.ui.UiSpinnerItem>> vViewModelMSpinnerItems = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x1d is diagnose (0x1), view model (0x4), activity (0x8) and full invalidation
            // (0x10). Example: after setVActivity alone the flags are 0x8, and 0x8 & 0x1d is
            // nonzero, so the diagnose value is re-read.
            if ((dirtyFlags & 0x1dL) != 0) {

                    if (vViewModel != null) {
                        // read vViewModel.mWifiDiagnose
                        vViewModelMWifiDiagnose = vViewModel.getMWifiDiagnose();
                    }
                    // The registration runs even when the LiveData is null. That drops the slot 0
                    // observer once the view model is cleared.
                    updateLiveDataRegistration(0, vViewModelMWifiDiagnose);


                    if (vViewModelMWifiDiagnose != null) {
                        // read vViewModel.mWifiDiagnose.getValue()
                        vViewModelMWifiDiagnoseGetValue = vViewModelMWifiDiagnose.getValue();
                    }
            }
            // Mask 0x16 is spinner items (0x2), view model (0x4) and full invalidation (0x10).
            // With flags 0x8 the AND is 0, so the spinner is skipped.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (vViewModel != null) {
                        // read vViewModel.mSpinnerItems
                        vViewModelMSpinnerItems = vViewModel.getMSpinnerItems();
                    }
                    updateLiveDataRegistration(1, vViewModelMSpinnerItems);


                    if (vViewModelMSpinnerItems != null) {
                        // read vViewModel.mSpinnerItems.getValue()
                        vViewModelMSpinnerItemsGetValue = vViewModelMSpinnerItems.getValue();
                    }
            }
        }
        // The listener never changes, so it is attached only on a full invalidation such as the
        // first pass.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivWifiButton.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // The helper receives null whenever the view model or its LiveData is null, or when
            // the LiveData holds no value yet.
            ro.privavel.mydigi.tools.bindings.BindingLinearLayoutKt.setWifiBottomButtons(this.llBottomContainer, vViewModelMWifiDiagnoseGetValue, vActivity);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            ro.privavel.mydigi.tools.bindings.BindingSpinnerKt.setSpinnerList(this.sSelectLocation, vViewModelMSpinnerItemsGetValue, this.ivWifiButton, vViewModel);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vViewModel != null
        boolean vViewModelJavaLangObjectNull = false;
        // vViewModel
        ro.privavel.mydigi.ui.wifi.WiFiViewModel vViewModel = mVViewModel;



        // A click that comes before a view model is set does nothing.
        vViewModelJavaLangObjectNull = (vViewModel) != (null);
        if (vViewModelJavaLangObjectNull) {




            vViewModel.getWiFiDiagnose();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vViewModel.mWifiDiagnose
        flag 1 (0x2L): vViewModel.mSpinnerItems
        flag 2 (0x4L): vViewModel
        flag 3 (0x8L): vActivity
        flag 4 (0x10L): null
    flag mapping end*/
}
