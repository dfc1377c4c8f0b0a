/*
 * Gives menu sync subclasses a sync manager field and a menu repository built from the
 * constructor's manager.
 */
package ro.privavel.mydigi.data.sync.menu

import ro.privavel.mydigi.data.sync.SyncManager
import ro.privavel.mydigi.data.sync.menu.repository.SyncMenuRepository

open class SyncMenuBase(
    nSyncManager: SyncManager
) {

    lateinit var mSyncManager: SyncManager

    /**
     * This is created during base construction, before the subclass init assigns mSyncManager.
     */
    var mRepository: SyncMenuRepository = SyncMenuRepository(nSyncManager)

}
