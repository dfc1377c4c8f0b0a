/*
 * Declares the five text views of the general error dialog layout and a slot for the
 * GeneralErrorDialog that handles its buttons, plus the static factories for that layout. All
 * inflate and bind overloads end in inflateInternal or bind with R.layout.dialog_general_error.
 * Those without a component use DataBindingUtil.getDefaultComponent(). The subclass resolves the
 * views, implements setDialog and wires the clicks, and getDialog returns whatever was last set,
 * or null.
 */
package ro.privavel.mydigi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ro.privavel.mydigi.R;
import ro.privavel.mydigi.tools.generalError.GeneralErrorDialog;

/**
 * Binding for dialog_general_error: a title, a description and the back, exit and retry buttons
 * that call the bound dialog.
 */
public abstract class DialogGeneralErrorBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass's click handler reads this field at each click, so replacing it changes which
   * dialog receives later clicks.
   */
  @Bindable
  protected GeneralErrorDialog mDialog;

  /**
   * The views arrive in alphabetical field order, not the slot order used by the subclass (back 1,
   * cancel 2, retry 3, title 4, description 5).
   */
  protected DialogGeneralErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBack, TextView tvCancel, TextView tvDescription, TextView tvRetry,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBack = tvBack;
    this.tvCancel = tvCancel;
    this.tvDescription = tvDescription;
    this.tvRetry = tvRetry;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the dialog and request a rebind; null is accepted and makes the buttons
   * do nothing.
   */
  public abstract void setDialog(@Nullable GeneralErrorDialog dialog);

  @Nullable
  public GeneralErrorDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogGeneralErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGeneralErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGeneralErrorBinding>inflateInternal(inflater, R.layout.dialog_general_error, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGeneralErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGeneralErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must place the returned root.
    return ViewDataBinding.<DialogGeneralErrorBinding>inflateInternal(inflater, R.layout.dialog_general_error, null, false, component);
  }

  @NonNull
  public static DialogGeneralErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGeneralErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_general_error layout for this cast to hold.
    return (DialogGeneralErrorBinding)bind(component, view, R.layout.dialog_general_error);
  }
}
