/*
 * Concrete binding for the category item; it feeds its two variables into the CustomGalleryView.
 * Each setter stores its value, sets a bit in mDirtyFlags (0x1 for the item, 0x2 for the
 * interface), notifies its property id and requests a rebind, while invalidateAll sets 0x4.
 * executeBindings takes and clears the bits under the lock. If any of the three bits is set, it
 * passes both current values together to BindingCustomGalleryViewKt.setGalleryItem.
 */
package ro.privavel.mydigi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ro.privavel.customviews.gallery.CustomGalleryView;
import ro.privavel.customviews.gallery.binding.BindingCustomGalleryViewKt;
import ro.privavel.customviews.gallery.interfaces.GalleryInterface;
import ro.privavel.customviews.gallery.models.GalleryItem;
import ro.privavel.mydigi.R;

public class ItemMenuDrawerCategoryBindingImpl extends ItemMenuDrawerCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the text view is found by id, in slot 2; slot 0 is the root layout and slot 1 the
        // gallery view, per the casts below.
        sViewsWithIds.put(R.id.textMenuDrawerButton, 2);
    }

    /**
     * Starts with every bit set, so the binding is pending until invalidateAll narrows the flags
     * to 4.
     */
    private long mDirtyFlags = -1L;

    public ItemMenuDrawerCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMenuDrawerCategoryBindingImpl( DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (CustomGalleryView) bindings[1]
            , (TextView) bindings[2]
            );
        this.clButtonContainer.setTag(null);
        this.imageMenuButton.setTag(null);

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
        // 8 and 7 match the ids the setters pass to notifyPropertyChanged; unknown ids return
        // false so the caller knows nothing was set.
        if (8 == variableId) {
            setGalleryItem((GalleryItem) variable);
        }
        else if (7 == variableId) {
            setGalleryInterface((GalleryInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGalleryItem(@Nullable GalleryItem GalleryItem) {
        this.mGalleryItem = GalleryItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setGalleryInterface(@Nullable GalleryInterface GalleryInterface) {
        this.mGalleryInterface = GalleryInterface;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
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
            // Reading and resetting in one locked step means a setter called during the rebind
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GalleryItem galleryItem = mGalleryItem;
        GalleryInterface galleryInterface = mGalleryInterface;
        // 0x7 covers both variable bits and the invalidate bit, so a change to either value
        // rebinds with both. For example, after only setGalleryInterface the flags are 0x2 and 0x2
        // & 0x7 is 2. The adapter then receives the new interface together with the current item,
        // which may still be null.
        long dirtyFlagsLocal = dirtyFlags & 0x7L;


        if (dirtyFlagsLocal != 0) {
            BindingCustomGalleryViewKt.setGalleryItem(this.imageMenuButton, galleryItem, galleryInterface);
        }
    }
}
