/*
 * Binding adapter that puts an OnBoardingAdapter over the onboarding items on a ViewPager2 and
 * links a dots indicator to that pager.
 */
package ro.privavel.mydigi.tools.bindings

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.BindingAdapter
import androidx.viewpager2.widget.ViewPager2

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

import ro.privavel.mydigi.data.model.internal.OnBoardingItem
import ro.privavel.mydigi.ui.onboarding.adapters.OnBoardingAdapter

@BindingAdapter("setOnboardingActivity", "setDotsIndicator", "setList")
fun setOnBoardingAdapter(
    nViewPager2: ViewPager2, nActivity: AppCompatActivity?,
    nDotsIndicator: DotsIndicator?, nList: ArrayList<OnBoardingItem>?
) {
    nActivity?.let {
        nList?.let {
            nDotsIndicator?.let {
                // Nothing is set unless the activity, list and indicator are all non-null. The
                // adapter is assigned before attachTo, so the indicator is linked to a pager that
                // already has its pages.
                nViewPager2.adapter = OnBoardingAdapter(nActivity, nList)
                nDotsIndicator.attachTo(nViewPager2)
            }
        }
    }
}
