package ro.privavel.mydigi.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import ro.privavel.mydigi.backend
import ro.privavel.mydigi.data.shared.CustomDataStorePreferences
import ro.privavel.mydigi.data.sync.SyncManager
import ro.privavel.mydigi.tools.others.CallableStates.FLOW_NOT_STARTED
import ro.privavel.mydigi.tools.others.CallableStates.SUCCESS
import ro.privavel.mydigi.waitFor
import ro.privavel.mydigi.waitForIdle

/**
 * What the start does before a screen opens from the drawer: settings, boot config, menu and the
 * saved accounts synced against the backend stand-in, and its background work ended. Returns the stand-in's base URL.
 */
fun syncStart(): String {
    // The links and the crypt URL below are built from this base, so later checks compare against
    // it.
    val mBase = backend()
    val mSync = SyncManager.instance
    val mScope = CoroutineScope(Dispatchers.Main)
    // The flags are reset first, because a SUCCESS left by an earlier test would let each wait
    // below pass before its own sync ran.
    listOf(mSync.mFlagDataStore, mSync.mFlagBoot, mSync.mFlagMenu, mSync.mFlagAccounts).forEach { it.value = FLOW_NOT_STARTED }

    mSync.syncDataStore(mScope)
    waitFor { mSync.mFlagDataStore.value == SUCCESS }
    mSync.syncBoot(mScope)
    waitFor { mSync.mFlagBoot.value == SUCCESS }
    // The crypt URL can arrive after the boot flag turns SUCCESS, so the menu and accounts syncs
    // wait until it points at this base.
    waitFor { CustomDataStorePreferences.mSpEncryptUrl == mBase + "api-ws/user-crypt/jsonRpc" }
    mSync.syncMenu(mScope)
    waitFor { mSync.mFlagMenu.value == SUCCESS }
    mSync.syncAccounts(mScope)
    waitFor { mSync.mFlagAccounts.value == SUCCESS }
    waitForIdle()
    return mBase
}
