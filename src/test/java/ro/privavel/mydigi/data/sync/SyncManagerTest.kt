/*
 * Runs the SyncManager singleton's sync steps against the backend that backend() starts, and
 * checks the flags and caches each step leaves. Each step runs on a Main-dispatcher scope and
 * reports through its own flag, which the test polls with waitFor. Because the singleton keeps its
 * flags between tests, setUp resets all four to FLOW_NOT_STARTED. The menu and account tests call
 * boot() first, which waits for boot success and a stored encrypt URL. Failures are forced by
 * adding a path to BackendStandIn.mFailing, which each backend() call empties.
 */
package ro.privavel.mydigi.data.sync

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.privavel.mydigi.DigiRo
import ro.privavel.mydigi.backend
import ro.privavel.mydigi.data.model.api.CryptedDataResponse
import ro.privavel.mydigi.data.model.gson.UA
import ro.privavel.mydigi.data.shared.CustomDataStorePreferences
import ro.privavel.mydigi.services.account.CriptographyUtil
import ro.privavel.mydigi.tools.interfaces.CryptedInterface
import ro.privavel.mydigi.tools.others.CallableStates
import ro.privavel.mydigi.tools.others.CallableStates.CONTINUE
import ro.privavel.mydigi.tools.others.CallableStates.ERROR
import ro.privavel.mydigi.tools.others.CallableStates.FLOW_NOT_STARTED
import ro.privavel.mydigi.tools.others.CallableStates.SUCCESS
import ro.privavel.mydigi.waitFor
import ro.privavel.mydigi.waitForIdle
import standin.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class SyncManagerTest {

    private val mSync = SyncManager.instance
    /**
     * Main-dispatcher coroutines run only when the main looper does, which waitFor drives.
     */
    private val mScope = CoroutineScope(Dispatchers.Main)
    private lateinit var mBase: String

    @Before
    fun setUp() {
        // Every expected URL below is built on this base.
        mBase = backend()
        listOf(mSync.mFlagDataStore, mSync.mFlagBoot, mSync.mFlagMenu, mSync.mFlagAccounts).forEach { it.value = FLOW_NOT_STARTED }
    }

    /** The app's background work that a test started ends with it */
    @After
    fun tearDown() = waitForIdle()

    private fun await(nFlag: () -> CallableStates?, nState: CallableStates) = waitFor { nFlag() == nState }

    private fun boot() {
        mSync.syncBoot(mScope)
        await({ mSync.mFlagBoot.value }, SUCCESS)
        // Besides SUCCESS, waits until the encrypt URL from the boot response is stored in
        // CustomDataStorePreferences.
        waitFor { CustomDataStorePreferences.mSpEncryptUrl == mBase + "api-ws/user-crypt/jsonRpc" }
    }

    @Test
    fun dataStoreLoadsAndMigratesTheOldPreferences() {
        val mOld = DigiRo.app.getSharedPreferences("prefs", Context.MODE_PRIVATE)
        // commit writes synchronously, so the old key is on disk before the migration reads it.
        mOld.edit().putString("firstrun", "1").commit()

        mSync.syncDataStore(mScope)
        await({ mSync.mFlagDataStore.value }, SUCCESS)

        assertTrue(CustomDataStorePreferences.mWasMigration)
        // After migration the old preferences no longer hold the key.
        assertFalse(mOld.contains("firstrun"))
        waitFor { !CustomDataStorePreferences.mSpAnalytics }
    }

    @Test
    fun dataStoreWithoutOldPreferencesIsNoMigration() {
        mSync.syncDataStore(mScope)
        await({ mSync.mFlagDataStore.value }, SUCCESS)

        assertFalse(CustomDataStorePreferences.mWasMigration)
    }

    @Test
    fun bootIsMappedIntoTheCache() {
        boot()

        val mUrls = mSync.mBootCache.urls
        assertEquals(mBase + "portal/home", mUrls.BASE_URL)
        assertEquals(mBase + "mob-menu", mUrls.MENU_URL)
        assertEquals(mBase + "portal/terms", mUrls.TERMS_COND_URL)
        // Boot gives four topics, in this order.
        assertEquals(listOf("serviciitv", "serviciiinternet", "serviciimobile", "administrative"), mSync.mBootCache.notifTopics.map { it.topic })
        // The fourth topic, "administrative", comes back inactive.
        assertFalse(mSync.mBootCache.notifTopics[3].isActive)
    }

    @Test
    fun bootFailureUsesTheBuiltInTopicsAndContinues() {
        BackendStandIn.mFailing.add("/mob-app-boot")

        mSync.syncBoot(mScope)
        // A failed boot ends in CONTINUE, not ERROR.
        await({ mSync.mFlagBoot.value }, CONTINUE)

        // Built-in topics 1 to 4 replace the backend's topics, while the URLs stay empty.
        assertEquals(listOf("1", "2", "3", "4"), mSync.mBootCache.notifTopics.map { it.id })
        assertEquals("Administrative", mSync.mBootCache.notifTopics[3].name)
        assertEquals("", mSync.mBootCache.urls.BASE_URL)
        waitFor { mSync.mErrorSyncBootThrowable.value != null }
    }

    @Test
    fun menuIsMappedIntoHeaderGroupsAndOthers() {
        boot()
        mSync.syncMenu(mScope)
        await({ mSync.mFlagMenu.value }, SUCCESS)

        val mMenu = mSync.mMenuDrawerCache
        // The menu response splits into header, groups and others.
        assertEquals(listOf("Facturi", "Notificari"), mMenu.header!!.map { it.labelText })
        assertEquals(listOf("Servicii", "Cont"), mMenu.groups!!.map { it.labelText })
        assertEquals(listOf("diagnoza_conexiune", "despre_aplicatie"), mMenu.others!!.map { it.redirectUri })

        val mSubscriptions = mMenu.groups!![0].items[0]
        assertEquals("Abonamente", mSubscriptions.labelText)
        // Nested items keep their redirect URIs built on the backend base.
        assertEquals(mBase + "portal/internet", mSubscriptions.items[0].redirectUri)
        assertEquals(mBase + "portal/notifications", mSubscriptions.items[1].redirectUri)
        // Once the menu is loaded, isCache reports true.
        assertTrue(mSync.isCache())
    }

    @Test
    fun menuFailureIsAnError() {
        boot()
        BackendStandIn.mFailing.add("/mob-menu")

        mSync.syncMenu(mScope)
        // Unlike boot, a failed menu ends in ERROR, and its throwable is published.
        await({ mSync.mFlagMenu.value }, ERROR)
        waitFor { mSync.mErrorSyncMenuThrowable.value != null }
    }

    @Test
    fun noSavedAccountsGiveAnEmptyCache() {
        boot()
        // An empty saved payload means no accounts are saved.
        CustomDataStorePreferences.mSpCryptedPayload = ""

        mSync.syncAccounts(mScope)
        await({ mSync.mFlagAccounts.value }, SUCCESS)

        // With no accounts, the list exists and is empty rather than null.
        assertTrue(mSync.mAccountsCache.listAccounts!!.isEmpty())
    }

    @Test
    fun savedAccountsAreEncryptedAndDecryptedIntoTheCache() {
        boot()
        var mEncrypted: CryptedDataResponse? = null
        val mListener = object : CryptedInterface {
            override fun setEncryptedData(nCryptedDataResult: CryptedDataResponse) { mEncrypted = nCryptedDataResult }
            override fun getDecryptedData(nUsers: ArrayList<UA>) {}
        }
        // Encrypts one account with the boot-provided encrypt URL, and the result comes back
        // through setEncryptedData.
        CriptographyUtil.getInstance().setStart(mScope, "encrypt", mListener, """[{"email":"ana@example.com","pass":"secret1","idclient":"1234"}]""")
        waitFor { mEncrypted != null }
        // The encrypted payload does not contain the plain email.
        assertFalse(mEncrypted!!.result!!.payload!!.contains("ana"))

        CustomDataStorePreferences.mSpCryptedPayload = mEncrypted!!.result!!.payload!!
        // The payload and its version are stored together, as saved accounts are.
        CustomDataStorePreferences.mSpCryptedVersion = mEncrypted!!.result!!.version!!
        mSync.syncAccounts(mScope)
        await({ mSync.mFlagAccounts.value }, SUCCESS)

        // Decryption yields exactly one account, with every field as it was encrypted.
        val mAccount = mSync.mAccountsCache.listAccounts!!.single()
        assertEquals("1234", mAccount.idclient)
        assertEquals("ana@example.com", mAccount.email)
        assertEquals("secret1", mAccount.pass)
    }

    @Test
    fun cryptFailureIsAnAccountsError() {
        boot()
        // A payload that cannot be decrypted ends the accounts step in ERROR, with its throwable
        // published.
        CustomDataStorePreferences.mSpCryptedPayload = "not-a-payload"

        mSync.syncAccounts(mScope)
        await({ mSync.mFlagAccounts.value }, ERROR)
        waitFor { mSync.mErrorSyncAccountsThrowable.value != null }
    }
}
