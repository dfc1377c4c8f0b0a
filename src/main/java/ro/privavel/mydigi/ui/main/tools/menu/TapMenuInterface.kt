/*
 * Callbacks that hand a category row binding and the created tab fragments back to the menu
 * builder.
 */
package ro.privavel.mydigi.ui.main.tools.menu

import ro.privavel.mydigi.databinding.ItemMenuDrawerSubcategoryBinding

interface TapMenuInterface {
    fun returnFirstMenu(nItem : ItemMenuDrawerSubcategoryBinding)
    fun returnFragmentLayout(nFragment : CustomGroupMenuTabFragment)
}
