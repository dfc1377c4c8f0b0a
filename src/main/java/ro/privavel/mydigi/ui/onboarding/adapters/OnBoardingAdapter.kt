/*
 * Supplies the onboarding pager with one slider fragment per item and builds each fragment from
 * the item at the requested position.
 */
package ro.privavel.mydigi.ui.onboarding.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import ro.privavel.mydigi.data.model.internal.OnBoardingItem
import ro.privavel.mydigi.ui.onboarding.fragment.FragmentOnBoardingSlider

class OnBoardingAdapter(
    nFragmentManager: FragmentActivity,
    private val nOnBoardingList: ArrayList<OnBoardingItem>
    ) : FragmentStateAdapter(nFragmentManager){
    override fun getItemCount(): Int {
        return nOnBoardingList.size
    }

    override fun createFragment(position: Int): Fragment {
        // The pager asks only for positions from 0 up to getItemCount minus one, so this index
        // stays in bounds.
        val nItem = nOnBoardingList[position]
        return FragmentOnBoardingSlider.newInstance(nItem)
    }
}
