/*
 * Starts an accounts sync on the IO dispatcher. It marks the accounts flag as in progress, then
 * hands off to the repository, which requests decryption and later fills the accounts cache.
 */
package ro.privavel.mydigi.data.sync.accounts

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ro.privavel.mydigi.data.sync.SyncManager
import ro.privavel.mydigi.tools.others.CallableStates

class SyncAccounts(nSyncManager: SyncManager) : SyncAccountsBase(nSyncManager) {

    init {
        // The base init has already built mRepository, so this only sets the lateinit manager.
        mSyncManager = nSyncManager
    }

    suspend fun syncAccounts(nScope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            mSyncManager.mFlagAccounts.postValue(CallableStates.WORK_IN_PROGRESS)
            mRepository.getAccountsFromUtilWs(nScope)

        }
    }
}
