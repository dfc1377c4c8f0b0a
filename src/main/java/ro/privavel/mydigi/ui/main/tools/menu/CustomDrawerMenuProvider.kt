/*
 * Builds the drawer menu from a UiMenuConfigData. Header items become buttons inside an inflated
 * header view, which is added to headerMenu. Each group becomes one tab in tlTabs, paired with a
 * page of a ViewPager container through TabGroupMenuPagerAdapter. The "others" items are appended
 * to every group's item list before the tabs are built. Selecting a tab loads that group's
 * redirectUri and collapses the rows in every other page through mFragmentLayout, a list inherited
 * from DrawerMenuUtil and indexed by page position. Each initMenu call inflates and adds new views
 * rather than replacing the existing ones.
 */
package ro.privavel.mydigi.ui.main.tools.menu

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ro.privavel.customviews.gallery.models.GalleryItem
import ro.privavel.customviews.gallery.models.ImageItem
import ro.privavel.mydigi.R
import ro.privavel.mydigi.data.model.ui.UIMenuItem
import ro.privavel.mydigi.data.model.ui.UiMenuConfigData
import ro.privavel.mydigi.databinding.ActivityMainBinding
import ro.privavel.mydigi.databinding.ItemMenuDrawerCategoryBinding
import ro.privavel.mydigi.databinding.ItemMenuGroupViewpagerBinding
import ro.privavel.mydigi.databinding.MenuHeaderBinding
import ro.privavel.mydigi.tools.interfaces.UtilsInterface
import ro.privavel.mydigi.ui.main.MainActivity

class CustomDrawerMenuProvider(
    private val mMainActivity: MainActivity,
    private val mBinding: ActivityMainBinding,
    private val mInterface: UtilsInterface,
    private val nSupportFragmentManager : FragmentManager
): DrawerMenuUtil(mInterface) {

    /**
     * Binding of the last header button created; addHeaderButton overwrites it on each call.
     */
    @SuppressLint("ClickableViewAccessibility")
    private lateinit var mMenuItemBindings: ItemMenuDrawerCategoryBinding

    /**
     * Created in initMenu before any addHeaderButton call. addHeaderButton writes into its
     * container, so calling it first would throw UninitializedPropertyAccessException.
     */
    private lateinit var mMenuHeaderItemBinding: MenuHeaderBinding


    fun initMenu(nUiMenuConfigData: UiMenuConfigData) {

        mMenuHeaderItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mMainActivity),
            R.layout.menu_header,
            null,
            false
        )

        // The input lists are copied, so appending "others" below changes only these copies. Each
        // group also gets its own ArrayList of items, so addAll does not grow the original group.
        val mutableAppList = nUiMenuConfigData.header?.toMutableList()
        val mutableGroups = nUiMenuConfigData.groups?.map { group ->
            // Asigurăm lista de items împreună cu alte obiecte interne
            group.copy(items = ArrayList(group.items))
        }?.toMutableList()

        val mutableOtherList = nUiMenuConfigData.others?.toMutableList()

        // On the JVM, toMutableList returns an ArrayList, so these safe casts succeed. A null
        // section stays null and its step below is skipped.
        val nUiMenuConfigDataMutable = UiMenuConfigData(
            header = mutableAppList as? ArrayList<UIMenuItem>,
            groups = mutableGroups as? ArrayList<UIMenuItem>,
            others = mutableOtherList as? ArrayList<UIMenuItem>
        )


        nUiMenuConfigDataMutable.header?.forEach {
            addHeaderButton(it)
        }

        // Added only after all header buttons have been placed inside it.
        mBinding.headerMenu.addView(mMenuHeaderItemBinding.root)

        // For example, with 3 groups and 2 others, each group's items end with the same 2 other
        // items after its own. The item objects themselves are shared between groups, not copied.
        nUiMenuConfigDataMutable.groups?.forEach { group ->
            nUiMenuConfigDataMutable.others?.let { group.items.addAll(it) }
        }

        nUiMenuConfigDataMutable.groups?.let { addTabWithButtons(it) }

    }






    @SuppressLint("ClickableViewAccessibility")
    private fun addHeaderButton(
        menuItem: UIMenuItem,
    ) {
        // A fresh binding is inflated for every button with no parent. It is attached to
        // menuHeaderContainer at the end of this method.
        mMenuItemBindings = DataBindingUtil.inflate(
            LayoutInflater.from(mMainActivity),
            R.layout.item_menu_drawer_category,
            null,
            false
        )

        mMenuItemBindings.textMenuDrawerButton.text = menuItem.labelText
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse,
        // which would stop the whole initMenu run.
        mMenuItemBindings.textMenuDrawerButton.setTextColor(Color.parseColor(menuItem.labelColor))
        // The icon url is wrapped as the single image of a GalleryItem, with openOnClick set to
        // false, and the layout binds it.
        var nGalleryItem = GalleryItem()
        val nImageItem = ImageItem()
        nImageItem.imageUrl = menuItem.iconUri
        nGalleryItem.imageItems.add(nImageItem)
        nGalleryItem.openOnClick = false

        mMenuItemBindings.galleryItem = nGalleryItem

        mMenuItemBindings.clButtonContainer.setOnClickListener {
            mInterface.setLoadUrl(menuItem)
        }

        // Applies galleryItem and the other bound values immediately instead of on the next frame.
        mMenuItemBindings.executePendingBindings()

        mMenuHeaderItemBinding.menuHeaderContainer.addView(mMenuItemBindings.root)
    }




    @SuppressLint("ClickableViewAccessibility")
    private fun addTabWithButtons(
        menuItem: ArrayList<UIMenuItem>,
    ){


        // A single pager holds one page per group, and its root is added to menuContainer at the
        // end.
        val mMenuGroupVPBinding: ItemMenuGroupViewpagerBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mMainActivity),
            R.layout.item_menu_group_viewpager,
            null,
            false
        )

        val tabTitles = ArrayList<String>()
        val nTabLayout = mBinding.tlTabs

        // Titles are collected in group order, so tab i, title i and page i all refer to
        // menuItem[i].
        menuItem.forEach {
            tabTitles.add(it.labelText)
        }

        mMenuGroupVPBinding.vpContainer.adapter = TabGroupMenuPagerAdapter(
            nSupportFragmentManager,
            mMainActivity.lifecycle,
            tabTitles,
            menuItem,
            mInterface,
            this
        )

        // Links the tabs to the pager pages and labels each tab from tabTitles by its position.
        TabLayoutMediator(nTabLayout, mMenuGroupVPBinding.vpContainer,
            TabLayoutMediator.TabConfigurationStrategy{tab, position ->
                tab.text = tabTitles[position]
            }).attach()


        nTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // If the tab is null, position 0 is used, so the first group's redirectUri is
                // loaded.
                mInterface.setLoadUrl(UIMenuItem(redirectUri = menuItem[tab?.position?:0].redirectUri))

                // Every page except the selected one is collapsed, so only the active tab can keep
                // an expanded row.
                if(mFragmentLayout.size>1)
                {
                    // The counter stands in for a page index that forEach does not supply. For
                    // example, with 3 pages and tab 1 selected, pages 0 and 2 are reset.
                    var i = 0

                    mFragmentLayout.forEach { it->

                        if(i!=tab!!.position)
                        {
                            mFragmentLayout[i].resetExpandedItem()
                        }
                        i++
                    }
                }

            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}})

        mBinding.menuContainer.addView(mMenuGroupVPBinding.root)
    }

}
