/*
 * Gives typed access to the six views of the account item layout and creates bindings for it.
 * Every inflate overload ends in inflateInternal with R.layout.item_account. Overloads without a
 * component argument pass DataBindingUtil's default component, and the two-argument one inflates
 * with no parent and without attaching. bind wraps a view already inflated from that layout. The
 * view fields are final and are set once by the constructor, which a concrete subclass calls with
 * the views it has located.
 */
package ro.privavel.mydigi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ro.privavel.mydigi.R;

public abstract class ItemAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button bDeleteAccount;

  @NonNull
  public final ConstraintLayout clAccountContainer;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvIdClient;

  @NonNull
  public final TextView tvTitleEmail;

  @NonNull
  public final TextView tvTitleIdClient;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
   * observed local fields.
   */
  protected ItemAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bDeleteAccount, ConstraintLayout clAccountContainer, TextView tvEmail,
      TextView tvIdClient, TextView tvTitleEmail, TextView tvTitleIdClient) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bDeleteAccount = bDeleteAccount;
    this.clAccountContainer = clAccountContainer;
    this.tvEmail = tvEmail;
    this.tvIdClient = tvIdClient;
    this.tvTitleEmail = tvTitleEmail;
    this.tvTitleIdClient = tvTitleIdClient;
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAccountBinding>inflateInternal(inflater, R.layout.item_account, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back detached and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<ItemAccountBinding>inflateInternal(inflater, R.layout.item_account, null, false, component);
  }

  public static ItemAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result for the item_account layout to this type, so the view must have
    // been inflated from that layout.
    return (ItemAccountBinding)bind(component, view, R.layout.item_account);
  }
}
