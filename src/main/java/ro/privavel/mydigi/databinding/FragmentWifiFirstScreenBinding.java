/*
 * Declares the typed view holder for the fragment_wifi_first_screen layout. It holds final
 * references to five views and two bindable variables, a WiFiViewModel and a WiFiActivityBase.
 * Instances come from the static inflate or bind methods, which pass the layout id to
 * ViewDataBinding so that it builds the concrete subclass. Callers then supply the variables
 * through the abstract setters, and the subclass turns each new value into rebinding work.
 */
package ro.privavel.mydigi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ro.privavel.mydigi.R;
import ro.privavel.mydigi.ui.wifi.WiFiActivityBase;
import ro.privavel.mydigi.ui.wifi.WiFiViewModel;

public abstract class FragmentWifiFirstScreenBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivWifiButton;

  @NonNull
  public final LinearLayout llBottomContainer;

  @Bindable
  protected WiFiViewModel mVViewModel;

  @Bindable
  protected WiFiActivityBase mVActivity;

  @NonNull
  public final Spinner sSelectLocation;

  @NonNull
  public final TextView tvSelect;

  /**
   * The views arrive already cast from the subclass's binding array. _localFieldCount tells
   * ViewDataBinding how many observer slots to reserve for the observable data that the bindings
   * watch.
   */
  protected FragmentWifiFirstScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContainer, ImageView ivWifiButton, LinearLayout llBottomContainer,
      Spinner sSelectLocation, TextView tvSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.ivWifiButton = ivWifiButton;
    this.llBottomContainer = llBottomContainer;
    this.sSelectLocation = sSelectLocation;
    this.tvSelect = tvSelect;
  }

  /**
   * The setter is abstract so that the implementation can raise its own dirty flag and schedule a
   * rebind. The getter below only reads the protected field and triggers nothing.
   */
  public abstract void setVViewModel(@Nullable WiFiViewModel vViewModel);

  @Nullable
  public WiFiViewModel getVViewModel() {
    return mVViewModel;
  }

  public abstract void setVActivity(@Nullable WiFiActivityBase vActivity);

  @Nullable
  public WiFiActivityBase getVActivity() {
    return mVActivity;
  }

  @NonNull
  public static FragmentWifiFirstScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the process-wide default DataBindingComponent, so only the deprecated
    // overload lets a caller supply another component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWifiFirstScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWifiFirstScreenBinding>inflateInternal(inflater, R.layout.fragment_wifi_first_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWifiFirstScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWifiFirstScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root view gets no parent layout parameters
    // and stays detached.
    return ViewDataBinding.<FragmentWifiFirstScreenBinding>inflateInternal(inflater, R.layout.fragment_wifi_first_screen, null, false, component);
  }

  public static FragmentWifiFirstScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWifiFirstScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // This is for a view already inflated from fragment_wifi_first_screen. ViewDataBinding picks
    // the matching binding by layout id, and the cast narrows the result to this type.
    return (FragmentWifiFirstScreenBinding)bind(component, view, R.layout.fragment_wifi_first_screen);
  }
}
