/*
 * Binds the Google GDPR intro screen to a GdprIntroActivityBase. The constructor maps a 9-slot
 * array of views, hands seven of them to the base class and keeps the root ScrollView and an
 * ID-less text view privately. executeBindings does real work only when bit 0x2 from invalidateAll
 * is set. It then attaches the two button listeners, justifies both texts and builds the partly
 * hyperlinked text. Two click callbacks share _internalCallbackOnClick, which uses the source ID
 * to call goToMain for accept or goToGdprDetails for modify on the current activity. mDirtyFlags
 * is guarded by the object's lock.
 */
package ro.privavel.mydigi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ro.privavel.mydigi.R;

public class ActivityGdprIntroGoogleBindingImpl extends ActivityGdprIntroGoogleBinding implements ro.privavel.mydigi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.topLogoBar, 6);
        sViewsWithIds.put(R.id.mainContent, 7);
        sViewsWithIds.put(R.id.main_privacy_dialog_title, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ActivityGdprIntroGoogleBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, 0 to 8, covering the highest slot that sViewsWithIds assigns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityGdprIntroGoogleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the base constructor. For example, the accept button is slot 4 and
        // the modify button is slot 3, so they are the second and third view arguments.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            );
        this.mainPrivacyDialogAccept.setTag(null);
        this.mainPrivacyDialogModific.setTag(null);
        this.mainPrivacyDialogText1.setTag(null);
        this.mainPrivacyDialogText2.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 5 has no layout ID and is kept only here, to receive the hyperlinked text in
        // executeBindings.
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ro.privavel.mydigi.generated.callback.OnClickListener(this, 2);
        mCallback4 = new ro.privavel.mydigi.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, setting the only bit that executeBindings acts on.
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
        // 21 matches the ID used in notifyPropertyChanged. Other IDs return false.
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
            // This sets bit 0x1, which executeBindings does not test. An activity change therefore
            // triggers a bind pass with no visible effect, and the listeners pick up the new
            // activity at click time.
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
            // Copies and clears the flags under the lock so that concurrent setters schedule a new
            // pass instead of being lost.
            mDirtyFlags = 0;
        }
        ro.privavel.mydigi.ui.gdpr.intro.GdprIntroActivityBase vActivity = mVActivity;

        // This runs only after invalidateAll, including the one the constructor makes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mainPrivacyDialogAccept.setOnClickListener(mCallback5);
            this.mainPrivacyDialogModific.setOnClickListener(mCallback4);
            ro.privavel.mydigi.tools.bindings.BindingTextViewKt.setTextJustificationMode(this.mainPrivacyDialogText1, true);
            ro.privavel.mydigi.tools.bindings.BindingTextViewKt.setTextJustificationMode(this.mainPrivacyDialogText2, true);
            // The three resource strings are resolved from mboundView5's resources at each full
            // bind and then handed to setPartiallyHyperlinkTextView.
            ro.privavel.mydigi.tools.bindings.BindingTextViewKt.setPartiallyHyperlinkTextView(this.mboundView5, this.mboundView5.getResources().getString(R.string.business_analyst_text), this.mboundView5.getResources().getString(R.string.business_analyst_link), this.mboundView5.getResources().getString(R.string.business_analyst_url));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An unknown source ID matches no case and is ignored.
        switch (sourceId) {
            case 2: {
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


                break;
            }
            case 1: {
                // localize variables for thread safety
                // activity.vActivity
                ro.privavel.mydigi.ui.gdpr.intro.GdprIntroActivityBase vActivity = mVActivity;
                // activity.vActivity != null
                boolean vActivityJavaLangObjectNull = false;



                vActivityJavaLangObjectNull = (vActivity) != (null);
                if (vActivityJavaLangObjectNull) {




                    vActivity.goToGdprDetails();
                }


                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vActivity
        flag 1 (0x2L): null
    flag mapping end*/
}
