/*
 * Concrete binding for item_menu_group_viewpager. It maps two views, the root LinearLayout and the
 * pager, and has no variables or observed fields. The dirty flag only records whether a pass is
 * pending, and executeBindings just clears it. The pager's own content is left entirely to the
 * code holding the binding.
 */
package ro.privavel.mydigi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import ro.privavel.mydigi.R;

/**
 * Group pager binding with nothing bindable; the pager is found by its id at slot 1.
 */
public class ItemMenuGroupViewpagerBindingImpl extends ItemMenuGroupViewpagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The pager is found by its id, not by a binding tag.
        sViewsWithIds.put(R.id.vpContainer, 1);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Set to -1 so the binding counts as pending until the first pass; invalidateAll in the
     * constructor replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public ItemMenuGroupViewpagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the pager at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMenuGroupViewpagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ViewPager2) bindings[1]
            );
        // The root is kept privately; only the pager is exposed through the base type.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding pending; executeBindings tests no particular
                // bit.
                mDirtyFlags = 1;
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
        // Every id is reported as set and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on a variable, so the pass only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
