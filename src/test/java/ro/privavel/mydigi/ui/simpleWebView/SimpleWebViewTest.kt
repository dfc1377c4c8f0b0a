/*
 * Opens SimpleWebView with the extras "openUrlForSimpleWebView" (a portal URL under the base that
 * syncStart returns) and "toolbarTitle". It checks that the web view loaded exactly that URL and
 * that the action bar shows the given title.
 */
package ro.privavel.mydigi.ui.simpleWebView

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ro.privavel.mydigi.DigiRo
import ro.privavel.mydigi.ui.syncStart
import ro.privavel.mydigi.waitForIdle

@RunWith(RobolectricTestRunner::class)
class SimpleWebViewTest {

    /** The app's background work that a test started ends with it */
    @After
    fun tearDown() = waitForIdle()

    @Test
    fun showsTheUrlWithTheGivenTitle() {
        val mUrl = syncStart() + "portal/internet"
        // The same extra names are what the Wi-Fi screen's bottom links are expected to set when
        // they open this screen.
        val mIntent = Intent(DigiRo.app, SimpleWebView::class.java)
            .putExtra("openUrlForSimpleWebView", mUrl)
            .putExtra("toolbarTitle", "Internet")

        val mActivity = Robolectric.buildActivity(SimpleWebView::class.java, mIntent).setup().get()

        assertEquals(mUrl, shadowOf(mActivity.mBinding.webView).lastLoadedUrl)
        assertEquals("Internet", mActivity.supportActionBar!!.title)
    }
}
