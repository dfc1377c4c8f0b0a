/*
 * Declares the typed view holder for the fragment_wifi_general_response_diagnose layout. The
 * constructor stores eighteen final view references, among them image views, text views, linear
 * and constraint layouts, a ScrollView, and a Material TextInputLayout with its TextInputEditText.
 * Three bindable variables are kept in protected fields: a WiFiActivityBase, a
 * GeneralResponseFragmentBase and a WiFiViewModel. Their setters are abstract, so the concrete
 * binding decides how a new value leads to a rebind, while the getters only return the stored
 * field. Instances come from the static inflate and bind methods, each keyed to this layout's id.
 */
package ro.privavel.mydigi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ro.privavel.mydigi.R;
import ro.privavel.mydigi.ui.wifi.WiFiActivityBase;
import ro.privavel.mydigi.ui.wifi.WiFiViewModel;
import ro.privavel.mydigi.ui.wifi.fragments.diagnoze.GeneralResponseFragmentBase;

public abstract class FragmentWifiGeneralResponseDiagnoseBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final ConstraintLayout llImageContainer;

  @NonNull
  public final LinearLayout llMessages;

  @NonNull
  public final ConstraintLayout llTopContainer;

  @NonNull
  public final ConstraintLayout mAddPhoneNumber;

  @NonNull
  public final ConstraintLayout mMessageAndButtons;

  /**
   * phoneNumber is the editable text field, and phoneNumberField is the Material wrapper around
   * it. Text is read from the inner field, while hints and error display belong to the wrapper.
   */
  @NonNull
  public final TextInputEditText phoneNumber;

  @NonNull
  public final TextInputLayout phoneNumberField;

  @NonNull
  public final TextView phoneOk;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final ScrollView svBottom;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvOk;

  /**
   * All three variables are null until their setters run, so every getter may return null.
   */
  @Bindable
  protected WiFiActivityBase mVActivity;

  @Bindable
  protected GeneralResponseFragmentBase mVFragment;

  @Bindable
  protected WiFiViewModel mVViewModel;

  /**
   * _localFieldCount sizes the observer slots that the concrete binding can use for observable
   * data. The views arrive already cast, in the same order as the fields they fill.
   */
  protected FragmentWifiGeneralResponseDiagnoseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContainer, ImageView ivError, ImageView ivTop,
      LinearLayout llBottomContainer, LinearLayout llButtons, ConstraintLayout llImageContainer,
      LinearLayout llMessages, ConstraintLayout llTopContainer, ConstraintLayout mAddPhoneNumber,
      ConstraintLayout mMessageAndButtons, TextInputEditText phoneNumber,
      TextInputLayout phoneNumberField, TextView phoneOk, TextView phoneText, ScrollView svBottom,
      TextView tvCancel, TextView tvErrorMessage, TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.ivError = ivError;
    this.ivTop = ivTop;
    this.llBottomContainer = llBottomContainer;
    this.llButtons = llButtons;
    this.llImageContainer = llImageContainer;
    this.llMessages = llMessages;
    this.llTopContainer = llTopContainer;
    this.mAddPhoneNumber = mAddPhoneNumber;
    this.mMessageAndButtons = mMessageAndButtons;
    this.phoneNumber = phoneNumber;
    this.phoneNumberField = phoneNumberField;
    this.phoneOk = phoneOk;
    this.phoneText = phoneText;
    this.svBottom = svBottom;
    this.tvCancel = tvCancel;
    this.tvErrorMessage = tvErrorMessage;
    this.tvOk = tvOk;
  }

  public abstract void setVActivity(@Nullable WiFiActivityBase vActivity);

  @Nullable
  public WiFiActivityBase getVActivity() {
    return mVActivity;
  }

  /**
   * The fragment is supplied separately from the activity and the view model. Expressions that use
   * it see null until this setter is called.
   */
  public abstract void setVFragment(@Nullable GeneralResponseFragmentBase vFragment);

  @Nullable
  public GeneralResponseFragmentBase getVFragment() {
    return mVFragment;
  }

  public abstract void setVViewModel(@Nullable WiFiViewModel vViewModel);

  @Nullable
  public WiFiViewModel getVViewModel() {
    return mVViewModel;
  }

  @NonNull
  public static FragmentWifiGeneralResponseDiagnoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload delegates to the deprecated overload, passing the process-wide default
    // DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWifiGeneralResponseDiagnoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the inflated root is
    // returned unattached.
    return ViewDataBinding.<FragmentWifiGeneralResponseDiagnoseBinding>inflateInternal(inflater, R.layout.fragment_wifi_general_response_diagnose, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWifiGeneralResponseDiagnoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWifiGeneralResponseDiagnoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root without parent layout parameters and
    // detached from any hierarchy.
    return ViewDataBinding.<FragmentWifiGeneralResponseDiagnoseBinding>inflateInternal(inflater, R.layout.fragment_wifi_general_response_diagnose, null, false, component);
  }

  public static FragmentWifiGeneralResponseDiagnoseBinding bind(@NonNull View view) {
    // This binds with the default component, so callers need no component of their own.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWifiGeneralResponseDiagnoseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This is for a view already inflated from this layout. ViewDataBinding chooses the binding by
    // layout id, and the cast narrows the result to this type.
    return (FragmentWifiGeneralResponseDiagnoseBinding)bind(component, view, R.layout.fragment_wifi_general_response_diagnose);
  }
}
