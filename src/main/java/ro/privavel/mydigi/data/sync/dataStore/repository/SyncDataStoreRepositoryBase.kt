/*
 * Holds the sync manager for the data store repository subclass.
 */
package ro.privavel.mydigi.data.sync.dataStore.repository

import ro.privavel.mydigi.data.sync.SyncManager

open class SyncDataStoreRepositoryBase {

    protected lateinit var mSyncManager: SyncManager

}
