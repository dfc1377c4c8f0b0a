/*
 * Declares the typed views and the view-model slot of the Wi-Fi activity layout, and the static
 * factories that inflate or bind that layout. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_wifi. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The concrete subclass resolves
 * the two fields and implements setVViewModel.
 */
package ro.privavel.mydigi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import ro.privavel.mydigi.R;
import ro.privavel.mydigi.ui.wifi.WiFiViewModel;

/**
 * Holds the views and the bound view model of activity_wifi: the navigation host of the Wi-Fi
 * screens and the loading layout over them.
 */
public abstract class ActivityWifiBinding extends ViewDataBinding {

  /**
   * A binding of the included loading layout, not a plain view; the subclass pushes the loading
   * flag and text into it.
   */
  @NonNull
  public final IncludeWifiLoadingLayoutBinding iLoading;

  @NonNull
  public final FragmentContainerView mNavHostFragment;

  /**
   * Readable through getVViewModel; only the subclass setter writes it, and that setter also marks
   * it dirty and requests a rebind.
   */
  @Bindable
  protected WiFiViewModel mVViewModel;

  /**
   * The views arrive already resolved and cast by the subclass from its mapped bindings array.
   * _localFieldCount is the number of observable slots the subclass tracks.
   */
  protected ActivityWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeWifiLoadingLayoutBinding iLoading, FragmentContainerView mNavHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iLoading = iLoading;
    this.mNavHostFragment = mNavHostFragment;
  }

  public abstract void setVViewModel(@Nullable WiFiViewModel vViewModel);

  @Nullable
  public WiFiViewModel getVViewModel() {
    return mVViewModel;
  }

  @NonNull
  public static ActivityWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWifiBinding>inflateInternal(inflater, R.layout.activity_wifi, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is not attached anywhere and the caller must place
    // it.
    return ViewDataBinding.<ActivityWifiBinding>inflateInternal(inflater, R.layout.activity_wifi, null, false, component);
  }

  public static ActivityWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWifiBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_wifi layout, or the lookup by layout id will not
    // yield this binding type.
    return (ActivityWifiBinding)bind(component, view, R.layout.activity_wifi);
  }
}
