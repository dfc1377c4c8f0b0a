/*
 * Declares the binding type for menu_category_refresh. It exposes one TextView, tvCustomTopMenu,
 * and provides static inflate and bind factories for the layout. Overloads without a component
 * supply DataBindingUtil's default and call the overload that takes one. The inflating overloads
 * go through inflateInternal with the layout id, and bind wraps an existing view and casts the
 * result.
 */
package ro.privavel.mydigi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ro.privavel.mydigi.R;

/**
 * Base binding for one entry of the top horizontal menu: its label, which the adapter fills,
 * with no variables.
 */
public abstract class MenuCategoryRefreshBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor; in the Impl it is also the layout's root view.
   */
  @NonNull
  public final TextView tvCustomTopMenu;

  protected MenuCategoryRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCustomTopMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCustomTopMenu = tvCustomTopMenu;
  }

  @NonNull
  public static MenuCategoryRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuCategoryRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the entry is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<MenuCategoryRefreshBinding>inflateInternal(inflater, R.layout.menu_category_refresh, root, attachToRoot, component);
  }

  @NonNull
  public static MenuCategoryRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuCategoryRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the entry to a container itself.
    return ViewDataBinding.<MenuCategoryRefreshBinding>inflateInternal(inflater, R.layout.menu_category_refresh, null, false, component);
  }

  public static MenuCategoryRefreshBinding bind(@NonNull View view) {
    // Builds a binding for an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuCategoryRefreshBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from menu_category_refresh, or the cast fails.
    return (MenuCategoryRefreshBinding)bind(component, view, R.layout.menu_category_refresh);
  }
}
