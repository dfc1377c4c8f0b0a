/*
 * Binds the Wi-Fi diagnose result screen. It fills an error image, a message, a button row and the
 * bottom buttons from the view model's diagnose LiveData. It keeps the phone field two-way synced
 * with the view model's phone number LiveData, and it sends three clicks to the fragment or the
 * activity. Setters and LiveData observers set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits, then refreshes only the views whose mask
 * overlaps them. Listeners and the text watcher are attached only on the full-invalidation pass
 * that the constructor starts.
 */
package ro.privavel.mydigi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ro.privavel.mydigi.R;

public class FragmentWifiGeneralResponseDiagnoseBindingImpl extends FragmentWifiGeneralResponseDiagnoseBinding implements ro.privavel.mydigi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots 10 to 17 in the bindings
        // array. Slots 0 to 9 hold the views tagged for binding, which is why mapBindings is asked
        // for 18 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llTopContainer, 10);
        sViewsWithIds.put(R.id.llImageContainer, 11);
        sViewsWithIds.put(R.id.llMessages, 12);
        sViewsWithIds.put(R.id.mAddPhoneNumber, 13);
        sViewsWithIds.put(R.id.phoneText, 14);
        sViewsWithIds.put(R.id.phoneNumberField, 15);
        sViewsWithIds.put(R.id.mMessageAndButtons, 16);
        sViewsWithIds.put(R.id.svBottom, 17);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    /**
     * Resolves all 18 view slots from root, then passes them to the private constructor. That
     * constructor casts each slot to its field type, so a layout whose view types differ from
     * these casts fails here with ClassCastException.
     */
    public FragmentWifiGeneralResponseDiagnoseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentWifiGeneralResponseDiagnoseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields. Slot 0 tracks the phone number LiveData and slot
        // 1 the diagnose LiveData, which are the same ids that onFieldChange switches on and that
        // updateLiveDataRegistration uses.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ScrollView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Views found through their binding tags have those tags cleared once they are held in
        // fields.
        this.clContainer.setTag(null);
        this.ivError.setTag(null);
        this.ivTop.setTag(null);
        this.llBottomContainer.setTag(null);
        this.llButtons.setTag(null);
        this.phoneNumber.setTag(null);
        this.phoneOk.setTag(null);
        this.tvCancel.setTag(null);
        this.tvErrorMessage.setTag(null);
        this.tvOk.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new ro.privavel.mydigi.generated.callback.OnClickListener(this, 2);
        // Each listener carries the source id that _internalCallbackOnClick switches on.
        // mCallback15 is id 2 (fragment formSwitch), mCallback16 is id 3 (activity goToMain) and
        // mCallback14 is id 1 (activity goToComplains).
        mCallback16 = new ro.privavel.mydigi.generated.callback.OnClickListener(this, 3);
        mCallback14 = new ro.privavel.mydigi.generated.callback.OnClickListener(this, 1);
        // Leaves only the invalidateAll bit set, so the first executeBindings pass both fills
        // every view and attaches the listeners, which later passes skip.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 alone is enough, because every mask tested in
                // executeBindings (0x3b, 0x29, 0x3a, 0x2a, 0x20) contains 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, meaning a setter call or LiveData change has not yet been
        // applied by executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a layout variable by numeric id, using the same ids the setters pass to
     * notifyPropertyChanged. A value of the wrong type throws ClassCastException. Any other id
     * returns false and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setVFragment((ro.privavel.mydigi.ui.wifi.fragments.diagnoze.GeneralResponseFragmentBase) variable);
        }
        else if (27 == variableId) {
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

    /**
     * Marks bit 0x4, but no mask in executeBindings contains 0x4, so no view is redrawn. The
     * fragment is read from mVFragment only when tvOk is clicked.
     */
    public void setVFragment(@Nullable ro.privavel.mydigi.ui.wifi.fragments.diagnoze.GeneralResponseFragmentBase VFragment) {
        this.mVFragment = VFragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Bit 0x8 falls in masks 0x29 and 0x3a. A new view model therefore makes the next pass fetch
     * both of its LiveData objects again and move the slot 0 and slot 1 observers onto them.
     */
    public void setVViewModel(@Nullable ro.privavel.mydigi.ui.wifi.WiFiViewModel VViewModel) {
        this.mVViewModel = VViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is only in masks 0x3b and 0x3a, so changing the activity re-runs just the
     * bottom-button helper, which takes the activity as an argument. The click handlers read
     * mVActivity at click time anyway.
     */
    public void setVActivity(@Nullable ro.privavel.mydigi.ui.wifi.WiFiActivityBase VActivity) {
        this.mVActivity = VActivity;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVViewModelMWifiPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVViewModelMWifiDiagnose((androidx.lifecycle.MutableLiveData<ro.privavel.mydigi.data.model.ui.UiDiagnoseData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVViewModelMWifiPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> VViewModelMWifiPhoneNumber, int fieldId) {
        // Only a change reported with field id 0 sets bit 0x1. Any other id returns false and
        // leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVViewModelMWifiDiagnose(androidx.lifecycle.MutableLiveData<ro.privavel.mydigi.data.model.ui.UiDiagnoseData> VViewModelMWifiDiagnose, int fieldId) {
        // Same rule as the phone handler, but for bit 0x2, the diagnose LiveData.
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
        // The bits are read and cleared under the same lock the setters use. A change that arrives
        // while the views are being updated therefore sets fresh bits for the following pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vViewModelMWifiPhoneNumberValue = null;
        ro.privavel.mydigi.ui.wifi.fragments.diagnoze.GeneralResponseFragmentBase vFragment = mVFragment;
        androidx.lifecycle.MutableLiveData<java.lang.String> vViewModelMWifiPhoneNumberAndroidxLifecycleMutableLiveDataJavaLangString = null;
        ro.privavel.mydigi.ui.wifi.WiFiViewModel vViewModel = mVViewModel;
        ro.privavel.mydigi.data.model.ui.UiDiagnoseData vViewModelMWifiDiagnoseValue = null;
        androidx.lifecycle.MutableLiveData<ro.privavel.mydigi.data.model.ui.UiDiagnoseData> vViewModelMWifiDiagnoseAndroidxLifecycleMutableLiveDataRoPrivavelMydigiDataModelUiUiDiagnoseData = null;
        int valueDiagnoseId = 0;
        java.lang.String valueDiagnoseMessage = null;
        boolean valueDiagnoseShowButtons = false;
        ro.privavel.mydigi.ui.wifi.WiFiActivityBase vActivity = mVActivity;

        // 0x3b is the union of every bit whose pass needs a LiveData value: both LiveData slots,
        // the view model, the activity and invalidateAll.
        if ((dirtyFlags & 0x3bL) != 0) {


            // 0x29 covers the phone LiveData, the view model and invalidateAll. Registration still
            // runs when the view model is null, passing null, so slot 0 always follows whatever
            // LiveData the current view model holds, and the value then stays null.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (vViewModel != null) {
                        // read vViewModel.mWifiPhoneNumber
                        vViewModelMWifiPhoneNumberAndroidxLifecycleMutableLiveDataJavaLangString = vViewModel.getMWifiPhoneNumber();
                    }
                    updateLiveDataRegistration(0, vViewModelMWifiPhoneNumberAndroidxLifecycleMutableLiveDataJavaLangString);


                    if (vViewModelMWifiPhoneNumberAndroidxLifecycleMutableLiveDataJavaLangString != null) {
                        // read vViewModel.mWifiPhoneNumber.getValue()
                        vViewModelMWifiPhoneNumberValue = vViewModelMWifiPhoneNumberAndroidxLifecycleMutableLiveDataJavaLangString.getValue();
                    }
            }
            // 0x3a is the diagnose mask plus the activity bit. An activity change must also
            // re-read the diagnose value, because both go to setWifiBottomButtons below.
            if ((dirtyFlags & 0x3aL) != 0) {


                    if (vViewModel != null) {
                        // read vViewModel.mWifiDiagnose
                        vViewModelMWifiDiagnoseAndroidxLifecycleMutableLiveDataRoPrivavelMydigiDataModelUiUiDiagnoseData = vViewModel.getMWifiDiagnose();
                    }
                    updateLiveDataRegistration(1, vViewModelMWifiDiagnoseAndroidxLifecycleMutableLiveDataRoPrivavelMydigiDataModelUiUiDiagnoseData);


                    if (vViewModelMWifiDiagnoseAndroidxLifecycleMutableLiveDataRoPrivavelMydigiDataModelUiUiDiagnoseData != null) {
                        // read vViewModel.mWifiDiagnose.getValue()
                        vViewModelMWifiDiagnoseValue = vViewModelMWifiDiagnoseAndroidxLifecycleMutableLiveDataRoPrivavelMydigiDataModelUiUiDiagnoseData.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x3bL) != 0) {

            if ((dirtyFlags & 0x2aL) != 0) {

                    // If the diagnose LiveData or its value is null, the id stays 0, the message
                    // stays null and showButtons stays false. The views receive these defaults.
                    if (vViewModelMWifiDiagnoseValue != null) {
                        // read vViewModel.mWifiDiagnose.getValue().getDiagnoseId()
                        valueDiagnoseId = vViewModelMWifiDiagnoseValue.getDiagnoseId();
                        // read vViewModel.mWifiDiagnose.getValue().getDiagnoseMessage()
                        valueDiagnoseMessage = vViewModelMWifiDiagnoseValue.getDiagnoseMessage();
                        // read vViewModel.mWifiDiagnose.getValue().getDiagnoseShowButtons()
                        valueDiagnoseShowButtons = vViewModelMWifiDiagnoseValue.getDiagnoseShowButtons();
                    }
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // Both image helpers get the same diagnose id and both image views. Only the first
            // argument, the view being bound, differs between the two calls.
            ro.privavel.mydigi.tools.bindings.BindingImageViewKt.setWiFiErrorImageIcon(this.ivError, valueDiagnoseId, this.ivTop, this.ivError);
            ro.privavel.mydigi.tools.bindings.BindingImageViewKt.setWiFiErrorImageIcon(this.ivTop, valueDiagnoseId, this.ivTop, this.ivError);
            ro.privavel.mydigi.tools.bindings.BindingLinearLayoutKt.setWifiLayoutButtons(this.llButtons, valueDiagnoseShowButtons);
            this.tvErrorMessage.setText(valueDiagnoseMessage);
        }
        if ((dirtyFlags & 0x3aL) != 0) {

            // For example, setVActivity sets 0x10. Since 0x10 & 0x3a is non-zero, this block runs,
            // while the 0x2a block above is skipped.
            ro.privavel.mydigi.tools.bindings.BindingLinearLayoutKt.setWifiBottomButtons(this.llBottomContainer, vViewModelMWifiDiagnoseValue, vActivity);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Runs for a phone LiveData change, a new view model or a full invalidation, and
            // pushes the current value into the editable field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumber, vViewModelMWifiPhoneNumberValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on the full-invalidation pass, because the listener objects are final and
            // never change. Only the after-change hook is given, and it feeds edits back through
            // phoneNumberandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneNumberandroidTextAttrChanged);
            this.phoneOk.setOnClickListener(mCallback14);
            this.tvCancel.setOnClickListener(mCallback16);
            this.tvOk.setOnClickListener(mCallback15);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Picks the target by the id each OnClickListener was built with. Each case copies the
        // field to a local before the null check, so a click with no fragment or activity set does
        // nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // vFragment != null
                boolean vFragmentJavaLangObjectNull = false;
                // vFragment
                ro.privavel.mydigi.ui.wifi.fragments.diagnoze.GeneralResponseFragmentBase vFragment = mVFragment;


                vFragmentJavaLangObjectNull = (vFragment) != (null);
                if (vFragmentJavaLangObjectNull) {




                    vFragment.formSwitch();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vActivity
                ro.privavel.mydigi.ui.wifi.WiFiActivityBase vActivity = mVActivity;
                // vActivity != null
                boolean vActivityJavaLangObjectNull = false;


                vActivityJavaLangObjectNull = (vActivity) != (null);
                if (vActivityJavaLangObjectNull) {




                    vActivity.goToMain();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vActivity
                ro.privavel.mydigi.ui.wifi.WiFiActivityBase vActivity = mVActivity;
                // vActivity != null
                boolean vActivityJavaLangObjectNull = false;


                vActivityJavaLangObjectNull = (vActivity) != (null);
                if (vActivityJavaLangObjectNull) {




                    vActivity.goToComplains();
                }
                break;
            }
        }
    }
    // Listeners
    private androidx.databinding.InverseBindingListener phoneNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reverse path for the phone field: on each text edit it reads the field's text and writes
        // it into the view model's phone LiveData. The write is skipped when the view model or
        // that LiveData is null. An observed write comes back through onFieldChange slot 0 as bit
        // 0x1, and the next pass sets the same text back on the field.
        @Override
        public void onChange() {
            // Inverse of vViewModel.mWifiPhoneNumber.getValue()
            java.lang.String phoneNumberandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneNumber);
            // vViewModel != null
            boolean vViewModelJavaLangObjectNull = false;
            // vViewModel.mWifiPhoneNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> vViewModelMWifiPhoneNumber = null;
            // vViewModel
            ro.privavel.mydigi.ui.wifi.WiFiViewModel vViewModel = mVViewModel;



            vViewModelJavaLangObjectNull = (vViewModel) != (null);
            if (vViewModelJavaLangObjectNull) {


                vViewModelMWifiPhoneNumber = vViewModel.getMWifiPhoneNumber();

                if (vViewModelMWifiPhoneNumber != null) {




                    vViewModelMWifiPhoneNumber.setValue(((java.lang.String) phoneNumberandroidTextAttrChanged));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vViewModel.mWifiPhoneNumber
        flag 1 (0x2L): vViewModel.mWifiDiagnose
        flag 2 (0x4L): vFragment
        flag 3 (0x8L): vViewModel
        flag 4 (0x10L): vActivity
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
