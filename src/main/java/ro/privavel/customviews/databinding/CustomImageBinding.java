/*
 * Binds the custom_image layout: it holds a caption text view and an image view, plus five
 * bindable variables: image URL, caption text, gallery adapter interface, local flag and caption
 * padding. You get an instance from the inflate overloads or from bind on an already inflated
 * custom_image view; overloads without a component argument use DataBindingUtil's default
 * component. The setters are abstract so a subclass can record the change and schedule a rebind.
 * The getters return the protected fields, which stay null until set.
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
import ro.privavel.customviews.gallery.interfaces.GalleryAdapterInterface;
import ro.privavel.customviews.textview.CustomTextView;

public abstract class CustomImageBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvCaptionText;

  @NonNull
  public final ImageView sdvCaptionImage;

  @Bindable
  protected String mImageUrl;

  @Bindable
  protected String mCaption;

  @Bindable
  protected GalleryAdapterInterface mGalleryAdapterInterface;

  /**
   * A boxed Boolean, so "not set" (null) can be told apart from false.
   */
  @Bindable
  protected Boolean mFromLocal;

  /**
   * A boxed Integer so it can be left null when no padding is bound.
   */
  @Bindable
  protected Integer mCaptionPadding;

  /**
   * The subclass supplies both view references found in the inflated layout.
   */
  protected CustomImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvCaptionText, ImageView sdvCaptionImage) {
    super(_bindingComponent, _root, _localFieldCount);this.ctvCaptionText = ctvCaptionText;
    this.sdvCaptionImage = sdvCaptionImage;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  public abstract void setCaption(@Nullable String caption);

  @Nullable
  public String getCaption() {
    return mCaption;
  }

  public abstract void setGalleryAdapterInterface(@Nullable GalleryAdapterInterface galleryAdapterInterface);

  @Nullable
  public GalleryAdapterInterface getGalleryAdapterInterface() {
    return mGalleryAdapterInterface;
  }

  public abstract void setFromLocal(@Nullable Boolean fromLocal);

  @Nullable
  public Boolean getFromLocal() {
    return mFromLocal;
  }

  /**
   * Implementations store the value and schedule a rebind rather than changing the view right
   * away.
   */
  public abstract void setCaptionPadding(@Nullable Integer captionPadding);

  @Nullable
  public Integer getCaptionPadding() {
    return mCaptionPadding;
  }

  @NonNull
  public static CustomImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.custom_image into root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<CustomImageBinding>inflateInternal(inflater, R.layout.custom_image, root, attachToRoot, component);
  }

  @NonNull
  public static CustomImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching; the caller must add getRoot() to a container itself.
    return ViewDataBinding.<CustomImageBinding>inflateInternal(inflater, R.layout.custom_image, null, false, component);
  }

  public static CustomImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is custom_image.
    return (CustomImageBinding)bind(component, view, R.layout.custom_image);
  }
}
