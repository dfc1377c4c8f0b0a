/*
 * Declares the typed binding for layout activity_accounts, with final references to the
 * add-account floating button and the accounts container, plus one bindable accounts activity. The
 * implementation supplies setVActivity; getVActivity returns the last value set, or null before
 * any. All static inflate and bind overloads resolve to ViewDataBinding helpers with
 * R.layout.activity_accounts, using the default binding component when none is passed.
 */
package ro.privavel.mydigi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ro.privavel.mydigi.R;
import ro.privavel.mydigi.ui.accounts.AccountsActivityBase;

public abstract class ActivityAccountsBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton bAddAccount;

  @NonNull
  public final LinearLayout llAccounts;

  /**
   * The implementation's click handler reads this field at click time, so it may be set or
   * replaced after the listener is attached.
   */
  @Bindable
  protected AccountsActivityBase mVActivity;

  /**
   * Takes views already found in the inflated layout; _localFieldCount counts the observable
   * fields the binding watches.
   */
  protected ActivityAccountsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton bAddAccount, LinearLayout llAccounts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bAddAccount = bAddAccount;
    this.llAccounts = llAccounts;
  }

  public abstract void setVActivity(@Nullable AccountsActivityBase vActivity);

  @Nullable
  public AccountsActivityBase getVActivity() {
    return mVActivity;
  }

  @NonNull
  public static ActivityAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view.
    return ViewDataBinding.<ActivityAccountsBinding>inflateInternal(inflater, R.layout.activity_accounts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new root view is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<ActivityAccountsBinding>inflateInternal(inflater, R.layout.activity_accounts, null, false, component);
  }

  @NonNull
  public static ActivityAccountsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_accounts.
    return (ActivityAccountsBinding)bind(component, view, R.layout.activity_accounts);
  }
}
