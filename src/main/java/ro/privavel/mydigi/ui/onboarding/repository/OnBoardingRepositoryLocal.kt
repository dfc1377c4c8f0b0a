/*
 * Builds the onboarding slides by pairing drawable ids with string ids by position and resolving
 * each title through the given context, so titles follow the context's current language.
 */
package ro.privavel.mydigi.ui.onboarding.repository

import android.content.Context
import ro.privavel.mydigi.R
import ro.privavel.mydigi.data.model.internal.OnBoardingItem

class OnBoardingRepositoryLocal {
    /**
     * Vars
     */

    /** Imgs */
    private lateinit var mImages: List<Int>

    /** Titles */
    private lateinit var mTitles: List<Int>

    /**
     * Secondary functions
     */

    /** Adding data */
    fun getOnBoardingList(nContext: Context): ArrayList<OnBoardingItem> {
        /** Imgs */
        mImages = mutableListOf<Int>(
            R.drawable.ic_bell_wizard,
            R.drawable.ic_phone_wizard,
            R.drawable.ic_gear_wizard
        )

        /** Titles */
        mTitles = mutableListOf<Int>(
            R.string.wizard_first_slide,
            R.string.wizard_second_slide,
            R.string.wizard_third_slide
        )

        /** Array list */
        val mOnBoardingList = mTitles.size
        // The loop runs over the titles' count, so the image list must be at least as long; here
        // both hold three entries, giving items at indexes 0, 1 and 2.
        val mMutableArray = arrayListOf<OnBoardingItem>()

        /** Adding in array list */
        for (i in 0 until mOnBoardingList) {
            // A fresh item per slide, so no two entries share one object; each is added only after
            // its image and resolved title are set.
            val mOnBoardingItem = OnBoardingItem()
            with(mOnBoardingItem) {
                mImage = mImages[i]
                // Titles are stored as resolved text, not ids, so a later language change will not
                // update an already built list.
                mTitle = nContext.getString(mTitles[i])
                mMutableArray.add(mOnBoardingItem)
            }
        }

        /** Return */
        return mMutableArray
    }
}
