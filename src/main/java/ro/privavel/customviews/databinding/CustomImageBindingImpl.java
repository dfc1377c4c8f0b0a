/*
 * Binds a layout made of a root ConstraintLayout, a caption text view and an image view to five
 * variables, and routes taps on the image to a gallery interface. Each setter stores its value,
 * sets its bit in mDirtyFlags under the object lock and requests a rebind. executeBindings later
 * takes all the bits and clears them in one step, then reapplies only the view updates whose bits
 * are set. Bit 0x20 stands for a full refresh and is part of every mask, so invalidateAll in the
 * constructor pushes every value and attaches the click listener. The tap handler reads the fields
 * directly, so the interface needs no view update.
 */
package ro.privavel.customviews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ro.privavel.customviews.BR;

/**
 * Acts as its own click target: the callback object built in the constructor forwards taps to
 * _internalCallbackOnClick.
 */
public class CustomImageBindingImpl extends CustomImageBinding implements ro.privavel.customviews.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts and no extra id-only views for mapBindings
     * to collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once and attached on a full refresh; the same object stays on the view across
     * rebinds.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // dirty flags, see the flag mapping below
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Runs when a requested rebind fires. The pending bits are swapped out under the lock, so a
     * setter called during this pass starts a fresh set for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields to locals so every step of this pass works with the same values.
        String caption = mCaption;
        java.lang.String imageUrl = mImageUrl;
        java.lang.Boolean fromLocal = mFromLocal;
        java.lang.Integer captionPadding = mCaptionPadding;
        ro.privavel.customviews.gallery.interfaces.GalleryAdapterInterface galleryAdapterInterface = mGalleryAdapterInterface;
        // These defaults are only read inside blocks guarded by the same masks that compute them,
        // so a default never reaches a view on its own.
        int androidxDatabindingViewDataBindingSafeUnboxCaptionPadding = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxFromLocal = false;

        // 0x26 is imageUrl (0x2), fromLocal (0x4) and full refresh (0x20); safeUnbox turns a null
        // Boolean into false.
        if ((dirtyFlags & 0x26L) != 0) {


                // read ViewDataBinding.safeUnbox(fromLocal)
                androidxDatabindingViewDataBindingSafeUnboxFromLocal = ViewDataBinding.safeUnbox(fromLocal);
        }
        // 0x28 is captionPadding (0x8) plus full refresh; a null padding unboxes to 0.
        if ((dirtyFlags & 0x28L) != 0) {


                // read ViewDataBinding.safeUnbox(captionPadding)
                androidxDatabindingViewDataBindingSafeUnboxCaptionPadding = ViewDataBinding.safeUnbox(captionPadding);
        }
        // 0x21 covers a caption change or a full refresh; a null caption is handed straight to
        // setText.
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvCaptionText, caption);
        }
        // The same value goes on both sides: captionPadding 16 gives 16f start and 16f end
        // padding, and null gives 0f.
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.ctvCaptionText, (float) androidxDatabindingViewDataBindingSafeUnboxCaptionPadding);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.ctvCaptionText, (float) androidxDatabindingViewDataBindingSafeUnboxCaptionPadding);
        }
        // No setter sets 0x20, so the listener is attached only on the first pass and after
        // invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            this.sdvCaptionImage.setOnClickListener(mCallback4);
        }
        // The URL and the source flag are applied together, so a change to either one reloads the
        // image with both current values.
        if ((dirtyFlags & 0x26L) != 0) {

            ro.privavel.customviews.gallery.binding.BindingZoomableImageViewKt.setZoomableImageView(this.sdvCaptionImage, imageUrl, androidxDatabindingViewDataBindingSafeUnboxFromLocal);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // caption
        java.lang.String caption = mCaption;
        // imageUrl
        java.lang.String imageUrl = mImageUrl;
        // galleryAdapterInterface
        ro.privavel.customviews.gallery.interfaces.GalleryAdapterInterface galleryAdapterInterface = mGalleryAdapterInterface;
        // fromLocal
        java.lang.Boolean fromLocal = mFromLocal;
        // galleryAdapterInterface != null
        boolean galleryAdapterInterfaceJavaLangObjectNull = false;



        // With no interface set, the tap is ignored.
        galleryAdapterInterfaceJavaLangObjectNull = (galleryAdapterInterface) != (null);
        if (galleryAdapterInterfaceJavaLangObjectNull) {



            // fromLocal is passed as the raw Boolean, so null can reach the callback, unlike the
            // unboxed value the image binding gets.
            galleryAdapterInterface.onImageTap(imageUrl, caption, fromLocal);
        }
    }

    /**
     * mapBindings walks the root and collects three views into an array: index 0 is the root
     * layout, 1 the image and 2 the caption text.
     */
    public CustomImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CustomImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable variables, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (ro.privavel.customviews.textview.CustomTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate the views.
        this.ctvCaptionText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sdvCaptionImage.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback4 = new ro.privavel.customviews.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; until that pass runs, hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * Replaces the bits rather than ORing them in: 0x20 alone is enough because every mask in
     * executeBindings includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including before the first pass.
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
     * No local fields are observed, so there is never a change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Dispatches by BR id to the typed setter. An unknown id returns false and changes nothing,
     * and a value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.caption == variableId) {
            setCaption((java.lang.String) variable);
        }
        else if (BR.imageUrl == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (BR.fromLocal == variableId) {
            setFromLocal((java.lang.Boolean) variable);
        }
        else if (BR.captionPadding == variableId) {
            setCaptionPadding((java.lang.Integer) variable);
        }
        else if (BR.galleryAdapterInterface == variableId) {
            setGalleryAdapterInterface((ro.privavel.customviews.gallery.interfaces.GalleryAdapterInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Writes the field before setting its bit, so the pass that reads the bit also sees the new
     * value. It then notifies property observers and schedules a rebind.
     */
    @Override
    public void setCaption(@Nullable java.lang.String Caption) {
        this.mCaption = Caption;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.caption);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }
    @Override
    public void setFromLocal(@Nullable java.lang.Boolean FromLocal) {
        this.mFromLocal = FromLocal;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fromLocal);
        super.requestRebind();
    }
    @Override
    public void setCaptionPadding(@Nullable java.lang.Integer CaptionPadding) {
        this.mCaptionPadding = CaptionPadding;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.captionPadding);
        super.requestRebind();
    }
    /**
     * No binding step tests bit 0x10; the interface is read only when the image is tapped.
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

    /* flag mapping
        flag 0 (0x1L): caption
        flag 1 (0x2L): imageUrl
        flag 2 (0x4L): fromLocal
        flag 3 (0x8L): captionPadding
        flag 4 (0x10L): galleryAdapterInterface
        flag 5 (0x20L): null
    flag mapping end*/
}
