/*
 * Checks the about screen after a full start sync. It sets the platform and token through the
 * static preference fields and then opens the activity. It then compares the toolbar title and the
 * version line, and checks the view intents that the two link taps start.
 */
package ro.privavel.mydigi.ui.about

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ro.privavel.mydigi.R
import ro.privavel.mydigi.data.shared.CustomDataStorePreferences
import ro.privavel.mydigi.ui.syncStart
import ro.privavel.mydigi.waitForIdle

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {

    /** The app's background work that a test started ends with it */
    @After
    fun tearDown() = waitForIdle()

    @Test
    fun showsTheVersionWithPlatformSenderAndTokenAndTheBootLinks() {
        val mBase = syncStart()
        CustomDataStorePreferences.mSpPlatform = "GMS"
        CustomDataStorePreferences.mSpToken = "token-abcdefghij0123456789"

        val mActivity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()

        assertEquals(mActivity.getString(R.string.toolbar_about), mActivity.supportActionBar!!.title)
        val mSender = mActivity.getString(R.string.gcm_defaultSenderId).take(4)
        // The expected line joins the platform, the sender id cut to its first four characters and
        // only the last ten characters of the token, "0123456789" out of
        // "token-abcdefghij0123456789".
        assertEquals("Versiunea: 2.1.37(70)\n GMS - $mSender - 0123456789", mActivity.mBinding.tvVersion.text.toString())

        // Each tap is checked right away, and nextStartedActivity takes it off the queue, so the
        // second check sees only the privacy intent.
        mActivity.mBinding.tvTermene.performClick()
        val mTerms = shadowOf(mActivity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, mTerms.action)
        // Both links are built on the base URL that syncStart returns.
        assertEquals(Uri.parse(mBase + "portal/terms"), mTerms.data)
        mActivity.mBinding.tvPolitica.performClick()
        assertEquals(Uri.parse(mBase + "portal/privacy"), shadowOf(mActivity).nextStartedActivity.data)
    }
}
