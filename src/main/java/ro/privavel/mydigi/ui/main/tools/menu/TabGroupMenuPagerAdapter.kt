/*
 * Gives ViewPager2 one CustomGroupMenuTabFragment per title, built from the UIMenuItem at the same
 * index. The page count comes from titles, so menuItem needs at least that many entries or
 * createFragment throws IndexOutOfBoundsException.
 */
package ro.privavel.mydigi.ui.main.tools.menu

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import ro.privavel.mydigi.data.model.ui.UIMenuItem
import ro.privavel.mydigi.tools.interfaces.UtilsInterface

class TabGroupMenuPagerAdapter(
    fragmentManager: FragmentManager,
    nLifecycle: Lifecycle,
    private val titles: List<String>,
    private val menuItem: ArrayList<UIMenuItem>,
    private val mInterface: UtilsInterface,
    private val mTapMenuInterface : TapMenuInterface
) :
    FragmentStateAdapter(fragmentManager, nLifecycle) {

    override fun getItemCount(): Int = titles.size

    override fun createFragment(position: Int): Fragment {
        return CustomGroupMenuTabFragment.newInstance(menuItem[position]).apply {
            setInterface(mInterface, mTapMenuInterface)
        }.also {
            // Every fragment the adapter creates is reported, including any fragment recreated for
            // a page it had already shown.
            mTapMenuInterface.returnFragmentLayout(it)
        }
    }
}
