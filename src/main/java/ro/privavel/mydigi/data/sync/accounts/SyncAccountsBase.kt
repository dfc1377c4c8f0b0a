/*
 * Holds the sync manager and builds the accounts repository from the constructor argument, so
 * subclasses have a repository before their own init runs.
 */
package ro.privavel.mydigi.data.sync.accounts

import ro.privavel.mydigi.data.sync.SyncManager
import ro.privavel.mydigi.data.sync.accounts.repository.SyncAccountsRepository

open class SyncAccountsBase(nSyncManager: SyncManager) {

    lateinit var mSyncManager: SyncManager
    var mRepository: SyncAccountsRepository

    init {
        mRepository = SyncAccountsRepository(nSyncManager)
    }
}
