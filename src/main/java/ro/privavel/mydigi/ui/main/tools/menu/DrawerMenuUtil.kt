/*
 * Builds a nested drawer menu inside a LinearLayout from a UIMenuItem tree. Items without children
 * become tappable rows that pass their item to UtilsInterface.setLoadUrl. Items with children
 * become collapsible category rows, and their children are inflated into that row's own container.
 * addCategoryButton and iterateMenuItems call each other, so the nesting depth follows the data.
 * As a TapMenuInterface it also keeps a top-level category binding and collects the tab fragments
 * reported to it.
 */
package ro.privavel.mydigi.ui.main.tools.menu

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import ro.privavel.mydigi.R
import ro.privavel.mydigi.data.model.ui.UIMenuItem
import ro.privavel.mydigi.databinding.ItemMenuDrawerSimpleBinding
import ro.privavel.mydigi.databinding.ItemMenuDrawerSubcategoryBinding
import ro.privavel.mydigi.tools.interfaces.UtilsInterface

open class DrawerMenuUtil(private val mInterface: UtilsInterface) : TapMenuInterface {

    /**
     * Set for every top-level category that startMenuInterationsTabsMenu builds, so after a build
     * it holds the last one.
     */
    private var mFirstRowItem : ItemMenuDrawerSubcategoryBinding? = null

    /**
     * Only returnFragmentLayout adds to this list, and nothing here removes entries.
     */
    var mFragmentLayout = ArrayList<CustomGroupMenuTabFragment>()

    /******************************************* DRAWER MENU BUILD *************************************************/
    fun startMenuInterationsTabsMenu(mMenuItem : UIMenuItem, mParent : LinearLayout) {
        // Only direct children are visited here; deeper levels are reached through
        // addCategoryButton's recursion.
        mMenuItem.items.forEach { mCurrent->
            if (mCurrent.items.isNotEmpty()) {
                returnFirstMenu(addCategoryButton(mCurrent, mParent))
            } else {
                // A leaf goes through iterateMenuItems, which adds it as a single button with
                // isLast true, so no divider is drawn under it.
                iterateMenuItems(mCurrent, mParent)
            }
        }
    }

    /**
     * Adds the children of mMenuItem to mParent, or mMenuItem itself if it has none. Example:
     * children [A, B with items, C] yield A with a divider, a category row for B, then C without a
     * divider.
     */
    fun iterateMenuItems(mMenuItem : UIMenuItem, mParent : LinearLayout) {
        if (mMenuItem.items.isEmpty()) {
            addSimpleButton(mMenuItem, mParent,true)
        } else {
            mMenuItem.items.forEachIndexed { index, nItem ->
                val isLast = index == mMenuItem.items.lastIndex
                if (nItem.items.isNotEmpty()) {
                    addCategoryButton(nItem, mParent)
                } else {
                    addSimpleButton(nItem, mParent, isLast)
                }
            }
        }
    }

    /**
     * Inflated with a null parent and not attached, so the row is placed only by the addView at
     * the end.
     */
    fun addSimpleButton(mMenuItem : UIMenuItem, mParent: LinearLayout, isLast : Boolean = false) {
        val bSimpleButton : ItemMenuDrawerSimpleBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mParent.context),
            R.layout.item_menu_drawer_simple,
            null,
            false
        )
        bSimpleButton.txtButton.text = mMenuItem.labelText
        bSimpleButton.lineMenuDrawerButton.visibility = if (isLast) View.GONE else View.VISIBLE
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        bSimpleButton.txtButton.setTextColor(Color.parseColor(mMenuItem.labelColor))
        bSimpleButton.clContainer.setOnClickListener {
            mInterface.setLoadUrl(mMenuItem)
        }
        mParent.addView(bSimpleButton.root)
    }

    fun addCategoryButton(nMenuItem : UIMenuItem, mParent: LinearLayout) : ItemMenuDrawerSubcategoryBinding {
        val nItemCategoryButton : ItemMenuDrawerSubcategoryBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mParent.context),
            R.layout.item_menu_drawer_subcategory,
            null,
            false
        )
        nItemCategoryButton.txtButton.text = nMenuItem.labelText
        // Tapping the header toggles the children container between VISIBLE and GONE and updates
        // the bound flag; the label color is set only when expanding.
        nItemCategoryButton.llLineContainer.setOnClickListener {
            nItemCategoryButton.apply {
                if (lytContainer.visibility == View.VISIBLE) {
                    setIsVisible(false)
                    lytContainer.visibility = View.GONE
                } else {
                    setIsVisible(true)
                    setLabelColor(nMenuItem.labelColor)
                    lytContainer.visibility = View.VISIBLE
                }
            }
        }
        nItemCategoryButton.executePendingBindings()
        mParent.addView(nItemCategoryButton.root)
        // The children are built into this row's lytContainer, so nested categories produce nested
        // containers.
        iterateMenuItems(nMenuItem, nItemCategoryButton.lytContainer)
        // Returned so startMenuInterationsTabsMenu can pass top-level rows to returnFirstMenu.
        return nItemCategoryButton
    }

    override fun returnFirstMenu(nItem: ItemMenuDrawerSubcategoryBinding) {
        mFirstRowItem = nItem
    }

    override fun returnFragmentLayout(nFragment: CustomGroupMenuTabFragment) {
        mFragmentLayout.add(nFragment)
    }


}
