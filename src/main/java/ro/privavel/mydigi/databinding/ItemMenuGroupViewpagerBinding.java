/*
 * Declares the binding type for the item_menu_group_viewpager layout. It exposes its ViewPager2
 * and provides static inflate and bind factories. Each overload without a component passes
 * DataBindingUtil's default component to the overload that takes one. The inflating overloads use
 * inflateInternal with the layout id; bind wraps an existing view.
 */
package ro.privavel.mydigi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import ro.privavel.mydigi.R;

/**
 * Base binding for the drawer's group pager: one page per menu group, with no variables.
 */
public abstract class ItemMenuGroupViewpagerBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor; callers reach the pager through this field, for example
   * to attach an adapter.
   */
  @NonNull
  public final ViewPager2 vpContainer;

  protected ItemMenuGroupViewpagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 vpContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vpContainer = vpContainer;
  }

  @NonNull
  public static ItemMenuGroupViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuGroupViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root is used only for layout
    // params.
    return ViewDataBinding.<ItemMenuGroupViewpagerBinding>inflateInternal(inflater, R.layout.item_menu_group_viewpager, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenuGroupViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuGroupViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view has no parent layout params until the caller adds it
    // somewhere.
    return ViewDataBinding.<ItemMenuGroupViewpagerBinding>inflateInternal(inflater, R.layout.item_menu_group_viewpager, null, false, component);
  }

  /**
   * Builds a binding for a view that is already inflated, using the default component.
   */
  public static ItemMenuGroupViewpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuGroupViewpagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from item_menu_group_viewpager, or the cast fails.
    return (ItemMenuGroupViewpagerBinding)bind(component, view, R.layout.item_menu_group_viewpager);
  }
}
