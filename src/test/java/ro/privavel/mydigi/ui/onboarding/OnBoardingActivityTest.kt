/*
 * Builds OnBoardingActivity and walks its three-slide pager with the arrow and enter buttons. It
 * checks the current item, the arrow and enter visibility, the dots, the shown slide title and the
 * intent that enter starts. start waits until the adapter reports three items, because the pages
 * are attached after setup. click idles the main looper after each tap, so the next assertion sees
 * the moved page and updated views. slideTitle finds the first TextView in the holder of the
 * current page.
 */
package ro.privavel.mydigi.ui.onboarding

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ro.privavel.mydigi.R
import ro.privavel.mydigi.tools.constants.GeneralConstants
import ro.privavel.mydigi.ui.gdpr.intro.GdprIntroActivity
import ro.privavel.mydigi.waitFor
import ro.privavel.mydigi.waitForIdle

@RunWith(RobolectricTestRunner::class)
class OnBoardingActivityTest {

    /** The app's background work that a test started ends with it */
    @After
    fun tearDown() = waitForIdle()

    /** The onboarding, once its three slides are in the pager */
    private fun start(): OnBoardingActivity {
        val mActivity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        // The adapter may still be null here, hence the safe call inside the wait.
        waitFor { mActivity.mBinding.viewPagerOnboardingSplash.adapter?.itemCount == 3 }
        return mActivity
    }

    private fun OnBoardingActivity.click(nId: Int) {
        findViewById<View>(nId).performClick()
        // Idling the main looper lets the page change and visibility updates from the click finish
        // before the caller asserts.
        shadowOf(mainLooper).idle()
    }

    @Test
    fun showsThreeSlidesWithTheDots() {
        val mActivity = start()
        val mBinding = mActivity.mBinding

        assertEquals(0, mBinding.viewPagerOnboardingSplash.currentItem)
        // Polls because the holder for the current page may not be bound yet; slideTitle returns
        // null until it is.
        waitFor { slideTitle(mActivity) == mActivity.getString(R.string.wizard_first_slide) }
        // The dots are the children of diPageDots' first child, one per slide.
        val mDots = mBinding.diPageDots.getChildAt(0) as android.view.ViewGroup
        assertEquals(3, mDots.childCount)
        assertEquals(View.GONE, mBinding.ivLeftArrow.visibility)
        assertEquals(View.VISIBLE, mBinding.ivRightArrow.visibility)
        assertEquals(View.GONE, mBinding.tvEnter.visibility)
    }

    @Test
    fun theArrowsMoveBetweenTheSlides() {
        val mActivity = start()
        val mBinding = mActivity.mBinding

        mActivity.click(R.id.ivRightArrow)
        assertEquals(1, mBinding.viewPagerOnboardingSplash.currentItem)
        assertEquals(View.VISIBLE, mBinding.ivLeftArrow.visibility)

        mActivity.click(R.id.ivLeftArrow)
        assertEquals(0, mBinding.viewPagerOnboardingSplash.currentItem)
        assertEquals(View.GONE, mBinding.ivLeftArrow.visibility)
    }

    @Test
    fun enterShowsOnTheLastSlideAndOpensTheGdprIntro() {
        val mActivity = start()
        val mBinding = mActivity.mBinding

        mActivity.click(R.id.ivRightArrow)
        // Two right taps from page 0 reach the last index, 2, where enter replaces the right
        // arrow.
        mActivity.click(R.id.ivRightArrow)
        assertEquals(2, mBinding.viewPagerOnboardingSplash.currentItem)
        assertEquals(View.VISIBLE, mBinding.tvEnter.visibility)
        assertEquals(View.GONE, mBinding.ivRightArrow.visibility)

        mActivity.click(R.id.tvEnter)
        val mNext = shadowOf(mActivity).nextStartedActivity
        assertEquals(GdprIntroActivity::class.java.name, mNext.component?.className)
        // The started intent carries GDPR_ONBOARDING under INTENT_KEY_GDPR_TYPE, and its target is
        // GdprIntroActivity.
        assertEquals(GeneralConstants.GDPR_ONBOARDING, mNext.getStringExtra(GeneralConstants.INTENT_KEY_GDPR_TYPE))
    }

    /** The title of the slide on screen */
    private fun slideTitle(nActivity: OnBoardingActivity): String? {
        val mPager = nActivity.mBinding.viewPagerOnboardingSplash
        // Child 0 of the pager is cast to RecyclerView; null is returned while no holder is bound
        // for the current item.
        val mRecycler = mPager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        val mHolder = mRecycler.findViewHolderForAdapterPosition(mPager.currentItem) ?: return null
        return findText(mHolder.itemView)
    }

    /**
     * Depth-first in child order: the first TextView found wins.
     */
    private fun findText(nView: View): String? = when (nView) {
        is TextView -> nView.text.toString()
        is android.view.ViewGroup -> (0 until nView.childCount).firstNotNullOfOrNull { findText(nView.getChildAt(it)) }
        else -> null
    }
}
