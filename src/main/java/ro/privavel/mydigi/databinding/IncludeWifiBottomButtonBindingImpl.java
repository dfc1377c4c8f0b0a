/*
 * Fills one bottom-button row from a UiDiagnoseData.BottomItem, and opens that item's URL through
 * the activity when the row is tapped. Each setter marks a bit in mDirtyFlags and asks for a
 * rebind. executeBindings pushes the icon, visibility and label only when the item bit or the
 * full-invalidation bit is set. The click listener is attached once, on the first pass. It reads
 * the activity and the item at click time, so later changes to either take effect without
 * re-attaching it.
 */
package ro.privavel.mydigi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ro.privavel.mydigi.R;

public class IncludeWifiBottomButtonBindingImpl extends IncludeWifiBottomButtonBinding implements ro.privavel.mydigi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The arrow icon and divider have ids but no expressions, so they take slots 3 and 4 after
        // the three tagged views. That gives the five slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBottomArrowIcon, 3);
        sViewsWithIds.put(R.id.vBottomLine, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public IncludeWifiBottomButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncludeWifiBottomButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, because nothing here is a LiveData or observable; onFieldChange
        // therefore has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.ivBottomIcon.setTag(null);
        // The base class has no field for the root layout, so it is kept here as mboundView0 for
        // the visibility helper and the click listener.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBottomText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ro.privavel.mydigi.generated.callback.OnClickListener(this, 1);
        // invalidateAll sets only bit 0x4, which both masks in executeBindings (0x6 and 0x4)
        // contain. The first pass therefore fills every view and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Sets a variable by numeric id. An unknown id returns false, and a value of the wrong type
     * throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setVActivity((ro.privavel.mydigi.ui.wifi.WiFiActivityBase) variable);
        }
        else if (28 == variableId) {
            setVWifiDiagnoseBottomItem((ro.privavel.mydigi.data.model.ui.UiDiagnoseData.BottomItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is in no mask checked by executeBindings, so a new activity redraws nothing; it is
     * read only when the row is clicked.
     */
    public void setVActivity(@Nullable ro.privavel.mydigi.ui.wifi.WiFiActivityBase VActivity) {
        this.mVActivity = VActivity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls in mask 0x6. For example, with flags 0x2, 0x2 & 0x6 = 0x2, so the next pass
     * refreshes the icon, visibility and label.
     */
    public void setVWifiDiagnoseBottomItem(@Nullable ro.privavel.mydigi.data.model.ui.UiDiagnoseData.BottomItem VWifiDiagnoseBottomItem) {
        this.mVWifiDiagnoseBottomItem = VWifiDiagnoseBottomItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the setters' lock means a setter call made during the
        // pass sets bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String diagnoseTextBottom = null;
        ro.privavel.mydigi.ui.wifi.WiFiActivityBase vActivity = mVActivity;
        boolean diagnoseShowBottom = false;
        int diagnoseIdIcon = 0;
        ro.privavel.mydigi.data.model.ui.UiDiagnoseData.BottomItem vWifiDiagnoseBottomItem = mVWifiDiagnoseBottomItem;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null item leaves the text null, visibility false and the icon id 0, and these
                // defaults are sent to the views.
                if (vWifiDiagnoseBottomItem != null) {
                    // read vWifiDiagnoseBottomItem.diagnoseTextBottom
                    diagnoseTextBottom = vWifiDiagnoseBottomItem.getDiagnoseTextBottom();
                    // read vWifiDiagnoseBottomItem.diagnoseShowBottom
                    diagnoseShowBottom = vWifiDiagnoseBottomItem.getDiagnoseShowBottom();
                    // read vWifiDiagnoseBottomItem.diagnoseIdIcon
                    diagnoseIdIcon = vWifiDiagnoseBottomItem.getDiagnoseIdIcon();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ro.privavel.mydigi.tools.bindings.BindingImageViewKt.setWifiBottomIcon(this.ivBottomIcon, diagnoseIdIcon);
            ro.privavel.mydigi.tools.bindings.BindingContraintLayoutKt.setShowBotomButton(this.mboundView0, diagnoseShowBottom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBottomText, diagnoseTextBottom);
        }
        // Runs only on the full-invalidation pass, since the listener object is final and never
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vActivity
        ro.privavel.mydigi.ui.wifi.WiFiActivityBase vActivity = mVActivity;
        // vActivity != null
        boolean vActivityJavaLangObjectNull = false;
        // vWifiDiagnoseBottomItem
        ro.privavel.mydigi.data.model.ui.UiDiagnoseData.BottomItem vWifiDiagnoseBottomItem = mVWifiDiagnoseBottomItem;
        // vWifiDiagnoseBottomItem != null
        boolean vWifiDiagnoseBottomItemJavaLangObjectNull = false;
        // vWifiDiagnoseBottomItem.diagnoseUrlBottom
        java.lang.String vWifiDiagnoseBottomItemDiagnoseUrlBottom = null;
        // vWifiDiagnoseBottomItem.diagnoseTextBottom
        java.lang.String vWifiDiagnoseBottomItemDiagnoseTextBottom = null;


        // Acts only when both the activity and the item are non-null; otherwise the tap is
        // ignored. The URL and label passed on are read from the item as it is at click time.
        vActivityJavaLangObjectNull = (vActivity) != (null);
        vWifiDiagnoseBottomItemJavaLangObjectNull = (vWifiDiagnoseBottomItem) != (null);
        if ((vActivityJavaLangObjectNull) && (vWifiDiagnoseBottomItemJavaLangObjectNull)) {


            vWifiDiagnoseBottomItemDiagnoseUrlBottom = vWifiDiagnoseBottomItem.getDiagnoseUrlBottom();
            vWifiDiagnoseBottomItemDiagnoseTextBottom = vWifiDiagnoseBottomItem.getDiagnoseTextBottom();

            vActivity.goToErrorBottomUrl(vWifiDiagnoseBottomItemDiagnoseUrlBottom, vWifiDiagnoseBottomItemDiagnoseTextBottom);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vActivity
        flag 1 (0x2L): vWifiDiagnoseBottomItem
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
