/*
 * Exposes the three views of the menu drawer category item and two bindable values, a GalleryItem
 * and a GalleryInterface, and creates bindings for the item_menu_drawer_category layout. The
 * setters are abstract, so a concrete subclass can record each change and schedule a rebind, while
 * the getters here return the stored fields directly. Every inflate overload ends in
 * inflateInternal with that layout, using DataBindingUtil's default component when none is given.
 * bind wraps a view already inflated from that layout.
 */
package ro.privavel.mydigi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ro.privavel.customviews.gallery.CustomGalleryView;
import ro.privavel.customviews.gallery.interfaces.GalleryInterface;
import ro.privavel.customviews.gallery.models.GalleryItem;
import ro.privavel.mydigi.R;

public abstract class ItemMenuDrawerCategoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clButtonContainer;

  @NonNull
  public final CustomGalleryView imageMenuButton;

  @NonNull
  public final TextView textMenuDrawerButton;

  @Bindable
  protected GalleryItem mGalleryItem;

  /**
   * Same pattern as mGalleryItem, for the interface that travels with the item.
   */
  @Bindable
  protected GalleryInterface mGalleryInterface;

  protected ItemMenuDrawerCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clButtonContainer, CustomGalleryView imageMenuButton,
      TextView textMenuDrawerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clButtonContainer = clButtonContainer;
    this.imageMenuButton = imageMenuButton;
    this.textMenuDrawerButton = textMenuDrawerButton;
  }

  /**
   * Implementations must store the value in mGalleryItem, or getGalleryItem will not see it.
   */
  public abstract void setGalleryItem(@Nullable GalleryItem galleryItem);

  @Nullable
  public GalleryItem getGalleryItem() {
    // Returns the stored field unchanged, which is null until a value has been set.
    return mGalleryItem;
  }

  public abstract void setGalleryInterface(@Nullable GalleryInterface galleryInterface);

  @Nullable
  public GalleryInterface getGalleryInterface() {
    return mGalleryInterface;
  }

  @NonNull
  public static ItemMenuDrawerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuDrawerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMenuDrawerCategoryBinding>inflateInternal(inflater, R.layout.item_menu_drawer_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenuDrawerCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuDrawerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: there is no parent, and the root is not attached.
    return ViewDataBinding.<ItemMenuDrawerCategoryBinding>inflateInternal(inflater, R.layout.item_menu_drawer_category, null, false, component);
  }

  public static ItemMenuDrawerCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuDrawerCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_menu_drawer_category.
    return (ItemMenuDrawerCategoryBinding)bind(component, view, R.layout.item_menu_drawer_category);
  }
}
