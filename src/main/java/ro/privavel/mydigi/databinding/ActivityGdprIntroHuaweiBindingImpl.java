/*
 * Binds the Huawei GDPR intro screen to a GdprIntroActivityBase. The constructor maps a 5-slot
 * view array, passes four views to the base class and keeps the root ScrollView. executeBindings
 * acts only on bit 0x2 from invalidateAll, attaching the accept button's listener and justifying
 * the text. A click reaches _internalCallbackOnClick, which calls goToMain on the activity current
 * at that moment. mDirtyFlags is read and cleared under the object's lock.
 */
package ro.privavel.mydigi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ro.privavel.mydigi.R;

public class ActivityGdprIntroHuaweiBindingImpl extends ActivityGdprIntroHuaweiBinding implements ro.privavel.mydigi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.topLogoBar, 3);
        sViewsWithIds.put(R.id.main_privacy_dialog_title, 4);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public ActivityGdprIntroHuaweiBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, 0 to 4, matching the highest slot mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityGdprIntroHuaweiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor: the button is slot 2, the text is slot 1,
        // the title is slot 4 and the logo is slot 3.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        this.mainPrivacyDialogAccept.setTag(null);
        this.mainPrivacyDialogText1.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new ro.privavel.mydigi.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, the bit that executeBindings acts on.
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
        // 21 matches notifyPropertyChanged's ID. Other IDs return false.
        if (21 == variableId) {
            setVActivity((ro.privavel.mydigi.ui.gdpr.intro.GdprIntroActivityBase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVActivity(@Nullable ro.privavel.mydigi.ui.gdpr.intro.GdprIntroActivityBase VActivity) {
        this.mVActivity = VActivity;
        synchronized(this) {
            // Bit 0x1 is not tested by executeBindings, so the rebind changes nothing visible. The
            // listener reads the activity when clicked.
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
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock keeps concurrent updates from being lost.
            mDirtyFlags = 0;
        }
        ro.privavel.mydigi.ui.gdpr.intro.GdprIntroActivityBase vActivity = mVActivity;

        // This runs only after invalidateAll, which the constructor calls once.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mainPrivacyDialogAccept.setOnClickListener(mCallback17);
            ro.privavel.mydigi.tools.bindings.BindingTextViewKt.setTextJustificationMode(this.mainPrivacyDialogText1, true);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity.vActivity
        ro.privavel.mydigi.ui.gdpr.intro.GdprIntroActivityBase vActivity = mVActivity;
        // activity.vActivity != null
        boolean vActivityJavaLangObjectNull = false;



        // If no activity is set, a click does nothing.
        vActivityJavaLangObjectNull = (vActivity) != (null);
        if (vActivityJavaLangObjectNull) {




            vActivity.goToMain();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vActivity
        flag 1 (0x2L): null
    flag mapping end*/
}
