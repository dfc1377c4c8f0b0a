/*
 * Declares the bottom-button row binding. It holds the arrow icon, main icon, label and divider
 * line as fields, plus the activity and bottom item the row shows. The setters are abstract, so
 * the concrete subclass decides how a new value reaches the views, while the getters only return
 * the stored field, null until set. Every static inflate and bind overload resolves to the
 * include_wifi_bottom_button layout through ViewDataBinding. The overloads without a component use
 * DataBindingUtil's default component.
 */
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

public abstract class IncludeWifiBottomButtonBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBottomArrowIcon;
    @NonNull
    public final ImageView ivBottomIcon;
    @NonNull
    public final TextView tvBottomText;
    @NonNull
    public final View vBottomLine;
    @Bindable
    protected ro.privavel.mydigi.ui.wifi.WiFiActivityBase mVActivity;
    @Bindable
    protected ro.privavel.mydigi.data.model.ui.UiDiagnoseData.BottomItem mVWifiDiagnoseBottomItem;
    /**
     * The subclass passes in views it has already found. _localFieldCount goes straight to
     * ViewDataBinding as the number of observed fields.
     */
    protected IncludeWifiBottomButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBottomArrowIcon,
        ImageView ivBottomIcon, TextView tvBottomText, View vBottomLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBottomArrowIcon = ivBottomArrowIcon;
        this.ivBottomIcon = ivBottomIcon;
        this.tvBottomText = tvBottomText;
        this.vBottomLine = vBottomLine;
    }
    public abstract void setVActivity(@Nullable ro.privavel.mydigi.ui.wifi.WiFiActivityBase VActivity);
    @Nullable
    public ro.privavel.mydigi.ui.wifi.WiFiActivityBase getVActivity() {
        return mVActivity;
    }
    public abstract void setVWifiDiagnoseBottomItem(@Nullable ro.privavel.mydigi.data.model.ui.UiDiagnoseData.BottomItem VWifiDiagnoseBottomItem);
    @Nullable
    public ro.privavel.mydigi.data.model.ui.UiDiagnoseData.BottomItem getVWifiDiagnoseBottomItem() {
        return mVWifiDiagnoseBottomItem;
    }
    @NonNull
    public static IncludeWifiBottomButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeWifiBottomButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludeWifiBottomButtonBinding>inflateInternal(inflater, R.layout.include_wifi_bottom_button, root, attachToRoot, component);
    }
    @NonNull
    public static IncludeWifiBottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeWifiBottomButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<IncludeWifiBottomButtonBinding>inflateInternal(inflater, R.layout.include_wifi_bottom_button, null, false, component);
    }
    /**
     * Binds a view that is already inflated. The cast in the overload assumes the view was
     * inflated from include_wifi_bottom_button.
     */
    public static IncludeWifiBottomButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeWifiBottomButtonBinding bind(@NonNull View view, @Nullable Object component) {
        return (IncludeWifiBottomButtonBinding)bind(component, view, R.layout.include_wifi_bottom_button);
    }
}
