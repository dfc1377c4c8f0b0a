/*
 * Declares the typed binding for layout activity_gdpr_details_google. It exposes a top logo, a
 * save button and four groups named necesar, analytics, crashlytics and performance, each with a
 * CheckBox, a LinearLayout, and title and text TextViews. One bindable variable holds the details
 * activity; a subclass implements its setter, and the getter returns the last value set. All
 * inflate and bind overloads end in ViewDataBinding helpers with
 * R.layout.activity_gdpr_details_google, using the default binding component when none is passed.
 */
package ro.privavel.mydigi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ro.privavel.mydigi.R;
import ro.privavel.mydigi.ui.gdpr.details.GdprDetailsActivityBase;

public abstract class ActivityGdprDetailsGoogleBinding extends ViewDataBinding {
  /**
   * Every view field here is final and non-null, assigned once by the constructor from the
   * inflated layout.
   */
  @NonNull
  public final CheckBox checkboxAnalytics;

  @NonNull
  public final CheckBox checkboxCrashlytics;

  @NonNull
  public final CheckBox checkboxNecesar;

  @NonNull
  public final CheckBox checkboxPerformance;

  /**
   * The fields ending in Checkbox are typed LinearLayout, not CheckBox; the CheckBox views are the
   * fields starting with checkbox.
   */
  @NonNull
  public final LinearLayout detailPrivacyAnalyticsCheckbox;

  @NonNull
  public final TextView detailPrivacyAnalyticsText;

  @NonNull
  public final TextView detailPrivacyAnalyticsTitle;

  @NonNull
  public final LinearLayout detailPrivacyCrashlyticsCheckbox;

  @NonNull
  public final TextView detailPrivacyCrashlyticsText;

  @NonNull
  public final TextView detailPrivacyCrashlyticsTitle;

  @NonNull
  public final Button detailPrivacyDialogSalvare;

  @NonNull
  public final LinearLayout detailPrivacyNecesarCheckbox;

  @NonNull
  public final TextView detailPrivacyNecesarText;

  @NonNull
  public final TextView detailPrivacyNecesarTitle;

  @NonNull
  public final LinearLayout detailPrivacyPerformanceCheckbox;

  @NonNull
  public final TextView detailPrivacyPerformanceText;

  @NonNull
  public final TextView detailPrivacyPerformanceTitle;

  @NonNull
  public final ImageView topLogoBar;

  /**
   * Null until set; an implementing subclass must store the value here for getVActivity to return
   * it.
   */
  @Bindable
  protected GdprDetailsActivityBase mVActivity;

  /**
   * Views arrive in alphabetical order of field name, and a subclass must keep that order.
   * Swapping two views of the same type would compile but bind the wrong one.
   */
  protected ActivityGdprDetailsGoogleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkboxAnalytics, CheckBox checkboxCrashlytics,
      CheckBox checkboxNecesar, CheckBox checkboxPerformance,
      LinearLayout detailPrivacyAnalyticsCheckbox, TextView detailPrivacyAnalyticsText,
      TextView detailPrivacyAnalyticsTitle, LinearLayout detailPrivacyCrashlyticsCheckbox,
      TextView detailPrivacyCrashlyticsText, TextView detailPrivacyCrashlyticsTitle,
      Button detailPrivacyDialogSalvare, LinearLayout detailPrivacyNecesarCheckbox,
      TextView detailPrivacyNecesarText, TextView detailPrivacyNecesarTitle,
      LinearLayout detailPrivacyPerformanceCheckbox, TextView detailPrivacyPerformanceText,
      TextView detailPrivacyPerformanceTitle, ImageView topLogoBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxAnalytics = checkboxAnalytics;
    this.checkboxCrashlytics = checkboxCrashlytics;
    this.checkboxNecesar = checkboxNecesar;
    this.checkboxPerformance = checkboxPerformance;
    this.detailPrivacyAnalyticsCheckbox = detailPrivacyAnalyticsCheckbox;
    this.detailPrivacyAnalyticsText = detailPrivacyAnalyticsText;
    this.detailPrivacyAnalyticsTitle = detailPrivacyAnalyticsTitle;
    this.detailPrivacyCrashlyticsCheckbox = detailPrivacyCrashlyticsCheckbox;
    this.detailPrivacyCrashlyticsText = detailPrivacyCrashlyticsText;
    this.detailPrivacyCrashlyticsTitle = detailPrivacyCrashlyticsTitle;
    this.detailPrivacyDialogSalvare = detailPrivacyDialogSalvare;
    this.detailPrivacyNecesarCheckbox = detailPrivacyNecesarCheckbox;
    this.detailPrivacyNecesarText = detailPrivacyNecesarText;
    this.detailPrivacyNecesarTitle = detailPrivacyNecesarTitle;
    this.detailPrivacyPerformanceCheckbox = detailPrivacyPerformanceCheckbox;
    this.detailPrivacyPerformanceText = detailPrivacyPerformanceText;
    this.detailPrivacyPerformanceTitle = detailPrivacyPerformanceTitle;
    this.topLogoBar = topLogoBar;
  }

  public abstract void setVActivity(@Nullable GdprDetailsActivityBase vActivity);

  @Nullable
  public GdprDetailsActivityBase getVActivity() {
    return mVActivity;
  }

  @NonNull
  public static ActivityGdprDetailsGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGdprDetailsGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityGdprDetailsGoogleBinding>inflateInternal(inflater, R.layout.activity_gdpr_details_google, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGdprDetailsGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGdprDetailsGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is not attached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ActivityGdprDetailsGoogleBinding>inflateInternal(inflater, R.layout.activity_gdpr_details_google, null, false, component);
  }

  @NonNull
  public static ActivityGdprDetailsGoogleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGdprDetailsGoogleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_gdpr_details_google.
    return (ActivityGdprDetailsGoogleBinding)bind(component, view, R.layout.activity_gdpr_details_google);
  }
}
