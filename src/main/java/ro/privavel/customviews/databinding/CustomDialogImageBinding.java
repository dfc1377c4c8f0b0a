/*
 * Binds the custom_dialog_image layout: it holds that layout's four views and four bindable
 * variables (caption, dialog object, image URL, local flag), which a concrete subclass pushes into
 * the views. You get an instance from the inflate overloads, which inflate the layout, or from the
 * bind overloads, which wrap a view that is already inflated. Overloads without a component
 * argument pass DataBindingUtil's default component. The setters are abstract so the subclass can
 * record which variable changed and schedule a rebind; the getters only return the protected
 * fields.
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
import ro.privavel.customviews.gallery.custom.CustomDialogImage;
import ro.privavel.customviews.gallery.zoomable.ZoomableImageView;
import ro.privavel.customviews.textview.CustomTextView;

public abstract class CustomDialogImageBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvCaptionText;

  @NonNull
  public final ImageView ivCloseZoomableImage;

  @NonNull
  public final ImageView ivResizeImage;

  @NonNull
  public final ZoomableImageView zdvZoomableImage;

  /**
   * Subclass setters write these variable fields and the getters read them; each stays null until
   * its setter runs.
   */
  @Bindable
  protected String mPhotoCaption;

  @Bindable
  protected CustomDialogImage mActivity;

  @Bindable
  protected String mImageUrl;

  @Bindable
  protected Boolean mFromLocal;

  /**
   * The subclass passes in view references already located in the inflated layout, so the public
   * view fields are never reassigned.
   */
  protected CustomDialogImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvCaptionText, ImageView ivCloseZoomableImage, ImageView ivResizeImage,
      ZoomableImageView zdvZoomableImage) {
    super(_bindingComponent, _root, _localFieldCount);this.ctvCaptionText = ctvCaptionText;
    this.ivCloseZoomableImage = ivCloseZoomableImage;
    this.ivResizeImage = ivResizeImage;
    this.zdvZoomableImage = zdvZoomableImage;
  }

  /**
   * Implementations store the value and request a rebind, so the caption view changes on the next
   * binding pass, not during this call.
   */
  public abstract void setPhotoCaption(@Nullable String photoCaption);

  @Nullable
  public String getPhotoCaption() {
    return mPhotoCaption;
  }

  public abstract void setActivity(@Nullable CustomDialogImage activity);

  @Nullable
  public CustomDialogImage getActivity() {
    return mActivity;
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
  public static CustomDialogImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialogImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.custom_dialog_image into root and attaches it only when
    // attachToRoot is true, as LayoutInflater does.
    return ViewDataBinding.<CustomDialogImageBinding>inflateInternal(inflater, R.layout.custom_dialog_image, root, attachToRoot, component);
  }

  @NonNull
  public static CustomDialogImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialogImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so the caller must add
    // binding.getRoot() to a container itself.
    return ViewDataBinding.<CustomDialogImageBinding>inflateInternal(inflater, R.layout.custom_dialog_image, null, false, component);
  }

  public static CustomDialogImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomDialogImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the given view is the root of a custom_dialog_image layout.
    return (CustomDialogImageBinding)bind(component, view, R.layout.custom_dialog_image);
  }
}
