/*
 * Binds a loading panel (a root LinearLayout, a ProgressBar and a TextView) to two nullable
 * variables, showLoading and showText. Each setter stores its value, sets one bit in mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits under the lock and
 * pushes only the affected values to the views. Bit 0x1 marks showLoading, 0x2 marks showText, and
 * 0x4, set by invalidateAll, forces both to be rebound.
 */
package ro.privavel.mydigi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ro.privavel.mydigi.R;
import ro.privavel.mydigi.tools.bindings.BindingLinearLayoutKt;

public class IncludeWifiLoadingLayoutBindingImpl extends IncludeWifiLoadingLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lpiLoading, 2);
    }

    /**
     * Every bit starts set, so the binding counts as pending until the constructor's invalidateAll
     * narrows the flags to 4.
     */
    private long mDirtyFlags = -1L;

    public IncludeWifiLoadingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots, 0 to 2, matching the three casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeWifiLoadingLayoutBindingImpl( DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ProgressBar) bindings[2]
            , (TextView) bindings[1]
            );
        this.llLoading.setTag(null);
        this.tvLoading.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4;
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
        // 19 and 20 are the same ids the setters pass to notifyPropertyChanged; any other id is
        // reported as not handled by returning false.
        if (19 == variableId) {
            setShowLoading((Boolean) variable);
        }
        else if (20 == variableId) {
            setShowText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowLoading(@Nullable Boolean ShowLoading) {
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setShowText(@Nullable String ShowText) {
        this.mShowText = ShowText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter that runs during the
        // rebind sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean showLoading = mShowLoading;
        String showText = mShowText;
        long dirtyFlagsLocal = dirtyFlags & 0x6L;


        // Mask 0x5 is the showLoading bit plus the invalidateAll bit. After only setShowText the
        // flags are 0x2: 0x2 & 0x5 is 0, so the layout is left alone, while 0x2 & 0x6 is 2, so the
        // text is rebound.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingLinearLayoutKt.setLoadingLayout(this.llLoading, showLoading);
        }
        if (dirtyFlagsLocal != 0) {
            TextViewBindingAdapter.setText(this.tvLoading, showText);
        }
    }
}
