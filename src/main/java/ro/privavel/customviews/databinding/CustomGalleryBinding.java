/*
 * Binds the custom_gallery layout: it exposes five views (container, caption text, gallery pager,
 * icon, tab strip of points) and three bindable variables: the gallery item, a ViewPager and an
 * adapter interface. You get an instance from the inflate overloads or from bind, which wraps an
 * already inflated custom_gallery view. Overloads without a component argument use
 * DataBindingUtil's default component. The setters are abstract so the subclass can record the
 * change and schedule a rebind; the getters return the protected fields.
 */
package ro.privavel.customviews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ro.privavel.customviews.R;
import ro.privavel.customviews.gallery.custom.CustomViewPager;
import ro.privavel.customviews.gallery.interfaces.GalleryAdapterInterface;
import ro.privavel.customviews.gallery.models.GalleryItem;
import ro.privavel.customviews.textview.CustomTextView;

public abstract class CustomGalleryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainerLayout;

  @NonNull
  public final CustomTextView ctvCaptionText;

  @NonNull
  public final CustomViewPager cvpGalleryPager;

  @NonNull
  public final ImageView galleryIcon;

  @NonNull
  public final TabLayout tlGalleryPoints;

  /**
   * Source for the caption, the visibility of the tab strip and the pager content in the
   * subclass's executeBindings; null until set.
   */
  @Bindable
  protected GalleryItem mGalleryItem;

  /**
   * A separate variable from the cvpGalleryPager view; the subclass passes it to the caption and
   * tab-strip adapters, not to the pager setup.
   */
  @Bindable
  protected ViewPager mViewPager;

  /**
   * Passed with the gallery item when the pager is set up; its variable id is BR.mInterface.
   */
  @Bindable
  protected GalleryAdapterInterface mMInterface;

  /**
   * The subclass supplies the five view references it found in the inflated layout.
   */
  protected CustomGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContainerLayout, CustomTextView ctvCaptionText,
      CustomViewPager cvpGalleryPager, ImageView galleryIcon, TabLayout tlGalleryPoints) {
    super(_bindingComponent, _root, _localFieldCount);this.clContainerLayout = clContainerLayout;
    this.ctvCaptionText = ctvCaptionText;
    this.cvpGalleryPager = cvpGalleryPager;
    this.galleryIcon = galleryIcon;
    this.tlGalleryPoints = tlGalleryPoints;
  }

  public abstract void setGalleryItem(@Nullable GalleryItem galleryItem);

  @Nullable
  public GalleryItem getGalleryItem() {
    return mGalleryItem;
  }

  public abstract void setViewPager(@Nullable ViewPager viewPager);

  @Nullable
  public ViewPager getViewPager() {
    return mViewPager;
  }

  /**
   * Implementations store the value and schedule a rebind; the view update waits for the next
   * binding pass.
   */
  public abstract void setMInterface(@Nullable GalleryAdapterInterface mInterface);

  @Nullable
  public GalleryAdapterInterface getMInterface() {
    return mMInterface;
  }

  @NonNull
  public static CustomGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.custom_gallery into root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<CustomGalleryBinding>inflateInternal(inflater, R.layout.custom_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static CustomGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a
    // container.
    return ViewDataBinding.<CustomGalleryBinding>inflateInternal(inflater, R.layout.custom_gallery, null, false, component);
  }

  public static CustomGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is custom_gallery.
    return (CustomGalleryBinding)bind(component, view, R.layout.custom_gallery);
  }
}
