/*
 * Shows the menu page for one group. newInstance puts the group in the arguments as a
 * Serializable, and onCreate reads it back. setInterface must be called before onCreateView,
 * otherwise the page is left empty. Rows are built by a DrawerMenuUtil subclass that hands the
 * first row back through returnFirstMenu. resetExpandedItem later uses that row to collapse it
 * when another tab is selected.
 */
package ro.privavel.mydigi.ui.main.tools.menu

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ro.privavel.mydigi.R
import ro.privavel.mydigi.data.model.ui.UIMenuItem
import ro.privavel.mydigi.databinding.ItemMenuDrawerSubcategoryBinding
import ro.privavel.mydigi.databinding.ItemMenuFragmentBinding
import ro.privavel.mydigi.tools.interfaces.UtilsInterface

class CustomGroupMenuTabFragment() : Fragment(), TapMenuInterface {

    /**
     * Restored from the arguments in onCreate.
     */
    private var mUiMenuCategoryContent: UIMenuItem? = null
    /**
     * The two interfaces are set only by setInterface and are not stored in the arguments, so a
     * fragment recreated by the system has them as null until setInterface is called again.
     */
    private var mUtilsInterface: UtilsInterface? = null
    private var mMenuInterface: TapMenuInterface? = null
    /**
     * Null until returnFirstMenu runs. While it is null, resetExpandedItem does nothing.
     */
    private var mFirstRowItem: ItemMenuDrawerSubcategoryBinding?= null

    lateinit var mBinding : ItemMenuFragmentBinding
    
    companion object{
        private const val ARG_CONTENT = "content"


        fun newInstance(
            content: UIMenuItem,
        ): CustomGroupMenuTabFragment {
            val args = Bundle()
            args.apply{
                putSerializable(ARG_CONTENT, content)
            }
            val fragment = CustomGroupMenuTabFragment()
            fragment.arguments = args
            return fragment
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { nArguments ->
            mUiMenuCategoryContent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                nArguments.getSerializable(ARG_CONTENT, UIMenuItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                nArguments.getSerializable(ARG_CONTENT) as? UIMenuItem
            }
        }
    }

    fun setInterface(
        nInterface: UtilsInterface,
        nMenuInterface: TapMenuInterface
    ){
        mUtilsInterface = nInterface
        mMenuInterface = nMenuInterface
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ItemMenuFragmentBinding.inflate(inflater, container, false)

        val nContent = mUiMenuCategoryContent
        val nUtilsInterface = mUtilsInterface

        // If either value is missing, only the empty inflated layout is returned.
        if(nContent!= null && nUtilsInterface!= null) {
            // The first category row is reported to this fragment, which collapses it in resetExpandedItem
            val nUtilsMenu = object : DrawerMenuUtil(nUtilsInterface) {
                override fun returnFirstMenu(nItem: ItemMenuDrawerSubcategoryBinding) = this@CustomGroupMenuTabFragment.returnFirstMenu(nItem)
            }
            mBinding.let {
                nUtilsMenu.startMenuInterationsTabsMenu(nContent, mBinding.llFragmentContainer)
            }
        }

        return mBinding.root
    }

    fun resetExpandedItem() {
        // Collapses the first row if it is currently expanded.
        mFirstRowItem?.let {
            if (it.lytContainer.visibility == View.VISIBLE)
            {
                // Runs the arrow's own click listener, then forces the right arrow icon and a
                // hidden container, so the row ends up collapsed.
                it.ivLeftArrow.callOnClick()
                it.ivLeftArrow.setImageResource(R.drawable.ic_arrow_right)
                it.lytContainer.visibility = View.GONE
            }
        }

    }

    override fun returnFragmentLayout(nFragment: CustomGroupMenuTabFragment) {

    }

    override fun returnFirstMenu(nItem: ItemMenuDrawerSubcategoryBinding) {
        mFirstRowItem = nItem
    }

    override fun onResume() {
        super.onResume()
        // Asks the row container to be measured and laid out again each time the page resumes.
        mBinding.llFragmentContainer.requestLayout()
    }
}
