/*
 * Tests MainActivity's actions beyond page loading, each on a screen opened after syncStart.
 * Drawer rows are found by their visible text and tapped through their
 * ItemMenuDrawerSimpleBinding. The SMS, download, file chooser and load-error cases send the
 * broadcast or call the WebView listener and client callbacks directly, then read the Robolectric
 * shadows. ShadowFileChooserParams supplies parseResult for the file chooser test, through that
 * test's @Config.
 */
package ro.privavel.mydigi.ui.main

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import ro.privavel.mydigi.DigiRo
import ro.privavel.mydigi.R
import ro.privavel.mydigi.databinding.ItemMenuDrawerSimpleBinding
import ro.privavel.mydigi.tools.constants.GeneralConstants
import ro.privavel.mydigi.ui.about.AboutActivity
import ro.privavel.mydigi.ui.accounts.AccountsActivity
import ro.privavel.mydigi.ui.gdpr.intro.GdprIntroActivity
import ro.privavel.mydigi.ui.syncStart
import ro.privavel.mydigi.ui.wifi.WiFiActivity
import ro.privavel.mydigi.waitFor
import ro.privavel.mydigi.waitForIdle

/** The main screen's other actions: the drawer's built-in keys, the SMS code, downloads, files, load errors */
@RunWith(RobolectricTestRunner::class)
class MainActionsTest {

    private lateinit var mBase: String
    private lateinit var mActivity: MainActivity

    @Before
    fun setUp() {
        // Full start sync first, so the drawer rows and the base URL exist before the activity is
        // built.
        mBase = syncStart()
        mActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitForIdle()
    }

    /** The app's background work that a test started ends with it */
    @After
    fun tearDown() = waitForIdle()

    /**
     * Depth-first search that gives the first TextView whose text equals nText exactly, or null if
     * no view matches.
     */
    private fun View.findText(nText: String): TextView? = when (this) {
        is TextView -> takeIf { text.toString() == nText }
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(nText) }
        else -> null
    }

    /** Taps the drawer row with the text and answers the screen that it starts */
    private fun tapRow(nText: String): Intent {
        // Rows appear only after the menu is built, so the search waits. The binding is then found
        // from the text view, and its container is clicked as a tap would be.
        waitFor { mActivity.mBinding.menuContainer.findText(nText) != null }
        DataBindingUtil.findBinding<ItemMenuDrawerSimpleBinding>(mActivity.mBinding.menuContainer.findText(nText)!!)!!.clContainer.performClick()
        // nextStartedActivity is null if the tap started nothing, and the callers' !! then fails
        // the test.
        return shadowOf(mActivity).nextStartedActivity
    }

    /** What Play services broadcasts when it has read the SMS */
    private fun sms(nMessage: String) = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
        .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
        .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, nMessage)

    @Test
    fun theDrawersOthersOpenAboutAndTheWiFiDiagnose() {
        // Rows are matched by their shown Romanian labels, so changing those strings breaks these
        // lookups.
        assertEquals(AboutActivity::class.java.name, tapRow("Despre aplicatie").component!!.className)
        assertEquals(WiFiActivity::class.java.name, tapRow("Diagnoza conexiune").component!!.className)
    }

    @Test
    fun theAccountTabOpensAccountsAndThePersonalInfoConsents() {
        // Selecting the second tab comes first, since the account rows are searched only after it.
        mActivity.mBinding.tlTabs.getTabAt(1)!!.select()

        assertEquals(AccountsActivity::class.java.name, tapRow("Conturi").component!!.className)
        val mPersonal = tapRow("Informatii personale")
        assertEquals(GdprIntroActivity::class.java.name, mPersonal.component!!.className)
        // From the menu, the consent intro opens with GDPR_MENU rather than the onboarding type.
        assertEquals(GeneralConstants.GDPR_MENU, mPersonal.getStringExtra(GeneralConstants.INTENT_KEY_GDPR_TYPE))
    }

    @Test
    fun aCodeFromAnSmsGoesToThePage() {
        // Sent through the application, so the activity's registered receiver gets it; the six
        // digits "482913" must reach set2FaSmsCode.
        DigiRo.app.sendBroadcast(sms("Codul tau de verificare este 482913."))

        waitFor { shadowOf(mActivity.mBinding.webView).lastEvaluatedJavascript == "set2FaSmsCode('482913')" }
    }

    @Test
    fun anSmsWithoutACodeSendsAnEmptyCode() {
        // With no digits in the message, the page still gets the call, with an empty string.
        DigiRo.app.sendBroadcast(sms("Bine ai venit!"))

        waitFor { shadowOf(mActivity.mBinding.webView).lastEvaluatedJavascript == "set2FaSmsCode('')" }
    }

    @Test
    fun aDownloadFromThePageGoesToTheDownloadManager() {
        // Arguments are URL, user agent, content disposition, MIME type and length; the file name
        // "factura:mai.pdf" must come back as the title "facturamai.pdf", without the colon.
        shadowOf(mActivity.mBinding.webView).downloadListener
            .onDownloadStart(mBase + "portal/factura.pdf", "Android/MyDigi/2.1.37", "attachment; filename=\"factura:mai.pdf\"", "application/pdf", 100)

        val mDownloads = shadowOf(mActivity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // Exactly one request must be enqueued.
        assertEquals(1, mDownloads.requestCount)
        val mRequest = shadowOf(mDownloads.getRequest(0))
        assertEquals(Uri.parse(mBase + "portal/factura.pdf"), mRequest.uri)
        assertEquals("facturamai.pdf", mRequest.title)
        assertEquals(mActivity.getString(R.string.start_download), ShadowToast.getTextOfLatestToast())
    }

    @Test
    @Config(shadows = [ShadowFileChooserParams::class])
    fun aFileChooserFromThePageReturnsThePickedFile() {
        // Filled through the ValueCallback once the chooser result is delivered.
        var mPicked: Array<Uri>? = null
        val mChooser = Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
        // The params return mChooser from createIntent, so the started intent can be matched by
        // its action.
        val mParams = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("*/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = mChooser
        }

        shadowOf(mActivity.mBinding.webView).webChromeClient.onShowFileChooser(mActivity.mBinding.webView, ValueCallback { mPicked = it }, mParams)
        val mStarted = shadowOf(mActivity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, mStarted.intent.action)
        // A RESULT_OK result carrying a content URI goes back to the activity; the shadow
        // parseResult turns it into a one-element array.
        shadowOf(mActivity).receiveResult(mStarted.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/factura.pdf")))

        assertEquals(listOf(Uri.parse("content://media/factura.pdf")), mPicked!!.toList())
    }

    @Test
    fun aPageThatFailsToLoadShowsTheErrorPage() {
        val mWebView = mActivity.mBinding.webView
        // A main-frame request, so the error counts for the page itself.
        val mRequest = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(mBase + "portal/home")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val mError = object : WebResourceError() {
            override fun getErrorCode() = -6
            override fun getDescription() = "net::ERR_CONNECTION_REFUSED"
        }

        shadowOf(mWebView).webViewClient.onReceivedError(mWebView, mRequest, mError)

        // The error page comes from the app's assets; the next line reads that asset to confirm it
        // exists and contains "conexiune".
        assertEquals("file:///android_asset/no_connection.html", shadowOf(mWebView).lastLoadedUrl)
        assertTrue(mActivity.assets.open("no_connection.html").reader().readText().contains("conexiune"))
    }
}

/** The WebView provider's part of the file chooser, which Robolectric has not: the picked file of a result */
@Implements(WebChromeClient.FileChooserParams::class)
class ShadowFileChooserParams {
    companion object {
        @JvmStatic
        @Implementation
        fun parseResult(nResultCode: Int, nData: Intent?): Array<Uri>? =
            nData?.data?.takeIf { nResultCode == Activity.RESULT_OK }?.let { arrayOf(it) }
    }
}
