/*
 * Turns six variables of the gallery dialog into view state. Each setter stores its value, sets
 * one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the object lock and updates only the views whose inputs changed. The close button and the
 * two arrows share one listener class, told apart by ids 1 to 3. _internalCallbackOnClick routes
 * them to the dialog held in mActivity, which it reads at click time.
 */
package ro.privavel.customviews.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ro.privavel.customviews.BR;

public class CustomDialogGalleryBindingImpl extends CustomDialogGalleryBinding implements ro.privavel.customviews.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null: the layout has no included layouts and no extra views found only by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The click listeners are built once in the constructor; the number passed to each comes back
     * as sourceId in _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    @NonNull
    private final android.view.View.OnClickListener mCallback7;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;

    public CustomDialogGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 7 views, and the private constructor below picks them by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CustomDialogGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order is 0 root ConstraintLayout, 1 zoomable image, 2 close, 3 caption, 4 previous
        // arrow, 5 ivResize, 6 next arrow.
        super(bindingComponent, root, 0
            , (ro.privavel.customviews.textview.CustomTextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (ro.privavel.customviews.textview.CustomTextView) bindings[5]
            , (ro.privavel.customviews.gallery.zoomable.ZoomableImageView) bindings[1]
            );
        // The tags used to map the views are cleared once the views are captured; setRootTag then
        // stores this binding on the root view.
        this.ctvCaption.setTag(null);
        this.ivCloseZoomable.setTag(null);
        this.ivNextImg.setTag(null);
        this.ivPrevImg.setTag(null);
        this.ivResize.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.zdvZoomableImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ro.privavel.customviews.generated.callback.OnClickListener(this, 2);
        mCallback7 = new ro.privavel.customviews.generated.callback.OnClickListener(this, 3);
        mCallback5 = new ro.privavel.customviews.generated.callback.OnClickListener(this, 1);
        // Sets only the 0x40 bit, which every mask in executeBindings includes, so the first pass
        // updates every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending variable bits; 0x40 alone already enters
                // every branch.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has marked work that executeBindings has not
            // yet taken.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids not handled here. Each cast throws ClassCastException if the
        // value's type does not match the variable.
        boolean variableSet = true;
        if (BR.photoPosition == variableId) {
            setPhotoPosition((java.lang.Integer) variable);
        }
        else if (BR.gallerySize == variableId) {
            setGallerySize((java.lang.Integer) variable);
        }
        else if (BR.imageUrl == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (BR.photoCaption == variableId) {
            setPhotoCaption((java.lang.String) variable);
        }
        else if (BR.fromLocal == variableId) {
            setFromLocal((java.lang.Boolean) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((ro.privavel.customviews.gallery.custom.CustomDialogGallery) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bits used by the six setters: 0x1 photoPosition, 0x2 gallerySize, 0x4 imageUrl, 0x8
     * photoCaption, 0x10 fromLocal, 0x20 activity. 0x40 is the full refresh from invalidateAll.
     */
    public void setPhotoPosition(@Nullable java.lang.Integer PhotoPosition) {
        this.mPhotoPosition = PhotoPosition;
        synchronized(this) {
            // The bit is ORed under the lock so it cannot be lost while executeBindings swaps
            // mDirtyFlags to 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.photoPosition);
        super.requestRebind();
    }
    public void setGallerySize(@Nullable java.lang.Integer GallerySize) {
        this.mGallerySize = GallerySize;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.gallerySize);
        super.requestRebind();
    }
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }
    public void setPhotoCaption(@Nullable java.lang.String PhotoCaption) {
        this.mPhotoCaption = PhotoCaption;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.photoCaption);
        super.requestRebind();
    }
    public void setFromLocal(@Nullable java.lang.Boolean FromLocal) {
        this.mFromLocal = FromLocal;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.fromLocal);
        super.requestRebind();
    }
    public void setActivity(@Nullable ro.privavel.customviews.gallery.custom.CustomDialogGallery Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x20 appears in none of executeBindings' masks, so changing the activity updates no
            // view; clicks read mActivity directly.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setter that runs during this pass sets
        // a fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals so every view in this pass sees one consistent set of
        // values.
        java.lang.Integer photoPosition = mPhotoPosition;
        java.lang.Integer gallerySize = mGallerySize;
        java.lang.String imageUrl = mImageUrl;
        java.lang.String photoCaption = mPhotoCaption;
        java.lang.Boolean fromLocal = mFromLocal;
        ro.privavel.customviews.gallery.custom.CustomDialogGallery activity = mActivity;

        // Visibility values are View constants: 0 is VISIBLE and 8 is GONE.
        int ivNextImgVisibility = 0;
        int ivPrevImgVisibility = 0;
        boolean photoPositionCallGallerySize = false;
        boolean photoPositionIsZero = false;
        boolean photoCaptionNotNull = false;
        boolean fromLocal1 = false;
        java.lang.String photoIndex = null;
        java.lang.String photoCaptionApphotoCaptionEMPTYTYPE_STRING = null;
        int photoPositionInt = 0;
        int gallerySizeInt = 0;

        // 0x43 means the position, the size or a full refresh changed; the next-arrow visibility
        // and the index text both depend on those two values.
        if ((dirtyFlags & 0x43L) != 0) {
                // safeUnbox turns null into 0, so an unset position counts as the first photo and
                // hides the previous arrow.
                photoPositionInt = androidx.databinding.ViewDataBinding.safeUnbox(photoPosition);
                // compares the boxed values by value
                photoPositionCallGallerySize = java.util.Objects.equals(photoPosition, gallerySize);
                gallerySizeInt = androidx.databinding.ViewDataBinding.safeUnbox(gallerySize);
                if((dirtyFlags & 0x43L) != 0) {
                    if(photoPositionCallGallerySize) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x41L) != 0) {
                    photoPositionIsZero = (photoPositionInt) == (0);
                    if((dirtyFlags & 0x41L) != 0) {
                        if(photoPositionIsZero) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    // the previous arrow is hidden on the first photo
                    ivPrevImgVisibility = ((photoPositionIsZero) ? (8) : (0));
                }

                // the next arrow is hidden on the last photo
                ivNextImgVisibility = ((photoPositionCallGallerySize) ? (8) : (0));
                // Both values are shown plus one. For example, photoPosition 2 and gallerySize 4
                // give 3/5, while position 4 with size 4 gives 5/5 and hides the next arrow.
                photoIndex = (photoPositionInt + 1) + "/" + (gallerySizeInt + 1);
        }
        if ((dirtyFlags & 0x54L) != 0) {
                // A null fromLocal unboxes to false; imageUrl needs no conversion and is passed as
                // it is.
                fromLocal1 = androidx.databinding.ViewDataBinding.safeUnbox(fromLocal);
        }
        if ((dirtyFlags & 0x48L) != 0) {
                photoCaptionNotNull = (photoCaption) != (null);
                if((dirtyFlags & 0x48L) != 0) {
                    if(photoCaptionNotNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // A null caption is shown as an empty string.
                photoCaptionApphotoCaptionEMPTYTYPE_STRING = ((photoCaptionNotNull) ? (photoCaption) : (""));
        }

        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvCaption, photoCaptionApphotoCaptionEMPTYTYPE_STRING);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Listeners are attached only on the 0x40 pass, since the callback objects never
            // change after construction.
            this.ivCloseZoomable.setOnClickListener(mCallback5);
            this.ivNextImg.setOnClickListener(mCallback7);
            this.ivPrevImg.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            this.ivNextImg.setVisibility(ivNextImgVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivResize, photoIndex);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.ivPrevImg.setVisibility(ivPrevImgVisibility);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // Runs when imageUrl, fromLocal or a full refresh is flagged, passing the URL and the
            // unboxed flag to the zoomable view's binding adapter.
            ro.privavel.customviews.gallery.binding.BindingZoomableImageViewKt.setZoomableImageView(this.zdvZoomableImage, imageUrl, fromLocal1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ro.privavel.customviews.gallery.custom.CustomDialogGallery activity = mActivity;
        java.lang.Integer photoPosition = mPhotoPosition;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        // sourceId is the number given to each listener in the constructor: 1 close, 2 previous, 3
        // next.
        switch(sourceId) {
            case 2: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // Asks the dialog for the photo before the current position, and nothing
                    // happens when no activity is set. photoPosition is unboxed here, so it must
                    // be set before an arrow is tapped.
                    activity.getNexOrPrevImageGallery((photoPosition) - (1));
                }
                break;
            }
            case 3: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // The same call with the position plus one; for example, position 2 requests
                    // photo 3.
                    activity.getNexOrPrevImageGallery((photoPosition) + (1));
                }
                break;
            }
            case 1: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // Closing needs no position, only a set activity.
                    activity.closeWindow();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
