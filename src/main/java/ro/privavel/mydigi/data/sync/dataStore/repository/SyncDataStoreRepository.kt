/*
 * Loads the app's data store preferences, runs the migration check, and then reports success
 * through the sync manager's data store flag.
 */
package ro.privavel.mydigi.data.sync.dataStore.repository

import ro.privavel.mydigi.DigiRo
import ro.privavel.mydigi.data.shared.CustomDataStorePreferences
import ro.privavel.mydigi.data.sync.SyncManager
import ro.privavel.mydigi.tools.migration.MigrationHelper
import ro.privavel.mydigi.tools.others.CallableStates

class SyncDataStoreRepository(
    nSyncManager: SyncManager
) : SyncDataStoreRepositoryBase() {

    init {
        mSyncManager = nSyncManager
    }

    //Load up DataStore
    suspend fun loadUpDataStore() {

        CustomDataStorePreferences().loadUp(DigiRo.app)

        // This runs after the preferences are loaded. The flag below is posted only if both calls
        // return without throwing.
        MigrationHelper().checkMigration()

        //Post FlagDataStore
        mSyncManager.mFlagDataStore.postValue(CallableStates.SUCCESS)

    }

}
