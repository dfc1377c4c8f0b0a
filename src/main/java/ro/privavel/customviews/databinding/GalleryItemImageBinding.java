/*
 * Declares the typed binding for the gallery item image layout. It holds the single exposed
 * ImageView and six bindable variables with plain getters, while its abstract setters leave it to
 * a subclass to decide which changes schedule view updates. The static inflate and bind overloads
 * either create a binding for R.layout.gallery_item_image or attach one to an existing view. The
 * shorter overloads fill in the default binding component from DataBindingUtil.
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
import ro.privavel.customviews.gallery.models.GalleryItem;

public abstract class GalleryItemImageBinding extends ViewDataBinding {
  /**
   * Image view from the layout, assigned once in the constructor and never replaced.
   */
  @NonNull
  public final ImageView sdvGalleryImage;

  /**
   * The bindable fields are written by the subclass's setters; the getters return them as stored,
   * so each may be null.
   */
  @Bindable
  protected GalleryItem mGalleryItem;

  @Bindable
  protected String mCaption;

  @Bindable
  protected Integer mPhotoPosition;

  @Bindable
  protected String mImageUrl;

  @Bindable
  protected GalleryAdapterInterface mGalleryAdapterInterface;

  @Bindable
  protected Boolean mFromLocal;

  /**
   * _localFieldCount is the number of observable variables the subclass tracks, passed to
   * ViewDataBinding unchanged.
   */
  protected GalleryItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView sdvGalleryImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sdvGalleryImage = sdvGalleryImage;
  }

  /**
   * Abstract, so the implementing class chooses whether a new value marks views for rebinding.
   */
  public abstract void setGalleryItem(@Nullable GalleryItem galleryItem);

  @Nullable
  public GalleryItem getGalleryItem() {
    return mGalleryItem;
  }

  public abstract void setCaption(@Nullable String caption);

  @Nullable
  public String getCaption() {
    return mCaption;
  }

  public abstract void setPhotoPosition(@Nullable Integer photoPosition);

  @Nullable
  public Integer getPhotoPosition() {
    return mPhotoPosition;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  public abstract void setGalleryAdapterInterface(
      @Nullable GalleryAdapterInterface galleryAdapterInterface);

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
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static GalleryItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout with the given component and returns the binding created
   * for it.
   */
  @NonNull
  @Deprecated
  public static GalleryItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GalleryItemImageBinding>inflateInternal(inflater, R.layout.gallery_item_image, root, attachToRoot, component);
  }

  /**
   * With no parent, the view is neither attached nor given parent layout parameters.
   */
  @NonNull
  public static GalleryItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GalleryItemImageBinding>inflateInternal(inflater, R.layout.gallery_item_image, null, false, component);
  }

  /**
   * Builds the binding for a view already inflated from this layout instead of inflating a new
   * one.
   */
  @NonNull
  public static GalleryItemImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryItemImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (GalleryItemImageBinding)bind(component, view, R.layout.gallery_item_image);
  }
}
