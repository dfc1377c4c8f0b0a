/*
 * Implements the custom_dialog_image binding with a change mask, so that executeBindings updates
 * only the views whose inputs changed. Each setter stores its value and ORs in one bit: 0x1
 * caption, 0x2 image URL, 0x4 local flag, 0x8 dialog object. It then requests a rebind.
 * invalidateAll writes 0x10, which makes every view update in the next pass. executeBindings takes
 * and clears the mask under the object lock, then sets the caption text, the two click listeners
 * and the zoomable image. Clicks on the close and resize icons come back through
 * _internalCallbackOnClick and go to the bound dialog object.
 */
package ro.privavel.customviews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ro.privavel.customviews.BR;

public class CustomDialogImageBindingImpl extends CustomDialogImageBinding implements ro.privavel.customviews.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces the whole mask with
     * 0x10.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public CustomDialogImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the root ConstraintLayout and 1 to 4 are the tagged child views;
        // there are no included layouts and no views found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CustomDialogImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is fixed by the layout's tags: 3 caption, 1 close icon, 4 resize icon, 2
        // zoomable image. The local field count is 0 because no observable fields are watched.
        super(bindingComponent, root, 0
            , (ro.privavel.customviews.textview.CustomTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (ro.privavel.customviews.gallery.zoomable.ZoomableImageView) bindings[2]
            );
        // Clears the binding tags that the layout used to locate these views once mapBindings has
        // read them.
        this.ctvCaptionText.setTag(null);
        this.ivCloseZoomableImage.setTag(null);
        this.ivResizeImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.zdvZoomableImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ro.privavel.customviews.generated.callback.OnClickListener(this, 1);
        mCallback2 = new ro.privavel.customviews.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings (0x11, 0x10, 0x16) contains 0x10, so this
                // one bit refreshes the caption, the listeners and the image together.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.photoCaption == variableId) {
            setPhotoCaption((java.lang.String) variable);
        }
        else if (BR.imageUrl == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (BR.fromLocal == variableId) {
            setFromLocal((java.lang.Boolean) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((ro.privavel.customviews.gallery.custom.CustomDialogImage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhotoCaption(@Nullable java.lang.String PhotoCaption) {
        this.mPhotoCaption = PhotoCaption;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.photoCaption);
        // Several setters called before the next pass set separate bits, and one executeBindings
        // call then applies them all.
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
            // Shares the 0x16 test with the URL bit because both feed one image call; for example,
            // setFromLocal(true) gives mask 0x4, and 0x4 & 0x16 is nonzero, so the image is loaded
            // again with the current URL.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fromLocal);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable ro.privavel.customviews.gallery.custom.CustomDialogImage Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // No mask in executeBindings tests 0x8, because the click callbacks read mActivity
            // when a click happens, not during binding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.activity);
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
        // The mask is taken and zeroed under the lock, so a setter that runs during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String photoCaption = mPhotoCaption;
        java.lang.String imageUrl = mImageUrl;
        java.lang.Boolean fromLocal = mFromLocal;
        ro.privavel.customviews.gallery.custom.CustomDialogImage activity = mActivity;
        // True for the caption bit 0x1 or the full-refresh bit 0x10.
        if ((dirtyFlags & 0x11L) != 0) {
            if(photoCaption != null) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            // a missing caption is shown as empty text
            photoCaption = photoCaption != null ? photoCaption : "";
        }
        boolean fromLocalBoolean = false;
        if ((dirtyFlags & 0x16L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag counts as not local.
            fromLocalBoolean = androidx.databinding.ViewDataBinding.safeUnbox(fromLocal);
        }

        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvCaptionText, photoCaption);
        }
        // Listeners are attached only on a full refresh, since the callback objects are final and
        // never change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.ivCloseZoomableImage.setOnClickListener(mCallback1);
            this.ivResizeImage.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // The image URL goes to the adapter as it is, even when null.
            ro.privavel.customviews.gallery.binding.BindingZoomableImageViewKt.setZoomableImageView(this.zdvZoomableImage, imageUrl, fromLocalBoolean);
        }
    }

    // source 1 closes the dialog, source 2 zooms out
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ro.privavel.customviews.gallery.custom.CustomDialogImage activity = mActivity;
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                // A click that arrives before setActivity, or after it was set to null, does
                // nothing.
                if (activityJavaLangObjectNull) {
                    activity.closeWindow();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ro.privavel.customviews.gallery.custom.CustomDialogImage activity = mActivity;
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                // Same null check as source 1, so a resize click with no dialog object bound is
                // ignored.
                if (activityJavaLangObjectNull) {
                    activity.zoomOut();
                }
                break;
            }
        }
    }
}
