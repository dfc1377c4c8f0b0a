/*
 * Runs the boot fetch or its fallback on the IO dispatcher, through the repository that
 * SyncBootBase built. The manager is assigned in init, after that repository already exists.
 */
package ro.privavel.mydigi.data.sync.boot

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ro.privavel.mydigi.data.sync.SyncManager

class SyncBoot(nSyncManager: SyncManager) : SyncBootBase(nSyncManager) {

    init {
        mSyncManager = nSyncManager
    }

    suspend fun syncBoot() {
        withContext(Dispatchers.IO) {
            mRepository.getBoot()
        }
    }

    suspend fun syncFallbackBoot() {
        withContext(Dispatchers.IO) {
            mRepository.getFallbackBoot()
        }
    }

}
