/*
 * Declares the views and bindable state of the custom_dialog_gallery layout, while
 * CustomDialogGalleryBindingImpl supplies the setters and pushes values into the views. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.custom_dialog_gallery.
 * bind resolves an already inflated view through the layout mapper. The getters only return what
 * the last setter stored.
 */
package ro.privavel.customviews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ro.privavel.customviews.R;
import ro.privavel.customviews.gallery.custom.CustomDialogGallery;
import ro.privavel.customviews.gallery.zoomable.ZoomableImageView;
import ro.privavel.customviews.textview.CustomTextView;

public abstract class CustomDialogGalleryBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvCaption;

  @NonNull
  public final ImageView ivCloseZoomable;

  @NonNull
  public final ImageView ivNextImg;

  @NonNull
  public final ImageView ivPrevImg;

  /**
   * ivResize is a CustomTextView, not an ImageView; the Impl writes the position text, such as
   * 3/5, into it.
   */
  @NonNull
  public final CustomTextView ivResize;

  @NonNull
  public final ZoomableImageView zdvZoomableImage;

  /**
   * Each bindable field holds the last value passed to its setter and is null until set. The Impl
   * reads these fields in executeBindings and when handling clicks.
   */
  @Bindable
  protected CustomDialogGallery mActivity;

  @Bindable
  protected Integer mGallerySize;

  @Bindable
  protected Integer mPhotoPosition;

  @Bindable
  protected String mPhotoCaption;

  @Bindable
  protected String mImageUrl;

  @Bindable
  protected Boolean mFromLocal;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the Impl passes 0,
   * matching its onFieldChange, which watches nothing.
   */
  protected CustomDialogGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvCaption, ImageView ivCloseZoomable, ImageView ivNextImg, ImageView ivPrevImg,
      CustomTextView ivResize, ZoomableImageView zdvZoomableImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvCaption = ctvCaption;
    this.ivCloseZoomable = ivCloseZoomable;
    this.ivNextImg = ivNextImg;
    this.ivPrevImg = ivPrevImg;
    this.ivResize = ivResize;
    this.zdvZoomableImage = zdvZoomableImage;
  }

  /**
   * Each setter is implemented in the Impl, where storing the value also sets a dirty bit and
   * requests a rebind.
   */
  public abstract void setActivity(@Nullable CustomDialogGallery activity);

  @Nullable
  public CustomDialogGallery getActivity() {
    return mActivity;
  }

  public abstract void setGallerySize(@Nullable Integer gallerySize);

  @Nullable
  public Integer getGallerySize() {
    return mGallerySize;
  }

  public abstract void setPhotoPosition(@Nullable Integer photoPosition);

  @Nullable
  public Integer getPhotoPosition() {
    return mPhotoPosition;
  }

  public abstract void setPhotoCaption(@Nullable String photoCaption);

  @Nullable
  public String getPhotoCaption() {
    return mPhotoCaption;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  public abstract void setFromLocal(@Nullable Boolean fromLocal);

  @Nullable
  public Boolean getFromLocal() {
    return mFromLocal;
  }

  @NonNull
  public static CustomDialogGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component set through DataBindingUtil, which is null when none was
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialogGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // parent itself.
    return ViewDataBinding.<CustomDialogGalleryBinding>inflateInternal(inflater, R.layout.custom_dialog_gallery, null, false, bindingComponent);
  }

  @NonNull
  public static CustomDialogGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialogGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<CustomDialogGalleryBinding>inflateInternal(inflater, R.layout.custom_dialog_gallery, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps an already inflated view. The cast relies on the mapper returning
   * CustomDialogGalleryBindingImpl, which it does only when the view's tag is
   * layout/custom_dialog_gallery_0; with any other tag the mapper throws.
   */
  public static CustomDialogGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomDialogGalleryBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (CustomDialogGalleryBinding)bind(bindingComponent, view, R.layout.custom_dialog_gallery);
  }
}
