/*
 * Holds the onboarding item bound to one slide layout and provides the static factories that
 * inflate or bind that layout. No views are exposed as fields; the subclass keeps them privately
 * and fills them from the item. All inflate and bind overloads end in inflateInternal or bind with
 * R.layout.fragment_slide_onboarding. DataBindingUtil.getDefaultComponent() is used when no
 * component is given.
 */
package ro.privavel.mydigi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ro.privavel.mydigi.R;
import ro.privavel.mydigi.data.model.internal.OnBoardingItem;

/**
 * Binding for one onboarding slide: its image and title come from the bound item.
 */
public abstract class FragmentSlideOnboardingBinding extends ViewDataBinding {
  /**
   * Only the subclass setter writes it; getVOnbItem returns the last value set, which may be null.
   */
  @Bindable
  protected OnBoardingItem mVOnbItem;

  /**
   * Only the counts are passed, because the layout exposes no views as fields.
   */
  protected FragmentSlideOnboardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVOnbItem(@Nullable OnBoardingItem vOnbItem);

  @Nullable
  public OnBoardingItem getVOnbItem() {
    return mVOnbItem;
  }

  @NonNull
  public static FragmentSlideOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSlideOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSlideOnboardingBinding>inflateInternal(inflater, R.layout.fragment_slide_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSlideOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSlideOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must place the returned root.
    return ViewDataBinding.<FragmentSlideOnboardingBinding>inflateInternal(inflater, R.layout.fragment_slide_onboarding, null, false, component);
  }

  @NonNull
  public static FragmentSlideOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSlideOnboardingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_slide_onboarding layout for this cast to hold.
    return (FragmentSlideOnboardingBinding)bind(component, view, R.layout.fragment_slide_onboarding);
  }
}
