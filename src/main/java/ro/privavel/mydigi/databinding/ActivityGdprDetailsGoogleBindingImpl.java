/*
 * Binds the Google GDPR details screen to a GdprDetailsActivityBase. mapBindings fills a 19-slot
 * array from the view tree, and the constructor passes those views to the base binding.
 * executeBindings then applies work according to two dirty bits. Bit 0x1 is set when the activity
 * variable changes. Bit 0x2 is set by invalidateAll. Either bit reruns the three checkbox
 * bindings, but only 0x2 reruns the one-time setup of text justification and the save button's
 * listener. A save click goes through _internalCallbackOnClick to setSavePrivacy on whatever
 * activity is current. mDirtyFlags is shared by the setters and executeBindings and is only read
 * or changed under the object's lock.
 */
package ro.privavel.mydigi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ro.privavel.mydigi.R;

public class ActivityGdprDetailsGoogleBindingImpl extends ActivityGdprDetailsGoogleBinding implements ro.privavel.mydigi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.topLogoBar, 9);
        sViewsWithIds.put(R.id.detail_privacy_necesar_title, 10);
        sViewsWithIds.put(R.id.detail_privacy_necesar_checkbox, 11);
        sViewsWithIds.put(R.id.checkbox_necesar, 12);
        sViewsWithIds.put(R.id.detail_privacy_analytics_title, 13);
        sViewsWithIds.put(R.id.detail_privacy_analytics_checkbox, 14);
        sViewsWithIds.put(R.id.detail_privacy_crashlytics_title, 15);
        sViewsWithIds.put(R.id.detail_privacy_crashlytics_checkbox, 16);
        sViewsWithIds.put(R.id.detail_privacy_performance_title, 17);
        sViewsWithIds.put(R.id.detail_privacy_performance_checkbox, 18);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ActivityGdprDetailsGoogleBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, slots 0 to 18, so it must cover the highest slot
        // in sViewsWithIds (18).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityGdprDetailsGoogleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which is why
        // onFieldChange returns false. The casts must follow the base constructor's parameter
        // order. For example, slot 12, which sViewsWithIds assigns to checkbox_necesar, is the
        // third view argument.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[9]
            );
        // Clears the tag each bound view carried so that it no longer holds a binding marker once
        // it has been mapped.
        this.checkboxAnalytics.setTag(null);
        this.checkboxCrashlytics.setTag(null);
        this.checkboxPerformance.setTag(null);
        this.detailPrivacyAnalyticsText.setTag(null);
        this.detailPrivacyCrashlyticsText.setTag(null);
        this.detailPrivacyDialogSalvare.setTag(null);
        this.detailPrivacyNecesarText.setTag(null);
        this.detailPrivacyPerformanceText.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later lookup on the same view can find
        // it.
        setRootTag(root);
        // listeners
        mCallback6 = new ro.privavel.mydigi.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind. The constructor's invalidateAll overwrites the all-ones
        // starting value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x2 alone is enough to run every block of
                // executeBindings, because the checkbox block tests the mask 0x3, which includes
                // 0x2.
                mDirtyFlags = 0x2L;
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
        // 21 is the same variable ID that setVActivity passes to notifyPropertyChanged. Any other
        // ID returns false so that the caller knows the variable does not belong to this binding.
        if (21 == variableId) {
            setVActivity((ro.privavel.mydigi.ui.gdpr.details.GdprDetailsActivityBase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVActivity(@Nullable ro.privavel.mydigi.ui.gdpr.details.GdprDetailsActivityBase VActivity) {
        // The field is written before the dirty bit is set, so the bind pass that the bit triggers
        // reads the new activity.
        this.mVActivity = VActivity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock: a setter that runs during this pass sets fresh bits
            // and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ro.privavel.mydigi.ui.gdpr.details.GdprDetailsActivityBase vActivity = mVActivity;

        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {

                    // Each checkbox gets its own key string and the current activity. The activity
                    // may be null if setVActivity(null) was called.
                    ro.privavel.mydigi.tools.bindings.BindingCheckBoxKt.setCheckBox(this.checkboxAnalytics, "data_analytics", vActivity);
                    ro.privavel.mydigi.tools.bindings.BindingCheckBoxKt.setCheckBox(this.checkboxCrashlytics, "data_crashlytics", vActivity);
                    ro.privavel.mydigi.tools.bindings.BindingCheckBoxKt.setCheckBox(this.checkboxPerformance, "data_performance", vActivity);
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            ro.privavel.mydigi.tools.bindings.BindingTextViewKt.setTextJustificationMode(this.detailPrivacyAnalyticsText, true);
            ro.privavel.mydigi.tools.bindings.BindingTextViewKt.setTextJustificationMode(this.detailPrivacyCrashlyticsText, true);
            // The listener is attached only on full invalidation. mCallback6 is fixed and reads
            // mVActivity at click time, so changing the activity needs no reattachment.
            this.detailPrivacyDialogSalvare.setOnClickListener(mCallback6);
            ro.privavel.mydigi.tools.bindings.BindingTextViewKt.setTextJustificationMode(this.detailPrivacyNecesarText, true);
            ro.privavel.mydigi.tools.bindings.BindingTextViewKt.setTextJustificationMode(this.detailPrivacyPerformanceText, true);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity.vActivity
        ro.privavel.mydigi.ui.gdpr.details.GdprDetailsActivityBase vActivity = mVActivity;
        // activity.vActivity != null
        boolean vActivityJavaLangObjectNull = false;



        // A click before an activity is set, or after it has been set to null, does nothing.
        vActivityJavaLangObjectNull = (vActivity) != (null);
        if (vActivityJavaLangObjectNull) {




            vActivity.setSavePrivacy();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vActivity
        flag 1 (0x2L): null
    flag mapping end*/
}
