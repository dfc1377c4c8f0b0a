/*
 * Binds one drawer subcategory row from two nullable variables, isVisible and labelColor. Each
 * setter stores its value, sets its dirty bit (0x1 or 0x2) and requests a rebind. A full
 * invalidation sets 0x4. On the next pass, executeBindings takes a snapshot of the bits and uses
 * masks to decide which of the two tint adapters to call. No observable fields are registered, so
 * only setter calls or invalidateAll cause a refresh; changes made elsewhere to a value already
 * passed in do not.
 */
package ro.privavel.mydigi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ro.privavel.mydigi.R;
import ro.privavel.mydigi.tools.bindings.BindingImageViewKt;
import ro.privavel.mydigi.tools.bindings.BindingTextViewKt;

/**
 * Drawer subcategory binding; isVisible drives the arrow, and together with labelColor the label
 * colour.
 */
public class ItemMenuDrawerSubcategoryBindingImpl extends ItemMenuDrawerSubcategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The arrow (slot 1) and the label (slot 2) are found by binding tags; the row and the
        // children container only by id.
        sViewsWithIds.put(R.id.llLineContainer, 3);
        sViewsWithIds.put(R.id.lytContainer, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending from construction; the
     * constructor's invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemMenuDrawerSubcategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array. Tagged views go into their tag's slot, and the two
        // views listed in sViewsWithIds go into slots 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMenuDrawerSubcategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[2]
            );
        // The layout tags were only needed to find these views in mapBindings, so they are
        // cleared; setRootTag then ties the root to this binding.
        this.ivLeftArrow.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtButton.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so the arrow and label are tinted even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The single bit 0x4 passes both masks in
                // executeBindings, so both views are refreshed.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so a caller setting variables by id can tell they were not
        // taken. A value of the wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        // Ids 11 and 12 are BR.isVisible and BR.labelColor.
        if (11 == variableId) {
            setIsVisible((java.lang.Boolean) variable);
        }
        else if (12 == variableId) {
            setLabelColor((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsVisible(@Nullable java.lang.Boolean IsVisible) {
        // The value is stored before the dirty bit is set, so the pass triggered by requestRebind
        // reads the new value.
        this.mIsVisible = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells any callbacks registered on this binding that property 11 changed.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setLabelColor(@Nullable java.lang.String LabelColor) {
        this.mLabelColor = LabelColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed under the lock. A setter running during this pass then
        // sets fresh bits and schedules another pass instead of having its change erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isVisible = mIsVisible;
        java.lang.String labelColor = mLabelColor;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsVisible = false;

        // Mask 0x5 is the isVisible bit plus the all bit. For example, setLabelColor alone leaves
        // 0x2, which fails here, so the arrow is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null isVisible unboxes to false, so the arrow starts in the closed state.
                androidxDatabindingViewDataBindingSafeUnboxIsVisible = androidx.databinding.ViewDataBinding.safeUnbox(isVisible);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // Gets the unboxed flag, so a null isVisible and false tint the arrow alike.
            BindingImageViewKt.setUpImageViewTint(this.ivLeftArrow, androidxDatabindingViewDataBindingSafeUnboxIsVisible);
        }
        // 0x7 covers both variables and the all bit: the label colour depends on both.
        if ((dirtyFlags & 0x7L) != 0) {
            // Gets the boxed isVisible, null included, together with the colour string. For
            // example, flags 0x2 from setLabelColor pass 0x7, so only the label is retinted.
            BindingTextViewKt.setUpTextViewTint(this.txtButton, isVisible, labelColor);
        }
    }
}
