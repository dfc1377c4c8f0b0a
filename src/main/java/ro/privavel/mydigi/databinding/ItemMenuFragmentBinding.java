/*
 * Declares the binding type for the item_menu_fragment layout. It holds one LinearLayout reference
 * and provides static inflate and bind factories. Every overload without a component passes the
 * default DataBindingComponent to its component-taking twin, so all paths end in inflateInternal
 * or bind with R.layout.item_menu_fragment.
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
 * Base binding for one group page of the drawer: the container that the group's rows are added to,
 * with no variables.
 */
public abstract class ItemMenuFragmentBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor from the view the subclass mapped, so it never
   * changes for the life of the binding.
   */
  @NonNull
  public final LinearLayout llFragmentContainer;

  protected ItemMenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFragmentContainer = llFragmentContainer;
  }

  @NonNull
  public static ItemMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil has as default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater's rule: with attachToRoot true the view is added to root; with false,
    // root only supplies layout params.
    return ViewDataBinding.<ItemMenuFragmentBinding>inflateInternal(inflater, R.layout.item_menu_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new root has no parent layout params until the caller adds it to
    // a container.
    return ViewDataBinding.<ItemMenuFragmentBinding>inflateInternal(inflater, R.layout.item_menu_fragment, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static ItemMenuFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_menu_fragment, or the cast fails.
    return (ItemMenuFragmentBinding)bind(component, view, R.layout.item_menu_fragment);
  }
}
