/*
 * Converts the API menu configuration into UI menu items for the header, groups and others
 * sections, recursing through nested items. A subclass must assign mMenuItemsResponse and
 * mMenuItemsReturn before calling extractMenuItems.
 */
package ro.privavel.mydigi.data.sync.menu.repository

import ro.privavel.mydigi.data.model.api.ApiMenuConfig
import ro.privavel.mydigi.data.model.ui.UIMenuItem
import ro.privavel.mydigi.data.model.ui.UiMenuConfigData
import ro.privavel.mydigi.data.sync.SyncManager

open class SyncMenuRepositoryBase {

    lateinit var mSyncManager: SyncManager
    lateinit var mRepositoryWs: SyncMenuRepositoryWs

    lateinit var mMenuItemsResponse: ApiMenuConfig
    lateinit var mMenuItemsReturn: UiMenuConfigData

    fun extractMenuItems() {

        // Header items are not wrapped. Item B with children C and D adds C and D, not B.
        for (item in mMenuItemsResponse.data.header) {

            val menuItems = mapApiItemToUiItem(item, false)

            mMenuItemsReturn.header?.addAll(menuItems)

        }

        for (item in mMenuItemsResponse.data.groups) {

            var menuItems = mapApiItemToUiItem(item, false)

            // Here, unlike header, B with children C and D becomes one item with B's fields and
            // sub-items C and D. A childless item is already mapped to itself.
            if(item.items.isNotEmpty()) {

                val uiMenuItem = UIMenuItem(

                    item.pos,
                    item.icon.uri,
                    item.icon.color,
                    item.label.text,
                    item.label.color,
                    item.redirect.type,
                    item.redirect.uri,
                    menuItems

                )

                menuItems = ArrayList()
                menuItems.add(uiMenuItem)

            }

            // If this list is null, the safe call drops the mapped items; the same applies to
            // header and others.
            mMenuItemsReturn.groups?.addAll(menuItems)

        }

        for (item in mMenuItemsResponse.data.others) {

            var menuItems = mapApiItemToUiItem(item, false)

            if(item.items.isNotEmpty()) {

                val uiMenuItem = UIMenuItem(

                    item.pos,
                    item.icon.uri,
                    item.icon.color,
                    item.label.text,
                    item.label.color,
                    item.redirect.type,
                    item.redirect.uri,
                    menuItems

                )

                menuItems = ArrayList()
                menuItems.add(uiMenuItem)

            }

            mMenuItemsReturn.others?.addAll(menuItems)

        }

    }

    /**
     * Returns an empty list when nSkip is true, and a one-element list of the item itself when it
     * has no children. Otherwise it returns one entry per child, each with its own mapped
     * children.
     */
    fun mapApiItemToUiItem(nApiList: ApiMenuConfig.ListItem, nSkip: Boolean): ArrayList<UIMenuItem> {

        val listMenuItem = ArrayList<UIMenuItem>()

        if(nSkip) return ArrayList()

        if (nApiList.items.isEmpty()) {
            listMenuItem.add(
                UIMenuItem(
                    nApiList.pos,
                    nApiList.icon.uri,
                    nApiList.icon.color,
                    nApiList.label.text,
                    nApiList.label.color,
                    nApiList.redirect.type,
                    nApiList.redirect.uri
                )
            )
        } else {
            for (item in nApiList.items) {

                // The recursive call skips leaf children, so they get an empty sub-item list
                // instead of a copy of themselves.
                val menuItem = UIMenuItem(

                    item.pos,
                    item.icon.uri,
                    item.icon.color,
                    item.label.text,
                    item.label.color,
                    item.redirect.type,
                    item.redirect.uri,
                    mapApiItemToUiItem(item, item.items.isEmpty())

                )

                //Replace the notification placeholder with the URL from the boot config
                if(menuItem.redirectUri == "boot_notification_url") {

                    // Only children built in this loop are checked. The value is read from the
                    // singleton's boot cache, not from mSyncManager.
                    menuItem.redirectUri = SyncManager.instance.mBootCache.urls.NOTIFICATION_URL

                }

                listMenuItem.add(menuItem)

            }
        }

        return listMenuItem

    }

}
