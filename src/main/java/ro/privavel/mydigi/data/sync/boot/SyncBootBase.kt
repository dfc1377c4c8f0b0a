/*
 * Base for SyncBoot. It creates the boot repository from the constructor's manager and leaves
 * mSyncManager for the subclass to assign.
 */
package ro.privavel.mydigi.data.sync.boot

import ro.privavel.mydigi.data.sync.SyncManager
import ro.privavel.mydigi.data.sync.boot.repository.SyncBootRepository

open class SyncBootBase(nSyncManager: SyncManager) {

    lateinit var mSyncManager: SyncManager
    var mRepository: SyncBootRepository

    init {
        mRepository = SyncBootRepository(nSyncManager)
    }


}
