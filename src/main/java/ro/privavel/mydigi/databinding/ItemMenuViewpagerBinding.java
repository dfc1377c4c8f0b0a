/*
 * Declares the binding type for item_menu_viewpager. It holds no view fields, only the root
 * reached through getRoot, and provides static inflate and bind factories. Overloads without a
 * component fill in DataBindingUtil's default and call the overload that takes one, which ends in
 * inflateInternal or bind with the layout id.
 */
package ro.privavel.mydigi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ro.privavel.mydigi.R;

/**
 * Base binding for item_menu_viewpager: no view with an id and no variables, only the root.
 */
public abstract class ItemMenuViewpagerBinding extends ViewDataBinding {

  /**
   * Passes the local field count straight to ViewDataBinding; the subclass gives 0.
   */
  protected ItemMenuViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMenuViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false, root only shapes
    // the layout params.
    return ViewDataBinding.<ItemMenuViewpagerBinding>inflateInternal(inflater, R.layout.item_menu_viewpager, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenuViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the root to a container.
    return ViewDataBinding.<ItemMenuViewpagerBinding>inflateInternal(inflater, R.layout.item_menu_viewpager, null, false, component);
  }

  public static ItemMenuViewpagerBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuViewpagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_menu_viewpager, or the cast fails.
    return (ItemMenuViewpagerBinding)bind(component, view, R.layout.item_menu_viewpager);
  }
}
