package ro.privavel.mydigi.data.sync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ro.privavel.mydigi.data.sync.accounts.SyncAccounts
import ro.privavel.mydigi.data.sync.boot.SyncBoot
import ro.privavel.mydigi.data.sync.dataStore.SyncDataStore
import ro.privavel.mydigi.data.sync.menu.SyncMenu

/**
 * The start-up sync, one per process: each step runs in the caller's scope and reports through
 * its flag; a failure goes to the step's error handler.
 */
class SyncManager : SyncManagerBase() {

    /**
     * The helpers are built once per manager and reused by every sync call.
     */
    init {
        mSyncDataStore = SyncDataStore(this)
        mSyncBootHelper = SyncBoot(this)
        mSyncMenuHelper = SyncMenu(this)
        mSyncAccounts = SyncAccounts(this)
    }

    /** Preferences and the migration check */
    fun syncDataStore(nScope: CoroutineScope): Job = nScope.launch(errorDataStore) {
        mSyncDataStore.loadUpDataStore()
    }

    /** Boot config; when it can't be had, the built-in topics are used */
    fun syncBoot(nScope: CoroutineScope): Job = nScope.launch(errorBoot) {
        try {
            mSyncBootHelper.syncBoot()
        } catch (e: Exception) {
            // Fallback first, then rethrow, so the built-in topics are in place and errorBoot
            // still sees the failure.
            mSyncBootHelper.syncFallbackBoot()
            throw e
        }
    }

    /** Drawer menu config, from the boot config's menu URL */
    fun syncMenu(nScope: CoroutineScope): Job = nScope.launch(errorMenu) {
        mSyncMenuHelper.syncMenuItems()
    }

    /** Saved accounts, decrypted by the crypt service */
    fun syncAccounts(nScope: CoroutineScope): Job = nScope.launch(errorAccounts) {
        // this is the launched coroutine's scope, so work SyncAccounts launches on it is a child
        // of the returned Job, and cancelling that Job cancels it too.
        mSyncAccounts.syncAccounts(this)
    }

    companion object {
        @JvmField
        val instance = SyncManager()

        fun getInstance(): SyncManager = instance
    }
}
