package ro.privavel.customviews.notification

import android.app.Activity
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ro.privavel.customviews.notification.model.NotificationHelperModel
import ro.privavel.customviews.notification.model.NotificationKeys
import ro.privavel.customviews.notification.model.NotificationRedirectModel
import ro.privavel.mydigi.R
import ro.privavel.mydigi.waitForIdle

/** Targets that the notification's values name by class */
class RedirectActivity : Activity()
class RedirectReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {}
}

@RunWith(RobolectricTestRunner::class)
class NotificationHelperTest {

    private val mContext = RuntimeEnvironment.getApplication()
    private val mManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** The app's background work that a test started ends with it */
    @After
    fun tearDown() = waitForIdle()

    /** Posts a notification with one action button that names nTarget, and taps that button */
    private fun tapAction(nTarget: String, nAction: NotificationKeys) {
        val mModel = NotificationHelperModel()
            .setChannel("offers", "Offers")
            .setIcons(R.mipmap.ic_launcher, R.mipmap.ic_launcher)
            .setTexts("Title", "Short", "Long text")
            .setActivityToOpen(
                NotificationRedirectModel().openByReflection(RedirectActivity::class.java.name)
                    .openFlags(intArrayOf(Intent.FLAG_ACTIVITY_NEW_TASK)).openRequestCode(7).putKeyValues("offer", "42")
            )
            .addAction(
                NotificationRedirectModel().openByReflection(nTarget).setActivityAction(nAction).openRequestCode(8)
                    .apply { mActionString = "Open" }
            )
        NotificationHelper(mContext, mModel).createAndShowNotification()

        val mPosted = shadowOf(mManager).allNotifications
        assertEquals(1, mPosted.size)
        assertEquals("Open", mPosted[0].actions[0].title)
        mPosted[0].actions[0].actionIntent.send()
        waitForIdle()
    }

    @Test
    fun openActionStartsTheNamedActivityAndRemovesTheNotification() {
        tapAction(RedirectActivity::class.java.name, NotificationKeys.ACTION_OPEN)

        val mStarted = shadowOf(mContext).nextStartedActivity
        assertEquals(RedirectActivity::class.java.name, mStarted.component?.className)
        @Suppress("UNCHECKED_CAST")
        val mValues = mStarted.getSerializableExtra(NotificationKeys.NOTIFICATION_VALUES.toString()) as HashMap<String, String>
        assertEquals("42", mValues["offer"])
        assertTrue(shadowOf(mManager).allNotifications.isEmpty())
    }

    @Test
    fun setActionSendsTheNamedBroadcastAndRemovesTheNotification() {
        tapAction(RedirectReceiver::class.java.name, NotificationKeys.ACTION_SET)

        val mSent = shadowOf(mContext).broadcastIntents.last()
        assertEquals(RedirectReceiver::class.java.name, mSent.component?.className)
        assertEquals(null, shadowOf(mContext).nextStartedActivity)
        assertTrue(shadowOf(mManager).allNotifications.isEmpty())
    }
}
