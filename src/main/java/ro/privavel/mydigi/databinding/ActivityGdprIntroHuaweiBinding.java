/*
 * Abstract binding for the activity_gdpr_intro_huawei layout. It has the same shape as the Google
 * intro binding but exposes only an accept button, one text, a title and the logo, with no modify
 * button or content container. The bindable GdprIntroActivityBase is set through the abstract
 * setVActivity. The static inflate and bind factories create instances for this layout, using the
 * default component when none is given.
 */
package ro.privavel.mydigi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import ro.privavel.mydigi.R;

public abstract class ActivityGdprIntroHuaweiBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.Button mainPrivacyDialogAccept;
    @NonNull
    public final android.widget.TextView mainPrivacyDialogText1;
    @NonNull
    public final android.widget.TextView mainPrivacyDialogTitle;
    @NonNull
    public final android.widget.ImageView topLogoBar;

    /**
     * Set by the subclass's setVActivity and returned by getVActivity.
     */
    @Bindable
    protected ro.privavel.mydigi.ui.gdpr.intro.GdprIntroActivityBase mVActivity;

    /**
     * The subclass supplies the views from its bindings array in this parameter order.
     */
    protected ActivityGdprIntroHuaweiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button mainPrivacyDialogAccept
        , android.widget.TextView mainPrivacyDialogText1
        , android.widget.TextView mainPrivacyDialogTitle
        , android.widget.ImageView topLogoBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainPrivacyDialogAccept = mainPrivacyDialogAccept;
        this.mainPrivacyDialogText1 = mainPrivacyDialogText1;
        this.mainPrivacyDialogTitle = mainPrivacyDialogTitle;
        this.topLogoBar = topLogoBar;
    }
    public abstract void setVActivity(@Nullable ro.privavel.mydigi.ui.gdpr.intro.GdprIntroActivityBase VActivity);
    @Nullable
    public ro.privavel.mydigi.ui.gdpr.intro.GdprIntroActivityBase getVActivity() {
        return mVActivity;
    }

    @NonNull
    public static ActivityGdprIntroHuaweiBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGdprIntroHuaweiBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_gdpr_intro_huawei. attachToRoot decides whether the view is
        // added to root.
        return androidx.databinding.ViewDataBinding.<ActivityGdprIntroHuaweiBinding>inflateInternal(inflater, R.layout.activity_gdpr_intro_huawei, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityGdprIntroHuaweiBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGdprIntroHuaweiBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent: root is null and attachToRoot is false.
        return androidx.databinding.ViewDataBinding.<ActivityGdprIntroHuaweiBinding>inflateInternal(inflater, R.layout.activity_gdpr_intro_huawei, null, false, component);
    }
    @NonNull
    public static ActivityGdprIntroHuaweiBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGdprIntroHuaweiBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an existing view of this layout and casts the result to this type.
        return (ActivityGdprIntroHuaweiBinding)bind(component, view, R.layout.activity_gdpr_intro_huawei);
    }
}
