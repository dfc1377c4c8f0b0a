/*
 * Opens NotificationActivity with an intent whose "openUrlFromNotification" extra is a portal URL
 * under the base that syncStart returns. It checks that the web view's last loaded URL is exactly
 * that URL and that the action bar title is the toolbar_notification string.
 */
package ro.privavel.mydigi.ui.notification

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ro.privavel.mydigi.DigiRo
import ro.privavel.mydigi.R
import ro.privavel.mydigi.ui.syncStart
import ro.privavel.mydigi.waitForIdle

@RunWith(RobolectricTestRunner::class)
class NotificationActivityTest {

    /** The app's background work that a test started ends with it */
    @After
    fun tearDown() = waitForIdle()

    @Test
    fun showsTheUrlOfTheNotification() {
        // syncStart must run before the activity is built; its result is the base of the URL.
        val mUrl = syncStart() + "portal/notifications"
        val mIntent = Intent(DigiRo.app, NotificationActivity::class.java).putExtra("openUrlFromNotification", mUrl)

        val mActivity = Robolectric.buildActivity(NotificationActivity::class.java, mIntent).setup().get()

        assertEquals(mUrl, shadowOf(mActivity.mBinding.webView).lastLoadedUrl)
        assertEquals(mActivity.getString(R.string.toolbar_notification), mActivity.supportActionBar!!.title)
    }
}
