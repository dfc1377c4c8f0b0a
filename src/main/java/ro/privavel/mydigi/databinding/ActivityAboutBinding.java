package ro.privavel.mydigi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ro.privavel.mydigi.R;
import ro.privavel.mydigi.ui.about.AboutActivityBase;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvPolitica;

  @NonNull
  public final TextView tvTermene;

  @NonNull
  public final TextView tvVersion;

  /**
   * These bindable inputs are protected so that the implementation can write them in its setters
   * and read them when it rebinds; each stays null until its setter runs.
   */
  @Bindable
  protected AboutActivityBase mNActivity;

  @Bindable
  protected String mNUrlTermeneSiCond;

  @Bindable
  protected String mNUrlPoliticaConfi;

  /**
   * Receives views already located in the inflated layout; _localFieldCount is the number of
   * observable fields the binding watches.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo, TextView tvContact, TextView tvCopyright, TextView tvPolitica,
      TextView tvTermene, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.tvContact = tvContact;
    this.tvCopyright = tvCopyright;
    this.tvPolitica = tvPolitica;
    this.tvTermene = tvTermene;
    this.tvVersion = tvVersion;
  }

  public abstract void setNActivity(@Nullable AboutActivityBase nActivity);

  @Nullable
  public AboutActivityBase getNActivity() {
    return mNActivity;
  }

  public abstract void setNUrlTermeneSiCond(@Nullable String nUrlTermeneSiCond);

  @Nullable
  public String getNUrlTermeneSiCond() {
    return mNUrlTermeneSiCond;
  }

  public abstract void setNUrlPoliticaConfi(@Nullable String nUrlPoliticaConfi);

  @Nullable
  public String getNUrlPoliticaConfi() {
    return mNUrlPoliticaConfi;
  }

  /**
   * Delegates to the four-argument overload with the app-wide default DataBindingComponent.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters and is not
    // attached.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated view; the cast holds only if that view came from
    // activity_about.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
