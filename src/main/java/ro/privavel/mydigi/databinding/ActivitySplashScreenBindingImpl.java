/*
 * Maps the splash layout's views and holds the activity variable without binding anything to it.
 * setVActivity stores the value and notifies property 21 but marks no flag, invalidateAll sets
 * 0x2, and executeBindings only reads and clears the flags. hasPendingBindings therefore stays
 * true from construction until the first pass clears the flags.
 */
package ro.privavel.mydigi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ro.privavel.mydigi.R;

/**
 * No expression is bound: the activity variable is only held, the views are looked up by id.
 */
public class ActivitySplashScreenBindingImpl extends ActivitySplashScreenBinding  {

    /**
     * There are no included layouts, so only the ids below and the root are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Both views are found by id, the logo into slot 1 and the progress bar into slot 2; the
        // root is slot 0.
        sViewsWithIds.put(R.id.logoImageView, 1);
        sViewsWithIds.put(R.id.loadingBarSplash, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings returns a 3-slot array that the private constructor casts into the views.
     */
    public ActivitySplashScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySplashScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, since no LiveData or observable is registered.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // The root layout is kept only so that its binding tag can be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full invalidate; no expression reads it, so the pass only clears
                // it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This is true from construction until executeBindings clears the flags, since
        // setVActivity never sets any.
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
        // Only id 21, the activity, belongs to this layout; every other id returns false.
        if (21 == variableId) {
            setVActivity((ro.privavel.mydigi.ui.splash.SplashActivityBase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVActivity(@Nullable ro.privavel.mydigi.ui.splash.SplashActivityBase VActivity) {
        // No flag is set and no rebind is requested, because executeBindings reads no variable; a
        // new activity leaves the views unchanged.
        this.mVActivity = VActivity;
        notifyPropertyChanged(21);
    }

    /**
     * Nothing is observed, so no change can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags under the lock is the whole pass; it is what makes hasPendingBindings
     * return false afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vActivity
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
