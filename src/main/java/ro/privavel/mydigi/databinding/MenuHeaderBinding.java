/*
 * Declares the binding type for menu_header. It exposes one LinearLayout and provides static
 * inflate and bind factories. Overloads without a component pass DataBindingUtil's default
 * component to the overload that takes one, which calls inflateInternal or bind with
 * R.layout.menu_header and returns the typed binding.
 */
package ro.privavel.mydigi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ro.privavel.mydigi.R;

/**
 * Base binding for the drawer's header row: one container that the header buttons are added to,
 * with no variables.
 */
public abstract class MenuHeaderBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor; callers add the header buttons to it.
   */
  @NonNull
  public final LinearLayout menuHeaderContainer;

  protected MenuHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout menuHeaderContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuHeaderContainer = menuHeaderContainer;
  }

  @NonNull
  public static MenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the header is added to root; when false, root is used only for
    // layout params.
    return ViewDataBinding.<MenuHeaderBinding>inflateInternal(inflater, R.layout.menu_header, root, attachToRoot, component);
  }

  @NonNull
  public static MenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a container.
    return ViewDataBinding.<MenuHeaderBinding>inflateInternal(inflater, R.layout.menu_header, null, false, component);
  }

  public static MenuHeaderBinding bind(@NonNull View view) {
    // Wraps an already inflated header view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from menu_header, or the cast fails.
    return (MenuHeaderBinding)bind(component, view, R.layout.menu_header);
  }
}
