/*
 * Abstract binding for the activity_onboarding layout. It exposes the layout's two containers, the
 * page-dots indicator, the arrow and top images, a divider line, two text views and a ViewPager2.
 * It also holds three bindable variables: the onboarding activity, a DotsIndicator and the view
 * model. A concrete subclass implements the setters so each change marks the binding dirty, while
 * the getters return the stored fields. The static inflate and bind factories resolve
 * R.layout.activity_onboarding, and the overloads without a component fall back to
 * DataBindingUtil's default one.
 */
package ro.privavel.mydigi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import ro.privavel.mydigi.R;
import ro.privavel.mydigi.ui.onboarding.OnBoardingActivity;
import ro.privavel.mydigi.ui.onboarding.OnBoardingViewModel;

public abstract class ActivityOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBotContainer;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * The dots indicator found in this layout; it is separate from the mVDotsIndicator variable,
   * which holds whatever indicator the caller sets.
   */
  @NonNull
  public final DotsIndicator diPageDots;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivTop;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final ViewPager2 viewPagerOnboardingSplash;

  @Bindable
  protected OnBoardingActivity mVActivity;

  /**
   * A variable, not a view reference: it stays null until setVDotsIndicator is called, even though
   * diPageDots is always present.
   */
  @Bindable
  protected DotsIndicator mVDotsIndicator;

  @Bindable
  protected OnBoardingViewModel mVViewModel;

  /**
   * Views arrive already resolved from the inflated tree; being final, they stay bound to that
   * tree for the binding's lifetime.
   */
  protected ActivityOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBotContainer, ConstraintLayout clContainer, DotsIndicator diPageDots,
      ImageView ivLeftArrow, ImageView ivRightArrow, ImageView ivTop, View topLine,
      TextView tvBottom, TextView tvEnter, ViewPager2 viewPagerOnboardingSplash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBotContainer = clBotContainer;
    this.clContainer = clContainer;
    this.diPageDots = diPageDots;
    this.ivLeftArrow = ivLeftArrow;
    this.ivRightArrow = ivRightArrow;
    this.ivTop = ivTop;
    this.topLine = topLine;
    this.tvBottom = tvBottom;
    this.tvEnter = tvEnter;
    this.viewPagerOnboardingSplash = viewPagerOnboardingSplash;
  }

  /**
   * Abstract so the subclass can flag the change before rebinding; null is accepted and is passed
   * on as the variable's value.
   */
  public abstract void setVActivity(@Nullable OnBoardingActivity vActivity);

  @Nullable
  public OnBoardingActivity getVActivity() {
    return mVActivity;
  }

  public abstract void setVDotsIndicator(@Nullable DotsIndicator vDotsIndicator);

  @Nullable
  public DotsIndicator getVDotsIndicator() {
    return mVDotsIndicator;
  }

  public abstract void setVViewModel(@Nullable OnBoardingViewModel vViewModel);

  @Nullable
  public OnBoardingViewModel getVViewModel() {
    // Returns whatever was last set, or null before the first setVViewModel call.
    return mVViewModel;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the returned root is detached and the activity must
    // set it as its content itself.
    return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, null, false, component);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an activity_onboarding layout; the cast assumes the binding registered
    // for that layout id is of this type.
    return (ActivityOnboardingBinding)bind(component, view, R.layout.activity_onboarding);
  }
}
