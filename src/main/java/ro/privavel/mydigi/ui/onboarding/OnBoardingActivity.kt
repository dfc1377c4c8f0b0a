/*
 * Sets up binding and view model once at creation; each resume requests the slides again and
 * resets the pager to the first slide.
 */
package ro.privavel.mydigi.ui.onboarding

import android.os.Bundle

class OnBoardingActivity : OnBoardingActivityBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupDataBindingAndVM()
    }

    override fun onResume() {
        super.onResume()
        mViewModel.getOnBoardingData()
        checkVisualsAtStart()
    }
}
