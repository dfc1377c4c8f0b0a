/*
 * Drives the JavaScript interface that MainActivity's web view registers under
 * "appDgMobIntegration" by calling its methods directly with JSON strings. Each test asserts the
 * JSON answer and the effects on the SyncManager accounts cache, the CustomDataStorePreferences
 * fields, the header, the cart badge and the top menu. setUp replaces the cache with accounts 1001
 * and 1002, in that order, before each test, so index-based assertions rely on that order. Writes
 * to preferences and views land after the call returns, so tests poll with waitFor before
 * asserting. savedAccounts reads the encrypted list back through a new accounts sync.
 */
package ro.privavel.mydigi.ui.main

import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import ro.privavel.mydigi.R
import ro.privavel.mydigi.data.model.ui.UIAccount
import ro.privavel.mydigi.data.model.ui.UIAccounts
import ro.privavel.mydigi.data.shared.CustomDataStorePreferences
import ro.privavel.mydigi.data.sync.SyncManager
import ro.privavel.mydigi.services.SingletonHolder
import ro.privavel.mydigi.services.notification.NotificationService
import ro.privavel.mydigi.startProcess
import ro.privavel.mydigi.tools.jsi.MyJSI
import ro.privavel.mydigi.tools.others.CallableStates.FLOW_NOT_STARTED
import ro.privavel.mydigi.tools.others.CallableStates.SUCCESS
import ro.privavel.mydigi.ui.syncStart
import ro.privavel.mydigi.waitFor
import ro.privavel.mydigi.waitForIdle

/** The portal's page calls the bridge of the main screen with the JSON it sends */
@RunWith(RobolectricTestRunner::class)
class MainBridgeTest {

    /**
     * SyncManager.instance is one object shared with the app, so the cache it holds is the one the
     * bridge reads and changes.
     */
    private val mSync = SyncManager.instance
    private lateinit var mBase: String
    private lateinit var mActivity: MainActivity
    private lateinit var mJsi: MyJSI

    @Before
    fun setUp() {
        // syncStart runs before the activity is built; the string it returns is the base that
        // tests put in front of "portal/..." paths.
        mBase = syncStart()
        mActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The lookup runs only after idling; the cast fails if the object under that name is not a
        // MyJSI.
        waitForIdle()
        mJsi = shadowOf(mActivity.mBinding.webView).getJavascriptInterface("appDgMobIntegration") as MyJSI
        // The cache is set after the activity start, so every test sees exactly these two accounts
        // in this order, whatever the start loaded.
        mSync.mAccountsCache = UIAccounts().apply {
            listAccounts = arrayListOf(UIAccount("1001", "ana@example.com", "parola1"), UIAccount("1002", "ion@example.com", "parola2"))
        }
    }

    /** The app's background work that a test started ends with it */
    @After
    fun tearDown() = waitForIdle()

    /**
     * Collects texts depth-first in child order, so for the top menu the list follows the order of
     * its children.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** The password as the page sends it: encoded twice */
    private fun encoded(nPass: String) =
        Base64.encodeToString(Base64.encodeToString(nPass.toByteArray(), Base64.NO_WRAP).toByteArray(), Base64.NO_WRAP)

    /**
     * Builds a setClientInfo payload, e.g. ("1003", ..., true) gives idclient "1003", token
     * "tok-1003" and pass "secret" encoded twice. A later test expects it saved as "secret", so
     * both layers are decoded on the way in.
     */
    private fun clientInfo(nId: String, nEmail: String, nRemember: Boolean) =
        """{"main":{"displayname":"Ana Pop","email":"$nEmail","idclient":"$nId","token":"tok-$nId","type":"F"},"extra":{"pass":"${encoded("secret")}"},"remember":$nRemember}"""

    /** The accounts that a start would read back from the saved, encrypted list */
    private fun savedAccounts(): List<Pair<String, String>> {
        // The flag is reset first, so the wait below can only end once this sync has set it to
        // SUCCESS again.
        mSync.mFlagAccounts.value = FLOW_NOT_STARTED
        mSync.syncAccounts(CoroutineScope(Dispatchers.Main))
        waitFor { mSync.mFlagAccounts.value == SUCCESS }
        // Reduces each account to an id/password pair; the !! fails if the sync left no list.
        return mSync.mAccountsCache.listAccounts!!.map { it.idclient to it.pass }
    }

    @Test
    fun getIdDeviceNotificationsAnswersTheTokenAndTheLastLoggedClient() {
        CustomDataStorePreferences.mSpToken = "token-7"
        CustomDataStorePreferences.mSpLastLoggedId = "1001"

        // The answer puts the notification token under iddevice and the last logged client id
        // under extra.
        assertEquals("""{"main":{"iddevice":"token-7","extra":"1001"}}""", mJsi.getIdDeviceNotifications())
    }

    @Test
    fun getUserAccountsAnswersTheSavedAccounts() {
        assertEquals(
            """{"main":{"userlist":[{"id":"1001","email":"ana@example.com"},{"id":"1002","email":"ion@example.com"}],"extra":{}}}""",
            mJsi.getUserAccounts()
        )

        // Clears the very list the bridge reads, showing that no accounts are answered as an empty
        // userlist array and not left out.
        mSync.mAccountsCache.listAccounts!!.clear()
        assertEquals("""{"main":{"userlist":[],"extra":{}}}""", mJsi.getUserAccounts())
    }

    @Test
    fun getUserAccountDetailsFindsTheAccountByIdOrEmail() {
        assertEquals(
            """{"main":{"userinfo":{"idclient":"1002","email":"ion@example.com","pass":"parola2"},"extra":{}}}""",
            mJsi.getUserAccountDetails("""{"main":{"idclient":"1002"}}""")
        )
        // With no idclient in the request, the account is found by email alone.
        assertEquals(
            """{"main":{"userinfo":{"idclient":"1001","email":"ana@example.com","pass":"parola1"},"extra":{}}}""",
            mJsi.getUserAccountDetails("""{"main":{"email":"ana@example.com"}}""")
        )
    }

    @Test
    fun getUserAccountDetailsByIdPassesOverAnAccountWithoutEmail() {
        // Putting an account with an empty email first means a lookup by id must pass over it and
        // still find 1002.
        mSync.mAccountsCache.listAccounts!!.add(0, UIAccount("1000", "", "parola0"))

        assertEquals(
            """{"main":{"userinfo":{"idclient":"1002","email":"ion@example.com","pass":"parola2"},"extra":{}}}""",
            mJsi.getUserAccountDetails("""{"main":{"idclient":"1002"}}""")
        )
    }

    @Test
    fun getUserAccountDetailsOfAnUnknownAccountIsEmpty() {
        // Neither the id nor the email matches, so each userinfo field is the empty string rather
        // than null or missing.
        assertEquals(
            """{"main":{"userinfo":{"idclient":"","email":"","pass":""},"extra":{}}}""",
            mJsi.getUserAccountDetails("""{"main":{"idclient":"9999","email":"nimeni@example.com"}}""")
        )
    }

    @Test
    fun updateUserAccountDetailsChangesTheEmailAndPasswordInTheCache() {
        assertEquals(
            """{"main":{"result":true,"extras":{}}}""",
            mJsi.updateUserAccountDetails("""{"main":{"idclient":"1002","email":"ion.nou@example.com","password":"noua"}}""")
        )
        // Index 1 holds 1002 because of setUp's order; the new email and password must show there.
        val mAccount = mSync.mAccountsCache.listAccounts!![1]
        assertEquals("ion.nou@example.com" to "noua", mAccount.email to mAccount.pass)

        // An id not in the cache answers result false.
        assertEquals(
            """{"main":{"result":false,"extras":{}}}""",
            mJsi.updateUserAccountDetails("""{"main":{"idclient":"9999","email":"x@example.com","password":"y"}}""")
        )
    }

    @Test
    fun anUpdatedAccountIsSavedEncrypted() {
        // Emptying the payload first lets the wait below notice the save that the update starts.
        CustomDataStorePreferences.mSpCryptedPayload = ""

        mJsi.updateUserAccountDetails("""{"main":{"idclient":"1002","email":"ion@example.com","password":"noua"}}""")

        waitFor { CustomDataStorePreferences.mSpCryptedPayload != "" }
        // Only 1002's password changes, and the order of the saved list stays as in the cache.
        assertEquals(listOf("1001" to "parola1", "1002" to "noua"), savedAccounts())
    }

    @Test
    fun setClientInfoShowsTheClientAndStoresTheLastLoggedIdAndToken() {
        val mHeader = mActivity.mBinding.iHeader

        // The answer comes back at once, while the header and the preference writes follow later,
        // hence the waits.
        assertEquals("""{"main":{"result":true,"extras":{}}}""", mJsi.setClientInfo(clientInfo("1003", "ana.pop@example.com", false)))

        waitFor { mHeader.llHeaderBackground.visibility == View.VISIBLE }
        assertEquals("Ana Pop", mHeader.tvUsername.text.toString())
        assertEquals("ana.pop@example.com", mHeader.tvEmail.text.toString())
        waitFor { CustomDataStorePreferences.mSpLastLoggedId == "1003" && CustomDataStorePreferences.mSpLastLoggedToken == "tok-1003" }
        waitForIdle()
        // With remember false, the list stays at setUp's two accounts; waitForIdle comes first so
        // a late add would be caught.
        assertEquals(2, mSync.mAccountsCache.listAccounts!!.size)
    }

    @Test
    fun anIncompleteClientInfoResetsTheHeaderAndTheLastLoggedClient() {
        val mHeader = mActivity.mBinding.iHeader
        mJsi.setClientInfo(clientInfo("1003", "ana.pop@example.com", false))
        waitFor { mHeader.llHeaderBackground.visibility == View.VISIBLE && CustomDataStorePreferences.mSpLastLoggedId == "1003" }

        // A payload missing the id, email and token answers false, hides the header and resets the
        // last logged id and token to empty strings.
        assertEquals("""{"main":{"result":false,"extras":{}}}""", mJsi.setClientInfo("""{"main":{"displayname":"Ana Pop"}}"""))

        waitFor { mHeader.llHeaderBackground.visibility == View.GONE }
        waitFor { CustomDataStorePreferences.mSpLastLoggedId == "" && CustomDataStorePreferences.mSpLastLoggedToken == "" }
    }

    @Test
    fun aRememberedClientIsAddedAndTheListSavedEncrypted() {
        CustomDataStorePreferences.mSpCryptedPayload = ""

        // With remember true, 1003 is appended after the two cached accounts with its decoded
        // password.
        mJsi.setClientInfo(clientInfo("1003", "ana.pop@example.com", true))

        // Waits for both the payload and its version before savedAccounts decrypts them through a
        // sync.
        waitFor { CustomDataStorePreferences.mSpCryptedPayload != "" && CustomDataStorePreferences.mSpCryptedVersion != "" }
        assertEquals(listOf("1001" to "parola1", "1002" to "parola2", "1003" to "secret"), savedAccounts())
    }

    @Test
    fun anAlreadySavedClientIsNotAddedAgain() {
        CustomDataStorePreferences.mSpCryptedPayload = ""

        // An id already in the cache still answers true with remember set.
        assertEquals("""{"main":{"result":true,"extras":{}}}""", mJsi.setClientInfo(clientInfo("1002", "ion@example.com", true)))

        waitFor { CustomDataStorePreferences.mSpLastLoggedId == "1002" }
        waitForIdle()
        assertEquals(listOf("1001", "1002"), mSync.mAccountsCache.listAccounts!!.map { it.idclient })
        // The payload stays empty, showing that nothing was saved; waitForIdle above lets any
        // pending save run first.
        assertEquals("", CustomDataStorePreferences.mSpCryptedPayload)
    }

    @Test
    fun setCartInfoShowsTheCountOnTheCartItem() {
        // The badge is a TextView inside the action view of the cart menu item, hidden until a
        // count arrives.
        val mBadge = mActivity.mBinding.tToolbar.menu.findItem(R.id.action_cart).actionView!!.findViewById<TextView>(R.id.cart_badge)
        assertEquals(View.GONE, mBadge.visibility)

        // A cart of 3 items must make the badge visible with the text "3".
        assertEquals("""{"main":{"result":true,"extras":{}}}""", mJsi.setCartInfo("""{"main":{"cart":{"items":3,"url":"${mBase}portal/cart"}},"extra":{}}"""))

        waitFor { mBadge.visibility == View.VISIBLE }
        assertEquals("3", mBadge.text.toString())
    }

    @Test
    fun setUserMenuFillsTheTopMenuWhoseTapsLoadTheirUrls() {
        val mTopMenu = mActivity.mBinding.rvHorizontal

        // Items are ordered by pos, not array order: "Contul meu" (pos 1) comes before "Oferte"
        // (pos 2).
        val mResult = mJsi.setUserMenu("""[{"name":"Oferte","url":"${mBase}portal/offers","pos":"2"},{"name":"Contul meu","url":"${mBase}portal/account","pos":"1"}]""")

        assertEquals("""{"main":{"result":true,"extras":{}}}""", mResult)
        waitFor { mTopMenu.childCount == 2 }
        assertEquals(listOf("Contul meu", "Oferte"), mTopMenu.texts())
        // Child 1 is "Oferte" by that order, so the tap must load the offers URL.
        mTopMenu.getChildAt(1).performClick()
        waitFor { shadowOf(mActivity.mBinding.webView).lastLoadedUrl == mBase + "portal/offers" }
    }

    @Test
    fun getSubscribedTopicsNotificationsAnswersTheSavedTopics() {
        // Saved topics carry startsubscribed; the answer leaves it out and writes each topic's
        // keys as id, is_active, name, topic.
        CustomDataStorePreferences.mSpTopics =
            """[{"startsubscribed":true,"id":"1","name":"Servicii TV","topic":"serviciitv","is_active":true},{"startsubscribed":false,"id":"4","name":"Administrative","topic":"administrative","is_active":false}]"""

        assertEquals(
            """{"main":{"topics":[{"id":"1","is_active":true,"name":"Servicii TV","topic":"serviciitv"},{"id":"4","is_active":false,"name":"Administrative","topic":"administrative"}],"extra":{}}}""",
            mJsi.getSubscribedTopicsNotifications()
        )
    }

    @Test
    fun getSubscribedTopicsNotificationsWithNoSavedTopicsAnswersNone() {
        // An empty saved string answers an empty topics array.
        CustomDataStorePreferences.mSpTopics = ""

        assertEquals("""{"main":{"topics":[],"extra":{}}}""", mJsi.getSubscribedTopicsNotifications())
    }

    @Test
    fun setSubscribedTopicsNotificationsSavesTheTopicsWithTheToast() {
        // Sets the platform to HMS and uses reflection to set SingletonHolder's private mInstance
        // field on NotificationService to null, so no instance from an earlier test in the process
        // remains.
        CustomDataStorePreferences.mSpPlatform = "HMS"
        SingletonHolder::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(NotificationService, null)
        CustomDataStorePreferences.mSpTopics = ""
        // The notifications page is loaded first; after the save, the view must have moved to
        // portal/home.
        mActivity.mBinding.webView.loadUrl(mBase + "portal/notifications")

        mJsi.setSubscribedTopicsNotifications(
            """{"main":{"topics":[{"id":1,"topic":"serviciitv","label":"Servicii TV","is_active":false},{"id":2,"topic":"serviciiinternet","label":"Servicii Internet","is_active":true}]}}"""
        )

        // Numeric ids are saved as strings, label becomes name, and startsubscribed copies each
        // topic's is_active.
        waitFor { CustomDataStorePreferences.mSpTopics != "" }
        waitForIdle()
        assertEquals(
            """[{"startsubscribed":false,"id":"1","name":"Servicii TV","topic":"serviciitv","is_active":false},{"startsubscribed":true,"id":"2","name":"Servicii Internet","topic":"serviciiinternet","is_active":true}]""",
            CustomDataStorePreferences.mSpTopics
        )
        assertEquals(mActivity.getString(R.string.saved_notifications), ShadowToast.getTextOfLatestToast())
        assertEquals(mBase + "portal/home", shadowOf(mActivity.mBinding.webView).lastLoadedUrl)
    }

    @Test
    fun setConsentHandsTheConsentToAnalytics() {
        // The log is cleared after startProcess, so only messages from setConsent are counted.
        startProcess()
        ShadowLog.clear()

        mJsi.setConsent("""{"ad_storage":"granted","analytics_storage":"denied","ad_user_data":"granted","ad_personalization":"denied"}""")

        // Under the tag "ghs" each consent key is logged in upper case with its value, and the
        // last message must be the OK line.
        val mLogs = ShadowLog.getLogsForTag("ghs").map { it.msg }
        assertTrue(mLogs.containsAll(listOf("AD_STORAGE : GRANTED", "ANALYTICS_STORAGE : DENIED", "AD_USER_DATA : GRANTED", "AD_PERSONALIZATION : DENIED")))
        assertEquals("setConsentNativ :  OK", mLogs.last())
    }
}
