/*
 * Holds in-memory caches for menu, boot and accounts data, plus LiveData state flags and error
 * holders for four sync flows: menu, boot, accounts and data store. The protected exception
 * handlers, when attached to a coroutine, set a flow's flag and post its throwable. The setters
 * store a cache and then set its flag to SUCCESS on the main thread. isCache reports whether all
 * three caches exist and hold usable menu and notification-topic data. resetFlags returns every
 * flag to FLOW_NOT_STARTED.
 */
package ro.privavel.mydigi.data.sync

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ro.privavel.mydigi.data.model.ui.UIAccounts
import ro.privavel.mydigi.data.model.ui.UiBootData
import ro.privavel.mydigi.data.model.ui.UiMenuConfigData
import ro.privavel.mydigi.data.sync.accounts.SyncAccounts
import ro.privavel.mydigi.data.sync.boot.SyncBoot
import ro.privavel.mydigi.data.sync.dataStore.SyncDataStore
import ro.privavel.mydigi.data.sync.menu.SyncMenu
import ro.privavel.mydigi.tools.others.CallableStates
import ro.privavel.mydigi.tools.others.CallableStates.CONTINUE
import ro.privavel.mydigi.tools.others.CallableStates.ERROR
import ro.privavel.mydigi.tools.others.CallableStates.FLOW_NOT_STARTED
import ro.privavel.mydigi.tools.others.CallableStates.SUCCESS

open class SyncManagerBase() {
    lateinit var mSyncMenuHelper: SyncMenu
    lateinit var mSyncBootHelper: SyncBoot
    lateinit var mSyncAccounts: SyncAccounts
    lateinit var mSyncDataStore: SyncDataStore

    lateinit var mMenuDrawerCache: UiMenuConfigData
    lateinit var mBootCache: UiBootData
    lateinit var mAccountsCache: UIAccounts

    var mFlagMenu: MutableLiveData<CallableStates> = MutableLiveData(FLOW_NOT_STARTED)
    var mFlagBoot: MutableLiveData<CallableStates> = MutableLiveData(FLOW_NOT_STARTED)
    var mFlagAccounts: MutableLiveData<CallableStates> = MutableLiveData(FLOW_NOT_STARTED)
    var mFlagDataStore: MutableLiveData<CallableStates> = MutableLiveData(FLOW_NOT_STARTED)

    var mErrorSyncMenuThrowable: MutableLiveData<Throwable?> = MutableLiveData(null)
    var mErrorSyncBootThrowable: MutableLiveData<Throwable?> = MutableLiveData(null)
    var mErrorSyncAccountsThrowable: MutableLiveData<Throwable?> = MutableLiveData(null)
    var mErrorSyncDataStoreThrowable: MutableLiveData<Throwable?> = MutableLiveData(null)

    /**
     * The flag is set through value, which needs the main thread, while the throwable goes through
     * postValue, so observers can see ERROR before the throwable arrives.
     */
    protected val errorMenu = CoroutineExceptionHandler { _, exception ->
        mFlagMenu.value = ERROR
        mErrorSyncMenuThrowable.postValue(exception)
    }
    protected val errorAccounts = CoroutineExceptionHandler { _, exception ->
        mFlagAccounts.value = ERROR
        mErrorSyncAccountsThrowable.postValue(exception)
    }
    /**
     * A boot failure sets CONTINUE rather than ERROR, but its throwable is still posted.
     */
    protected val errorBoot = CoroutineExceptionHandler { _, exception ->
        mFlagBoot.value = CONTINUE
        mErrorSyncBootThrowable.postValue(exception)
    }
    protected val errorDataStore = CoroutineExceptionHandler { _, exception ->
        mFlagDataStore.value = ERROR
        mErrorSyncDataStoreThrowable.postValue(exception)
    }



    /**
     * isCacheAll runs first and && short-circuits, so the later checks never read an uninitialized
     * lateinit field, which would throw UninitializedPropertyAccessException.
     */
    fun isCache(): Boolean = isCacheAll() && isCacheMenu() && isCacheNotifTopics()

    private fun isCacheAll(): Boolean = ::mMenuDrawerCache.isInitialized && ::mBootCache.isInitialized
            && ::mAccountsCache.isInitialized

    /**
     * Each null check comes before the matching !!, so the !! calls cannot throw here.
     */
    private fun isCacheMenu(): Boolean = mMenuDrawerCache.header != null
            && mMenuDrawerCache.groups != null
            && mMenuDrawerCache.others != null
            && mMenuDrawerCache.header!!.isNotEmpty()
            && mMenuDrawerCache.groups!!.isNotEmpty()
            && mMenuDrawerCache.others!!.isNotEmpty()

    private fun isCacheNotifTopics(): Boolean = mBootCache.notifTopics.isNotEmpty()



    /**
     * This keeps the field initialized with an empty object, so isCacheAll still passes and
     * isCache then depends on that object's contents; mFlagMenu is not changed.
     */
    fun clearMenuItemsCache() {
        mMenuDrawerCache = UiMenuConfigData()
    }

    /**
     * Runs on Main because LiveData.value must be set there. The cache is assigned before the
     * flag, so an observer reacting to SUCCESS reads the new data.
     */
    suspend fun setMenuItemsCache(nMenuCache: UiMenuConfigData) = withContext(Dispatchers.Main) {
        mMenuDrawerCache = nMenuCache
        mFlagMenu.value = SUCCESS
    }



    fun clearBootCache() {
        mBootCache = UiBootData()
    }

    suspend fun setBootCache(nBootCache: UiBootData) = withContext(Dispatchers.Main){
        mBootCache = nBootCache
        mFlagBoot.value = SUCCESS
    }



    fun clearAccountsCache() {
        mAccountsCache = UIAccounts()
    }

    /**
     * Not suspending: it fires a GlobalScope coroutine and returns at once, so mAccountsCache may
     * still hold old data right after the call.
     */
    fun setAccountsCache(nAccountsCache: UIAccounts)
    {
        GlobalScope.launch {
            withContext(Dispatchers.Main) {
                mAccountsCache = nAccountsCache
                mFlagAccounts.value = SUCCESS
            }
        }
    }

    /**
     * Runs in the caller's scope, so if that scope is cancelled first the flags keep their values;
     * caches and error throwables are never cleared here.
     */
    fun resetFlags(nScope: CoroutineScope) {
        nScope.launch {
            withContext(Dispatchers.Main) {
                mFlagMenu.value = FLOW_NOT_STARTED
                mFlagBoot.value = FLOW_NOT_STARTED
                mFlagAccounts.value = FLOW_NOT_STARTED
                mFlagDataStore.value = FLOW_NOT_STARTED
            }
        }
    }
}
