/*
 * Declares the loading overlay binding. It holds a LinearLayout container, a ProgressBar and a
 * TextView, plus a bindable Boolean showLoading and a String showText. The setters are abstract,
 * so the concrete subclass decides how those values reach the views. The getters only return the
 * stored fields, which are null until set. Every static inflate and bind overload resolves to
 * include_wifi_loading_layout through ViewDataBinding, using DataBindingUtil's default component
 * when none is given.
 */
package ro.privavel.mydigi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ro.privavel.mydigi.R;

public abstract class IncludeWifiLoadingLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llLoading;
    @NonNull
    public final ProgressBar lpiLoading;
    @NonNull
    public final TextView tvLoading;
    /**
     * A boxed Boolean, so null is a possible state distinct from false.
     */
    @Bindable
    protected Boolean mShowLoading;
    @Bindable
    protected String mShowText;
    /**
     * The subclass passes in views it has already found. _localFieldCount goes straight to
     * ViewDataBinding as the number of observed fields.
     */
    protected IncludeWifiLoadingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llLoading,
        ProgressBar lpiLoading, TextView tvLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llLoading = llLoading;
        this.lpiLoading = lpiLoading;
        this.tvLoading = tvLoading;
    }
    public abstract void setShowLoading(@Nullable Boolean ShowLoading);
    @Nullable
    public Boolean getShowLoading() {
        return mShowLoading;
    }
    public abstract void setShowText(@Nullable String ShowText);
    @Nullable
    public String getShowText() {
        return mShowText;
    }
    @NonNull
    public static IncludeWifiLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeWifiLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludeWifiLoadingLayoutBinding>inflateInternal(inflater, R.layout.include_wifi_loading_layout, root, attachToRoot, component);
    }
    @NonNull
    public static IncludeWifiLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeWifiLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<IncludeWifiLoadingLayoutBinding>inflateInternal(inflater, R.layout.include_wifi_loading_layout, null, false, component);
    }
    /**
     * Binds an already inflated view. The cast in the overload assumes it came from
     * include_wifi_loading_layout.
     */
    public static IncludeWifiLoadingLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeWifiLoadingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (IncludeWifiLoadingLayoutBinding)bind(component, view, R.layout.include_wifi_loading_layout);
    }
}
