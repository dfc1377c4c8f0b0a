/*
 * Syncs the menu by running the menu repository's web fetch and cache update on the IO dispatcher.
 */
package ro.privavel.mydigi.data.sync.menu

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ro.privavel.mydigi.data.sync.SyncManager

class SyncMenu(
    nSyncManage: SyncManager
): SyncMenuBase(nSyncManage) {

    init {
        mSyncManager = nSyncManage
    }

    //Sync MenuItems
    suspend fun syncMenuItems() {

        // The fetch and cache replacement run on IO, and the caller stays suspended until they
        // finish.
        withContext(Dispatchers.IO){
            mRepository.getMenuItemsFromWs()
        }

    }

}
