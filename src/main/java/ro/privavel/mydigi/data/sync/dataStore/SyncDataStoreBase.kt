/*
 * Holds the repository and SyncManager shared with SyncDataStore, which must assign both during
 * construction.
 */
package ro.privavel.mydigi.data.sync.dataStore

import ro.privavel.mydigi.data.sync.SyncManager
import ro.privavel.mydigi.data.sync.dataStore.repository.SyncDataStoreRepository

open class SyncDataStoreBase {

    protected lateinit var mRepository: SyncDataStoreRepository
    protected lateinit var mSyncManager: SyncManager

}
