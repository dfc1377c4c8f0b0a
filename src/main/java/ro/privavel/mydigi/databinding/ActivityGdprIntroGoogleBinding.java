/*
 * Abstract binding for the activity_gdpr_intro_google layout. It exposes that layout's views as
 * final public fields and holds the bindable GdprIntroActivityBase variable, which the subclass
 * sets through setVActivity. The static inflate and bind factories create instances through the
 * data binding library. The overloads without a component argument delegate with DataBindingUtil's
 * default component.
 */
package ro.privavel.mydigi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import ro.privavel.mydigi.R;

public abstract class ActivityGdprIntroGoogleBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainContent;
    @NonNull
    public final android.widget.Button mainPrivacyDialogAccept;
    @NonNull
    public final android.widget.Button mainPrivacyDialogModific;
    @NonNull
    public final android.widget.TextView mainPrivacyDialogText1;
    @NonNull
    public final android.widget.TextView mainPrivacyDialogText2;
    @NonNull
    public final android.widget.TextView mainPrivacyDialogTitle;
    @NonNull
    public final android.widget.ImageView topLogoBar;

    @Bindable
    protected ro.privavel.mydigi.ui.gdpr.intro.GdprIntroActivityBase mVActivity;

    /**
     * The subclass passes the views from its mapped bindings array in exactly this parameter
     * order. _localFieldCount is the number of observable fields the subclass tracks.
     */
    protected ActivityGdprIntroGoogleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout mainContent
        , android.widget.Button mainPrivacyDialogAccept
        , android.widget.Button mainPrivacyDialogModific
        , android.widget.TextView mainPrivacyDialogText1
        , android.widget.TextView mainPrivacyDialogText2
        , android.widget.TextView mainPrivacyDialogTitle
        , android.widget.ImageView topLogoBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainContent = mainContent;
        this.mainPrivacyDialogAccept = mainPrivacyDialogAccept;
        this.mainPrivacyDialogModific = mainPrivacyDialogModific;
        this.mainPrivacyDialogText1 = mainPrivacyDialogText1;
        this.mainPrivacyDialogText2 = mainPrivacyDialogText2;
        this.mainPrivacyDialogTitle = mainPrivacyDialogTitle;
        this.topLogoBar = topLogoBar;
    }
    public abstract void setVActivity(@Nullable ro.privavel.mydigi.ui.gdpr.intro.GdprIntroActivityBase VActivity);
    @Nullable
    public ro.privavel.mydigi.ui.gdpr.intro.GdprIntroActivityBase getVActivity() {
        return mVActivity;
    }

    @NonNull
    public static ActivityGdprIntroGoogleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGdprIntroGoogleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_gdpr_intro_google and returns its binding. attachToRoot
        // decides whether the inflated view is added to root or root only supplies layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<ActivityGdprIntroGoogleBinding>inflateInternal(inflater, R.layout.activity_gdpr_intro_google, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityGdprIntroGoogleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGdprIntroGoogleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and attachToRoot false, so the inflated view has no parent and no
        // parent layout parameters.
        return androidx.databinding.ViewDataBinding.<ActivityGdprIntroGoogleBinding>inflateInternal(inflater, R.layout.activity_gdpr_intro_google, null, false, component);
    }
    @NonNull
    public static ActivityGdprIntroGoogleBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGdprIntroGoogleBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an already inflated view of this layout and casts the library's result to this
        // type.
        return (ActivityGdprIntroGoogleBinding)bind(component, view, R.layout.activity_gdpr_intro_google);
    }
}
