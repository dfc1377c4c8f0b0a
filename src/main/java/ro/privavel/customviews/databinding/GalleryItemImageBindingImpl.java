/*
 * Binds a gallery item layout whose root ConstraintLayout holds one image view. The image is
 * loaded from imageUrl and fromLocal, and taps are reported to a gallery interface along with the
 * item and its position. Setters store a value, set a bit in mDirtyFlags under the lock and
 * request a rebind. executeBindings takes the bits and clears them, then updates only the image,
 * plus the click listener on a full refresh. Bit 0x40 means full refresh and is part of every
 * mask, while galleryItem, photoPosition and the interface are read only by the tap handler.
 */
package ro.privavel.customviews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ro.privavel.customviews.BR;

public class GalleryItemImageBindingImpl extends GalleryItemImageBinding implements ro.privavel.customviews.generated.callback.OnClickListener.Listener {

    /**
     * Null: there are no included layouts and no id-only views, so mapping relies on binding tags
     * alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built once in the constructor and attached only on a full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flags, see the flag mapping below
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Takes the pending bits and clears them under the lock; bits that a setter sets during this
     * pass stay for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Snapshot of the fields; galleryItem, photoPosition and the interface are copied here but
        // no view update below uses them.
        ro.privavel.customviews.gallery.models.GalleryItem galleryItem = mGalleryItem;
        java.lang.Integer photoPosition = mPhotoPosition;
        java.lang.String imageUrl = mImageUrl;
        ro.privavel.customviews.gallery.interfaces.GalleryAdapterInterface galleryAdapterInterface = mGalleryAdapterInterface;
        java.lang.Boolean fromLocal = mFromLocal;
        // The default false is only read inside a block guarded by the same mask.
        boolean androidxDatabindingViewDataBindingSafeUnboxFromLocal = false;

        // 0x68 is imageUrl (0x8), fromLocal (0x20) and full refresh (0x40). setPhotoPosition sets
        // 0x4, and 0x4 & 0x68 is 0, so a position change alone reloads nothing.
        if ((dirtyFlags & 0x68L) != 0) {


                // read ViewDataBinding.safeUnbox(fromLocal)
                androidxDatabindingViewDataBindingSafeUnboxFromLocal = ViewDataBinding.safeUnbox(fromLocal);
        }
        // The listener never changes, so only the full-refresh bit attaches it; that bit comes
        // from the initial all-ones value and from invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {

            this.sdvGalleryImage.setOnClickListener(mCallback3);
        }
        // Both inputs are applied together, so a change to either one reloads the image with both
        // current values.
        if ((dirtyFlags & 0x68L) != 0) {

            ro.privavel.customviews.gallery.binding.BindingZoomableImageViewKt.setZoomableImageView(this.sdvGalleryImage, imageUrl, androidxDatabindingViewDataBindingSafeUnboxFromLocal);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // galleryItem
        ro.privavel.customviews.gallery.models.GalleryItem galleryItem = mGalleryItem;
        // photoPosition
        java.lang.Integer photoPosition = mPhotoPosition;
        // galleryAdapterInterface
        ro.privavel.customviews.gallery.interfaces.GalleryAdapterInterface galleryAdapterInterface = mGalleryAdapterInterface;
        // fromLocal
        java.lang.Boolean fromLocal = mFromLocal;
        // galleryAdapterInterface != null
        boolean galleryAdapterInterfaceJavaLangObjectNull = false;



        // With no interface, the tap is ignored.
        galleryAdapterInterfaceJavaLangObjectNull = (galleryAdapterInterface) != (null);
        if (galleryAdapterInterfaceJavaLangObjectNull) {



            // The arguments are read at tap time, so the latest galleryItem and photoPosition are
            // reported even though no rebind used them; any of the three arguments may be null.
            galleryAdapterInterface.onImageTapGallery(galleryItem, photoPosition, fromLocal);
        }
    }

    /**
     * mapBindings collects two views: index 0 is the root layout and index 1 the image.
     */
    public GalleryItemImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private GalleryItemImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observable variables.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tags that were used to find the views during mapping.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sdvGalleryImage.setTag(null);
        // Registers this binding on the root view.
        setRootTag(root);
        // listeners
        mCallback3 = new ro.privavel.customviews.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind.
        invalidateAll();
    }

    /**
     * Sets only 0x40, which every mask includes, so every step runs on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Pending while any bit is set.
     */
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
     * Nothing is observed, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Dispatches by BR id. An unknown id returns false, and a value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.galleryItem == variableId) {
            setGalleryItem((ro.privavel.customviews.gallery.models.GalleryItem) variable);
        }
        else if (BR.caption == variableId) {
            setCaption((java.lang.String) variable);
        }
        else if (BR.photoPosition == variableId) {
            setPhotoPosition((java.lang.Integer) variable);
        }
        else if (BR.imageUrl == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (BR.galleryAdapterInterface == variableId) {
            setGalleryAdapterInterface((ro.privavel.customviews.gallery.interfaces.GalleryAdapterInterface) variable);
        }
        else if (BR.fromLocal == variableId) {
            setFromLocal((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No binding step tests bit 0x1; the item is read only when the image is tapped.
     */
    @Override
    public void setGalleryItem(@Nullable ro.privavel.customviews.gallery.models.GalleryItem GalleryItem) {
        this.mGalleryItem = GalleryItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.galleryItem);
        super.requestRebind();
    }
    /**
     * Only stores the value: no bit is set, no change notification is sent and no rebind is
     * requested.
     */
    @Override
    public void setCaption(@Nullable java.lang.String Caption) {
        this.mCaption = Caption;
    }
    /**
     * Bit 0x4 reaches no view update; the position is read only on tap.
     */
    @Override
    public void setPhotoPosition(@Nullable java.lang.Integer PhotoPosition) {
        this.mPhotoPosition = PhotoPosition;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.photoPosition);
        super.requestRebind();
    }
    /**
     * 0x8 is in the image mask, so a new URL reloads the image on the next pass.
     */
    @Override
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }
    /**
     * No binding step tests bit 0x10; the interface is only read by the tap handler.
     */
    @Override
    public void setGalleryAdapterInterface(@Nullable ro.privavel.customviews.gallery.interfaces.GalleryAdapterInterface GalleryAdapterInterface) {
        this.mGalleryAdapterInterface = GalleryAdapterInterface;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.galleryAdapterInterface);
        super.requestRebind();
    }
    /**
     * 0x20 is in the image mask too, so switching the source reloads the image with the current
     * URL.
     */
    @Override
    public void setFromLocal(@Nullable java.lang.Boolean FromLocal) {
        this.mFromLocal = FromLocal;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.fromLocal);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): galleryItem
        flag 1 (0x2L): caption
        flag 2 (0x4L): photoPosition
        flag 3 (0x8L): imageUrl
        flag 4 (0x10L): galleryAdapterInterface
        flag 5 (0x20L): fromLocal
        flag 6 (0x40L): null
    flag mapping end*/
}
