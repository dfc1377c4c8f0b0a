/*
 * Tests MainActivity after setUp runs the boot, menu and accounts syncs one at a time, each
 * awaited through its flag. start() opens the activity and waits for idle. The tests then read the
 * WebView shadow's last loaded URL, or walk the view tree for texts. They cover the home and extra
 * URLs, the drawer, the top menu and the account header.
 */
package ro.privavel.mydigi.ui.main

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ro.privavel.mydigi.R
import ro.privavel.mydigi.backend
import ro.privavel.mydigi.data.model.api.ClientInfo
import ro.privavel.mydigi.data.model.api.UserMenuItem
import ro.privavel.mydigi.data.shared.CustomDataStorePreferences
import ro.privavel.mydigi.data.sync.SyncManager
import ro.privavel.mydigi.databinding.ItemMenuDrawerSimpleBinding
import ro.privavel.mydigi.databinding.ItemMenuDrawerSubcategoryBinding
import ro.privavel.mydigi.tools.others.CallableStates
import ro.privavel.mydigi.tools.others.CallableStates.FLOW_NOT_STARTED
import ro.privavel.mydigi.tools.others.CallableStates.SUCCESS
import ro.privavel.mydigi.waitFor
import ro.privavel.mydigi.waitForIdle

/** The main screen after the start-up sync against the backend stand-in */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val mSync = SyncManager.instance
    private val mScope = CoroutineScope(Dispatchers.Main)
    private lateinit var mBase: String

    @Before
    fun setUp() {
        mBase = backend()
        // Flags are reset first, so each wait below sees SUCCESS from this run and not from an
        // earlier test.
        listOf(mSync.mFlagDataStore, mSync.mFlagBoot, mSync.mFlagMenu, mSync.mFlagAccounts).forEach { it.value = FLOW_NOT_STARTED }
        // Unlike syncStart, no DataStore sync runs here; the syncs start straight from boot.
        sync({ mSync.syncBoot(mScope) }, { mSync.mFlagBoot.value })
        sync({ mSync.syncMenu(mScope) }, { mSync.mFlagMenu.value })
        // The static payload is emptied before the accounts sync, so that sync finds no saved
        // accounts in memory.
        CustomDataStorePreferences.mSpCryptedPayload = ""
        sync({ mSync.syncAccounts(mScope) }, { mSync.mFlagAccounts.value })
    }

    /** The app's background work that a test started ends with it */
    @After
    fun tearDown() = waitForIdle()

    /**
     * Starts one sync and blocks until its flag reads SUCCESS.
     */
    private fun sync(nStart: () -> Unit, nFlag: () -> CallableStates?) {
        nStart()
        waitFor { nFlag() == SUCCESS }
    }

    /**
     * The default intent targets MainActivity with no extras.
     */
    private fun start(nIntent: Intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, nIntent).setup().get().also { waitForIdle() }

    private fun MainActivity.loadedUrl(): String? = shadowOf(mBinding.webView).lastLoadedUrl

    /** Texts of the text views under a view, in layout order */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Depth-first search that gives the first TextView whose text equals nText exactly, or null if
     * no view matches.
     */
    private fun View.findText(nText: String): TextView? = when (this) {
        is TextView -> takeIf { text.toString() == nText }
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(nText) }
        else -> null
    }

    @Test
    fun showsTheHomeUrlOfTheBootConfig() {
        val mActivity = start()

        // Without extras, the first page is the home URL under the base.
        assertEquals(mBase + "portal/home", mActivity.loadedUrl())
    }

    @Test
    fun aLoadUrlExtraIsTheFirstPage() {
        // The "loadUrl" extra replaces the home page as the first load.
        val mActivity = start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("loadUrl", mBase + "portal/login"))

        assertEquals(mBase + "portal/login", mActivity.loadedUrl())
    }

    @Test
    fun drawerShowsHeaderButtonsGroupTabsAndCategories() {
        val mBinding = start().mBinding

        // The header holds two labelled buttons, and the two tabs take the group names in order.
        assertEquals(listOf("Facturi", "Notificari"), mBinding.headerMenu.texts())
        assertEquals(listOf("Servicii", "Cont"), (0 until mBinding.tlTabs.tabCount).map { mBinding.tlTabs.getTabAt(it)!!.text.toString() })
        // The first group's page: its category and row, then the others items
        waitFor { mBinding.menuContainer.findText("Abonamente") != null }
        // texts() drops empty text views but ignores visibility.
        val mPage = mBinding.menuContainer.texts()
        // Because visibility is ignored, the rows "Internet" and "Notificari" of the still closed
        // "Abonamente" category follow its title.
        assertEquals(listOf("Abonamente", "Internet", "Notificari", "Plati", "Diagnoza conexiune", "Despre aplicatie"), mPage)
    }

    @Test
    fun aTapOnAnItemLoadsItsUrl() {
        val mActivity = start()
        waitFor { mActivity.mBinding.menuContainer.findText("Plati") != null }

        DataBindingUtil.findBinding<ItemMenuDrawerSimpleBinding>(mActivity.mBinding.menuContainer.findText("Plati")!!)!!.clContainer.performClick()
        waitForIdle()

        assertEquals(mBase + "portal/payments", mActivity.loadedUrl())
    }

    @Test
    fun aCategoryOpensAndCloses() {
        val mActivity = start()
        waitFor { mActivity.mBinding.menuContainer.findText("Abonamente") != null }
        val mCategory = DataBindingUtil.findBinding<ItemMenuDrawerSubcategoryBinding>(mActivity.mBinding.menuContainer.findText("Abonamente")!!)!!
        // A category starts closed.
        assertEquals(View.GONE, mCategory.lytContainer.visibility)

        // Each click toggles the category; executePendingBindings applies the bound visibility
        // before the check.
        mCategory.llLineContainer.performClick()
        mCategory.executePendingBindings()
        assertEquals(View.VISIBLE, mCategory.lytContainer.visibility)
        // The binding's own variable must agree with the shown visibility.
        assertTrue(mCategory.getIsVisible()!!)
        assertEquals(listOf("Internet", "Notificari"), mCategory.lytContainer.texts())

        mCategory.llLineContainer.performClick()
        mCategory.executePendingBindings()
        assertEquals(View.GONE, mCategory.lytContainer.visibility)
    }

    @Test
    fun thePagesTopMenuIsShownInOrderAndATapLoadsItsUrl() {
        val mActivity = start()
        val mTopMenu = mActivity.mBinding.rvHorizontal

        // Items are given in pos order "2", then "1".
        mActivity.setTopHorizontalMenu(arrayListOf(
            UserMenuItem().apply { name = "Oferte"; url = mBase + "portal/offers"; pos = "2" },
            UserMenuItem().apply { name = "Contul meu"; url = mBase + "portal/account"; pos = "1" }
        ))
        waitFor { mTopMenu.childCount == 2 }
        // They are shown sorted by pos, so "Contul meu" (pos "1") comes first.
        assertEquals(listOf("Contul meu", "Oferte"), mTopMenu.texts())

        mTopMenu.findText("Oferte")!!.performClick()
        // The URL load follows the tap asynchronously, so the check polls.
        waitFor { mActivity.loadedUrl() == mBase + "portal/offers" }
    }

    @Test
    fun theLoggedClientIsShownInTheAccountHeaderUntilReset() {
        val mActivity = start()
        val mHeader = mActivity.mBinding.iHeader
        assertEquals(View.GONE, mHeader.llHeaderBackground.visibility)

        mActivity.setLogedUserInfo(ClientInfo().apply {
            // The type "F" must show as the individual client text.
            main.displayname = "Ana Pop"; main.email = "ana@example.com"; main.type = "F"
        })
        waitFor { mHeader.llHeaderBackground.visibility == View.VISIBLE }
        assertEquals("Ana Pop", mHeader.tvUsername.text.toString())
        assertEquals("ana@example.com", mHeader.tvEmail.text.toString())
        assertEquals(mActivity.getString(R.string.individual_client), mHeader.tvClientType.text.toString())

        mActivity.resetLogedUserInfo()
        waitFor { mHeader.llHeaderBackground.visibility == View.GONE }
        // After the reset, the header is hidden and the name is cleared.
        assertEquals("", mHeader.tvUsername.text.toString())
    }
}
