/*
 * Runs the onboarding pager screen: it binds the layout to the view model, tracks page changes and
 * shows the left arrow, right arrow or enter text to fit the current slide. setupDataBindingAndVM
 * must run first, since it sets both lateinit fields. Swipes, goLeft and goRight all end in
 * changeUiGoLeft or changeUiGoRight, which read the slide count from the view model.
 */
package ro.privavel.mydigi.ui.onboarding

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import ro.privavel.mydigi.R
import ro.privavel.mydigi.databinding.ActivityOnboardingBinding
import ro.privavel.mydigi.ui.gdpr.intro.GdprIntroActivity

open class OnBoardingActivityBase : AppCompatActivity() {
    lateinit var mBinding : ActivityOnboardingBinding
    lateinit var mViewModel : OnBoardingViewModel
    /**
     * Last selected page, compared in onPageSelected to tell direction; starts at 0 to match the
     * first slide.
     */
    private var mViewPagerLastPosition = 0

    fun setupDataBindingAndVM() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding)

        mViewModel = ViewModelProvider(this).get(OnBoardingViewModel::class.java)

        mBinding.apply {
            // The cast fails with ClassCastException unless this object is an OnBoardingActivity.
            vActivity = this@OnBoardingActivityBase as OnBoardingActivity
            vDotsIndicator = mBinding.diPageDots
            vViewModel = mViewModel
            lifecycleOwner = this@OnBoardingActivityBase
            executePendingBindings()
        }

        setViewPagerListener()
    }

    fun checkVisualsAtStart() {
        mBinding.apply {
            viewPagerOnboardingSplash.setCurrentItem(0)
            ivLeftArrow.visibility = View.GONE
            ivRightArrow.visibility = View.VISIBLE
        }

    }

    fun goToGdprIntro() {
        val nGoIntent = Intent(this, GdprIntroActivity()::class.java)
        nGoIntent.putExtra("gdprType", "gdrp_onboarding")
        startActivity(nGoIntent)
    }

    private fun setViewPagerListener() {
        mBinding.viewPagerOnboardingSplash.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Equal positions, such as page 0 being selected again, count as a move to the
                // right.
                if(mViewPagerLastPosition > position) {
                    changeUiGoLeft(position)
                } else {
                    changeUiGoRight(position)
                }

                mViewPagerLastPosition = position
            }
        })
    }

    fun goRight() {
        val nCurrentPosition = mBinding.viewPagerOnboardingSplash.currentItem + 1
        mBinding.viewPagerOnboardingSplash.setCurrentItem(nCurrentPosition, true)
        // setCurrentItem also fires onPageSelected, so this update can run twice; it only sets
        // visibilities, so the second run leaves the same state.
        changeUiGoRight(nCurrentPosition)
    }

    fun changeUiGoRight(nPosition: Int) {
        val nVisibleSlides = mViewModel.mOnBoardingData.value?.size ?: 0
        // With 4 slides, position 3 shows the enter text and hides the right arrow; with no data
        // the size is 0 and the target becomes -1.
        if(nPosition == nVisibleSlides - 1) {
            mBinding.tvEnter.visibility = View.VISIBLE
            mBinding.ivRightArrow.visibility = View.GONE
        }

        if(mBinding.ivLeftArrow.visibility == View.GONE) {
            if(nPosition != 0) mBinding.ivLeftArrow.visibility = View.VISIBLE
        }
    }

    fun goLeft() {
        val nCurrentPosition = mBinding.viewPagerOnboardingSplash.currentItem - 1
        mBinding.viewPagerOnboardingSplash.setCurrentItem(nCurrentPosition, true)
        changeUiGoLeft(nCurrentPosition)
    }

    fun changeUiGoLeft(nPosition: Int) {
        val nVisibleSlides = mViewModel.mOnBoardingData.value?.size ?: 0
        // Once slides are loaded, every valid position passes, so each move left hides the enter
        // text and restores the right arrow.
        if(nPosition <= nVisibleSlides - 1) {
            mBinding.tvEnter.visibility = View.GONE
            mBinding.ivRightArrow.visibility = View.VISIBLE
        }

        if(nPosition == 0) mBinding.ivLeftArrow.visibility = View.GONE
    }
}
