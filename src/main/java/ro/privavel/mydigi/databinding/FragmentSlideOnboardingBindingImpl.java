/*
 * Copies the image resource and the title of an OnBoardingItem into the slide's ImageView and
 * TextView. Setting the item sets flag 0 and requests a rebind. When either flag is set,
 * executeBindings takes the flags under the lock, then reads and applies both values. The item is
 * read once per pass and is not observed for later changes.
 */
package ro.privavel.mydigi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The slide's image and title follow the bound item; a null item binds image 0 and empty text.
 */
public class FragmentSlideOnboardingBindingImpl extends FragmentSlideOnboardingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentSlideOnboardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two tagged views, found without any id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSlideOnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's binding tag is cleared once it has been resolved into its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) lies within the 0x3 mask below, so the first pass sets the image
                // and text even before any item is set.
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
        // 24 is the only accepted variable id; any other id is ignored and returns false.
        if (24 == variableId) {
            setVOnbItem((ro.privavel.mydigi.data.model.internal.OnBoardingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVOnbItem(@Nullable ro.privavel.mydigi.data.model.internal.OnBoardingItem VOnbItem) {
        this.mVOnbItem = VOnbItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item is not observable here, so changes inside it go unseen until setVOnbItem is
        // called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the item is null: image resource 0 and a null title.
        int vOnbItemMImage = 0;
        java.lang.String vOnbItemMTitle = null;
        ro.privavel.mydigi.data.model.internal.OnBoardingItem vOnbItem = mVOnbItem;

        // Example: after setVOnbItem alone, dirtyFlags is 0x1 and 0x1 & 0x3 is non-zero, so both
        // values are read again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vOnbItem != null) {
                    // read vOnbItem.mImage
                    vOnbItemMImage = vOnbItem.getMImage();
                    // read vOnbItem.mTitle
                    vOnbItemMTitle = vOnbItem.getMTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView1.setImageResource(vOnbItemMImage);
            // The title goes through the data binding text adapter, and a null title is handed to
            // it unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vOnbItemMTitle);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vOnbItem
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
