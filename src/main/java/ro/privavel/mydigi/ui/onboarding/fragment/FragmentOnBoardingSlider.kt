/*
 * Shows one onboarding slide: newInstance stores the item in the fragment's arguments bundle, and
 * onCreateView reads it back and binds it to the inflated layout. Passing the item through
 * arguments lets the framework recreate the fragment with the same item, because recreation uses
 * the no-argument constructor.
 */
package ro.privavel.mydigi.ui.onboarding.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ro.privavel.mydigi.data.model.internal.OnBoardingItem
import ro.privavel.mydigi.databinding.FragmentSlideOnboardingBinding
import ro.privavel.mydigi.tools.extensions.getCustomSerializable

class FragmentOnBoardingSlider : Fragment() {
    /**
     * Placeholder until onCreateView reads the real item; it is never bound.
     */
    private var mOnBoardingItem = OnBoardingItem()
    lateinit var mBinding : FragmentSlideOnboardingBinding

    companion object {
        fun newInstance(nOnBoardingItem: OnBoardingItem) : FragmentOnBoardingSlider {
            val nArgument = Bundle()
            nArgument.putSerializable("nOnBoardingItem",nOnBoardingItem)
            val nFragment = FragmentOnBoardingSlider()
            nFragment.arguments = nArgument
            return nFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentSlideOnboardingBinding.inflate(inflater, container, false)

        arguments?.apply {
            // The !! throws if the key is absent, so the fragment must be created through
            // newInstance.
            mOnBoardingItem = getCustomSerializable("nOnBoardingItem", OnBoardingItem::class.java)!!

            mBinding.apply {
                vOnbItem = mOnBoardingItem
                lifecycleOwner = this@FragmentOnBoardingSlider
                executePendingBindings()
            }
        }

        return mBinding.root
    }
}
