/*
 * Gives typed access to the three views of the simple menu drawer item (a container, a divider
 * View and a text label) and creates bindings for the item_menu_drawer_simple layout. No bindable
 * variables are declared here, so the class only holds final view references set once in its
 * constructor. Inflate overloads without a component use DataBindingUtil's default one, and all of
 * them end in inflateInternal. bind wraps a view already inflated from that layout.
 */
package ro.privavel.mydigi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ro.privavel.mydigi.R;

public abstract class ItemMenuDrawerSimpleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineMenuDrawerButton;

  @NonNull
  public final TextView txtButton;

  protected ItemMenuDrawerSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContainer, View lineMenuDrawerButton, TextView txtButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.lineMenuDrawerButton = lineMenuDrawerButton;
    this.txtButton = txtButton;
  }

  @NonNull
  public static ItemMenuDrawerSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuDrawerSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMenuDrawerSimpleBinding>inflateInternal(inflater, R.layout.item_menu_drawer_simple, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenuDrawerSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the detached two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuDrawerSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back unattached because the parent is null and attachToRoot is false.
    return ViewDataBinding.<ItemMenuDrawerSimpleBinding>inflateInternal(inflater, R.layout.item_menu_drawer_simple, null, false, component);
  }

  public static ItemMenuDrawerSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuDrawerSimpleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_menu_drawer_simple.
    return (ItemMenuDrawerSimpleBinding)bind(component, view, R.layout.item_menu_drawer_simple);
  }
}
