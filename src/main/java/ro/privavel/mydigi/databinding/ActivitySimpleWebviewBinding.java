/*
 * Declares the binding for the simple web view screen. It holds two view fields, keeps three
 * variables in protected fields, and offers static inflate and bind entry points that all resolve
 * to the activity_simple_webview layout. Getters read the fields directly, while setters are left
 * to ActivitySimpleWebviewBindingImpl, which also handles the rebind.
 */
package ro.privavel.mydigi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import ro.privavel.mydigi.R;
import ro.privavel.mydigi.tools.interfaces.UtilsInterface;
import ro.privavel.mydigi.ui.simpleWebView.SimpleWebViewBase;

/**
 * Binding for the activity_simple_webview layout: a progress bar and a web view, driven by three
 * nullable bindable variables.
 */
public abstract class ActivitySimpleWebviewBinding extends ViewDataBinding {
  /**
   * Both views are set once in the constructor and are declared non-null.
   */
  @NonNull
  public final LinearProgressIndicator pbLoading;

  @NonNull
  public final WebView webView;

  @Bindable
  protected SimpleWebViewBase mVActivity;

  @Bindable
  protected UtilsInterface mVUtilInterface;

  @Bindable
  protected String mVUrlString;

  /**
   * _localFieldCount is how many observed fields the subclass tracks;
   * ActivitySimpleWebviewBindingImpl passes 0.
   */
  protected ActivitySimpleWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearProgressIndicator pbLoading, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbLoading = pbLoading;
    this.webView = webView;
  }

  /**
   * Abstract so that the concrete binding can mark its dirty bit and request a rebind whenever the
   * value is set.
   */
  public abstract void setVActivity(@Nullable SimpleWebViewBase vActivity);

  @Nullable
  public SimpleWebViewBase getVActivity() {
    return mVActivity;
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

  /**
   * Uses the default component registered with DataBindingUtil, which may be null.
   */
  @NonNull
  public static ActivitySimpleWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_simple_webview with no parent and no attach, with an explicit binding
   * component.
   */
  @NonNull
  @Deprecated
  public static ActivitySimpleWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySimpleWebviewBinding>inflateInternal(inflater, R.layout.activity_simple_webview, null, false, component);
  }

  /**
   * With attachToRoot true the new view is added to root; root also supplies the layout params for
   * the view's root element.
   */
  @NonNull
  public static ActivitySimpleWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimpleWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySimpleWebviewBinding>inflateInternal(inflater, R.layout.activity_simple_webview, root, attachToRoot, component);
  }

  /**
   * The view must already be inflated from activity_simple_webview; the default binding component
   * is used.
   */
  @NonNull
  public static ActivitySimpleWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from activity_simple_webview or the cast of the generic bind result fails.
   */
  @NonNull
  @Deprecated
  public static ActivitySimpleWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySimpleWebviewBinding)bind(component, view, R.layout.activity_simple_webview);
  }
}
