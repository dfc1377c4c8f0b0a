/*
 * Exposes the views of the menu drawer subcategory item (an arrow image, a line container, an
 * outer layout and a label) plus two bindable values, isVisible and labelColor. It also creates
 * bindings for item_menu_drawer_subcategory. The setters are abstract: a concrete subclass must
 * store into mIsVisible and mLabelColor, which the getters here return unchanged. Inflate
 * overloads without a component use DataBindingUtil's default component, and every overload ends
 * in inflateInternal with that layout. bind wraps a view already inflated from it.
 */
package ro.privavel.mydigi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ro.privavel.mydigi.R;

public abstract class ItemMenuDrawerSubcategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final ConstraintLayout llLineContainer;

  @NonNull
  public final LinearLayout lytContainer;

  @NonNull
  public final TextView txtButton;

  /**
   * A boxed Boolean, so it can hold null as well as true and false; it is null until a value is
   * set.
   */
  @Bindable
  protected Boolean mIsVisible;

  /**
   * Stored as the String given to setLabelColor; this class does not parse it.
   */
  @Bindable
  protected String mLabelColor;

  protected ItemMenuDrawerSubcategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLeftArrow, ConstraintLayout llLineContainer,
      LinearLayout lytContainer, TextView txtButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeftArrow = ivLeftArrow;
    this.llLineContainer = llLineContainer;
    this.lytContainer = lytContainer;
    this.txtButton = txtButton;
  }

  /**
   * Implementations must write mIsVisible, since getIsVisible reads only that field.
   */
  public abstract void setIsVisible(@Nullable Boolean isVisible);

  @Nullable
  public Boolean getIsVisible() {
    return mIsVisible;
  }

  public abstract void setLabelColor(@Nullable String labelColor);

  @Nullable
  public String getLabelColor() {
    return mLabelColor;
  }

  @NonNull
  public static ItemMenuDrawerSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuDrawerSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMenuDrawerSubcategoryBinding>inflateInternal(inflater, R.layout.item_menu_drawer_subcategory, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenuDrawerSubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuDrawerSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: null parent and attachToRoot false.
    return ViewDataBinding.<ItemMenuDrawerSubcategoryBinding>inflateInternal(inflater, R.layout.item_menu_drawer_subcategory, null, false, component);
  }

  public static ItemMenuDrawerSubcategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuDrawerSubcategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's binding for this layout, so the view must have been inflated from
    // item_menu_drawer_subcategory.
    return (ItemMenuDrawerSubcategoryBinding)bind(component, view, R.layout.item_menu_drawer_subcategory);
  }
}
