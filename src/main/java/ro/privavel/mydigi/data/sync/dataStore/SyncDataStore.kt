/*
 * Runs the data-store repository's loadUpDataStore on the IO dispatcher and suspends the caller
 * until it finishes. The SyncManager given at construction is stored here and also passed to that
 * repository.
 */
package ro.privavel.mydigi.data.sync.dataStore

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ro.privavel.mydigi.data.sync.SyncManager
import ro.privavel.mydigi.data.sync.dataStore.repository.SyncDataStoreRepository

class SyncDataStore(nSyncManager: SyncManager): SyncDataStoreBase() {

    init {
        mSyncManager = nSyncManager
        mRepository = SyncDataStoreRepository(nSyncManager)
    }

    suspend fun loadUpDataStore() {
        withContext(Dispatchers.IO) {
            mRepository.loadUpDataStore()
        }
    }
}
