/*
 * Exposes the four text fields of the add-account dialog layout as typed final fields, and the
 * static inflate and bind entry points for that layout. Every overload resolves to inflateInternal
 * or bind with R.layout.dialog_add_account. The overloads lacking a component argument supply
 * DataBindingUtil.getDefaultComponent(). The subclass looks the views up by id and passes them to
 * the constructor.
 */
package ro.privavel.mydigi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ro.privavel.mydigi.R;

/**
 * Base binding for dialog_add_account: the account and password fields with their layouts; it
 * declares no variables.
 */
public abstract class DialogAddAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etAddNew;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputLayout tilAddNew;

  @NonNull
  public final TextInputLayout tilPassword;

  /**
   * The parameter order is both edit texts first, then both layouts, which differs from the slot
   * numbering in the subclass (tilAddNew 1, etAddNew 2, tilPassword 3, etPassword 4).
   */
  protected DialogAddAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etAddNew, TextInputEditText etPassword, TextInputLayout tilAddNew,
      TextInputLayout tilPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAddNew = etAddNew;
    this.etPassword = etPassword;
    this.tilAddNew = tilAddNew;
    this.tilPassword = tilPassword;
  }

  @NonNull
  public static DialogAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded unchanged, so the caller decides whether the inflated
    // view is added to a parent.
    return ViewDataBinding.<DialogAddAccountBinding>inflateInternal(inflater, R.layout.dialog_add_account, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // window or view.
    return ViewDataBinding.<DialogAddAccountBinding>inflateInternal(inflater, R.layout.dialog_add_account, null, false, component);
  }

  @NonNull
  public static DialogAddAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_add_account layout for this cast to hold.
    return (DialogAddAccountBinding)bind(component, view, R.layout.dialog_add_account);
  }
}
