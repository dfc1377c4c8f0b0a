/*
 * Abstract binding for the activity_main layout. It holds final references to the layout's views:
 * app bar, toolbar, drawer, navigation view, tabs, horizontal RecyclerView, WebView, progress bar
 * and the included header's binding. It also holds four bindable variables: the activity, the view
 * model, a UtilsInterface and a URL string. A concrete subclass implements the setters so that
 * each change marks the binding dirty and requests a rebind, while the getters here only return
 * the stored fields. The static inflate and bind factories resolve R.layout.activity_main, and the
 * overloads without a component fall back to DataBindingUtil's default one.
 */
package ro.privavel.mydigi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import ro.privavel.mydigi.R;
import ro.privavel.mydigi.tools.interfaces.UtilsInterface;
import ro.privavel.mydigi.ui.main.MainActivityBase;
import ro.privavel.mydigi.ui.main.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout aplLayoutToolbar;

  @NonNull
  public final ConstraintLayout ccDrawerMenu;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout headerMenu;

  /**
   * A binding object for the included header layout, not a plain view; the implementation
   * registers it as a contained binding, so the header's pending work and lifecycle owner follow
   * this binding.
   */
  @NonNull
  public final MenuAccountHeaderBinding iHeader;

  @NonNull
  public final LinearLayout llDrawerMenuLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final LinearProgressIndicator pbLoading;

  @NonNull
  public final RecyclerView rvHorizontal;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final Toolbar tToolbar;

  @NonNull
  public final TabLayout tlTabs;

  @NonNull
  public final WebView webView;

  /**
   * The four bindable fields are meant to be written only through the abstract setters below,
   * which flag the change; assigning a field directly would leave the views showing the old value.
   */
  @Bindable
  protected MainActivityBase mVActivity;

  @Bindable
  protected MainViewModel mVViewModel;

  @Bindable
  protected UtilsInterface mVUtilInterface;

  @Bindable
  protected String mVUrlString;

  /**
   * Receives views the subclass has already resolved from the inflated tree; _localFieldCount is
   * the number of observable slots the subclass watches, and the final fields stay tied to that
   * tree for the binding's lifetime.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout aplLayoutToolbar, ConstraintLayout ccDrawerMenu, DrawerLayout drawerLayout,
      LinearLayout headerMenu, MenuAccountHeaderBinding iHeader,
      LinearLayout llDrawerMenuLayout, LinearLayout mainLayout, LinearLayout menuContainer,
      NavigationView navigationView, LinearProgressIndicator pbLoading,
      RecyclerView rvHorizontal, ScrollView svContainer, Toolbar tToolbar, TabLayout tlTabs,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aplLayoutToolbar = aplLayoutToolbar;
    this.ccDrawerMenu = ccDrawerMenu;
    this.drawerLayout = drawerLayout;
    this.headerMenu = headerMenu;
    this.iHeader = iHeader;
    this.llDrawerMenuLayout = llDrawerMenuLayout;
    this.mainLayout = mainLayout;
    this.menuContainer = menuContainer;
    this.navigationView = navigationView;
    this.pbLoading = pbLoading;
    this.rvHorizontal = rvHorizontal;
    this.svContainer = svContainer;
    this.tToolbar = tToolbar;
    this.tlTabs = tlTabs;
    this.webView = webView;
  }

  /**
   * Abstract so the implementation can flag which variable changed before rebinding; null is
   * accepted and is passed on to the binding adapters on the next pass.
   */
  public abstract void setVActivity(@Nullable MainActivityBase vActivity);

  @Nullable
  public MainActivityBase getVActivity() {
    return mVActivity;
  }

  public abstract void setVViewModel(@Nullable MainViewModel vViewModel);

  @Nullable
  public MainViewModel getVViewModel() {
    return mVViewModel;
  }

  public abstract void setVUtilInterface(@Nullable UtilsInterface vUtilInterface);

  @Nullable
  public UtilsInterface getVUtilInterface() {
    return mVUtilInterface;
  }

  public abstract void setVUrlString(@Nullable String vUrlString);

  @Nullable
  public String getVUrlString() {
    return mVUrlString;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root is detached and the
    // caller must attach it, for example through setContentView.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_main layout; the cast relies on the
    // binding found for that layout id being of this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
