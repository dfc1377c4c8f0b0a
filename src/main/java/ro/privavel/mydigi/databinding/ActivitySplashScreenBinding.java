/*
 * Declares the splash screen binding. It keeps the progress bar and the logo as non-null fields
 * and the activity variable in a protected field, and offers static inflate and bind helpers that
 * all use activity_splash_screen. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads that take one.
 */
package ro.privavel.mydigi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ro.privavel.mydigi.R;
import ro.privavel.mydigi.ui.splash.SplashActivityBase;

/**
 * Binding for activity_splash_screen: the logo and the loading bar, with the activity variable.
 */
public abstract class ActivitySplashScreenBinding extends ViewDataBinding {
  /**
   * Both views are assigned once by the constructor from the subclass's mapped views.
   */
  @NonNull
  public final ProgressBar loadingBarSplash;

  @NonNull
  public final ImageView logoImageView;

  /**
   * Read directly by getVActivity; ActivitySplashScreenBindingImpl maps variable id 21 to this
   * field.
   */
  @Bindable
  protected SplashActivityBase mVActivity;

  /**
   * ActivitySplashScreenBindingImpl passes 0 observed fields, the progress bar from slot 2 and the
   * logo from slot 1.
   */
  protected ActivitySplashScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingBarSplash, ImageView logoImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingBarSplash = loadingBarSplash;
    this.logoImageView = logoImageView;
  }

  /**
   * Abstract, so each concrete binding decides whether setting the activity dirties anything.
   */
  public abstract void setVActivity(@Nullable SplashActivityBase vActivity);

  @Nullable
  public SplashActivityBase getVActivity() {
    return mVActivity;
  }

  /**
   * With attachToRoot true the inflated view is added to root; root also supplies its layout
   * params.
   */
  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashScreenBinding>inflateInternal(inflater, R.layout.activity_splash_screen, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout root's layout_ attributes get no parent LayoutParams.
   */
  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashScreenBinding>inflateInternal(inflater, R.layout.activity_splash_screen, null, false, component);
  }

  /**
   * Uses the default binding component for a view already inflated from this layout.
   */
  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind result is cast here; a view from another layout makes the cast fail.
    return (ActivitySplashScreenBinding)bind(component, view, R.layout.activity_splash_screen);
  }
}
