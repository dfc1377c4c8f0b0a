/*
 * Fetches the menu configuration from the boot cache's menu URL, converts it to UI menu data, and
 * replaces the sync manager's menu cache with the result.
 */
package ro.privavel.mydigi.data.sync.menu.repository

import ro.privavel.mydigi.data.model.ui.UiMenuConfigData
import ro.privavel.mydigi.data.sync.SyncManager

class SyncMenuRepository(
    nSyncManager: SyncManager
): SyncMenuRepositoryBase() {

    init {
        mRepositoryWs = SyncMenuRepositoryWs()
        mSyncManager = nSyncManager
    }

    //Menu Settings
    suspend fun getMenuItemsFromWs() {

        mMenuItemsResponse = mRepositoryWs.getMenuItems(mSyncManager.mBootCache.urls.MENU_URL)
        // A new container is made on each call, so the result is not appended onto the object from
        // an earlier sync.
        mMenuItemsReturn = UiMenuConfigData()

        // This reads the two lateinit fields assigned just above, so it must come after them. The
        // cache is replaced only after extraction succeeds.
        extractMenuItems()

        //Clear cache
        mSyncManager.clearMenuItemsCache()

        //Set cache
        mSyncManager.setMenuItemsCache(mMenuItemsReturn)

    }

}
