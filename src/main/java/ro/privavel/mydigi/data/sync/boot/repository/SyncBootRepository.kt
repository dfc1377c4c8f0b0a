/*
 * Refreshes the SyncManager's boot cache from either the web service or built-in defaults. It sets
 * the base class's shared fields in order, maps them, and then clears and refills the cache.
 */
package ro.privavel.mydigi.data.sync.boot.repository

import ro.privavel.mydigi.data.model.ui.UiBootData
import ro.privavel.mydigi.data.model.api.ApiBoot
import ro.privavel.mydigi.data.sync.SyncManager

class SyncBootRepository(nSyncManager:SyncManager): SyncBootRepositoryBase() {

    init {
        mRepositoryWs = SyncBootRepositoryWs()
        mSyncManager = nSyncManager
    }

    suspend fun getBoot() {
        //Get Boot Data
        mBootResponse = mRepositoryWs.getBoot();
        // A new UiBootData on each call stops topics from an earlier run from piling up, because
        // the mapping appends to the topic list.
        mBootDataReturn = UiBootData()

        extractBootItems()

        mSyncManager.clearBootCache()

        //Add Boot Data to Cache
        mSyncManager.setBootCache(mBootDataReturn)
    }

    suspend fun getFallbackBoot(){
        mBootResponse = ApiBoot();
        mBootDataReturn = UiBootData()

        extractFallbackBootItems()

        mSyncManager.clearBootCache()
        //Add Boot Data to Cache
        mSyncManager.setBootCache(mBootDataReturn)
    }


}
