/*
 * Declares the binding type for menu_account_header. It holds five final view references, set by
 * the constructor, and the MainViewModel variable with an abstract setter and a plain getter. The
 * subclass setter stores the model and schedules a rebind, while the getter only returns what was
 * last stored. Static inflate and bind factories pass DataBindingUtil's default component on when
 * none is given, ending in inflateInternal or bind with the layout id.
 */
package ro.privavel.mydigi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import ro.privavel.mydigi.R;
import ro.privavel.mydigi.ui.main.MainViewModel;

/**
 * Base binding for the drawer's account header: the logged user's picture, name, email and client
 * type, filled from the view model's client info; vViewModel is its bindable variable.
 */
public abstract class MenuAccountHeaderBinding extends ViewDataBinding {
  /**
   * Final and set once from the mapped view; the header adapter in the Impl receives only the
   * container, not this view.
   */
  @NonNull
  public final CircleImageView civProfileImage;

  /**
   * In the Impl this is slot 0, the root, and it is the view whose adapter receives the client
   * info.
   */
  @NonNull
  public final LinearLayout llHeaderBackground;

  @NonNull
  public final TextView tvClientType;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvUsername;

  @Bindable
  protected MainViewModel mVViewModel;

  /**
   * _localFieldCount is 1 in the Impl: the view model's client info LiveData.
   */
  protected MenuAccountHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView civProfileImage, LinearLayout llHeaderBackground, TextView tvClientType,
      TextView tvEmail, TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civProfileImage = civProfileImage;
    this.llHeaderBackground = llHeaderBackground;
    this.tvClientType = tvClientType;
    this.tvEmail = tvEmail;
    this.tvUsername = tvUsername;
  }

  /**
   * Implementations store the model and request a rebind; the views change on the rebind pass, not
   * inside this call.
   */
  public abstract void setVViewModel(@Nullable MainViewModel vViewModel);

  @Nullable
  public MainViewModel getVViewModel() {
    return mVViewModel;
  }

  @NonNull
  public static MenuAccountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuAccountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the header is added to root; with false, root only provides layout
    // params.
    return ViewDataBinding.<MenuAccountHeaderBinding>inflateInternal(inflater, R.layout.menu_account_header, root, attachToRoot, component);
  }

  @NonNull
  public static MenuAccountHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuAccountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the header has no parent layout params until it is added to a
    // container.
    return ViewDataBinding.<MenuAccountHeaderBinding>inflateInternal(inflater, R.layout.menu_account_header, null, false, component);
  }

  public static MenuAccountHeaderBinding bind(@NonNull View view) {
    // Wraps a header view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuAccountHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from menu_account_header, or the cast fails.
    return (MenuAccountHeaderBinding)bind(component, view, R.layout.menu_account_header);
  }
}
