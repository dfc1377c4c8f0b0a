/*
 * Hands data messages built by pushData to the FCM and HMS messaging services, created through
 * Robolectric, and checks each posted notification's channel, icons, title and sound. It also
 * checks the tracking calls for receipt, open and dismissal. Each tracking event is unique
 * WorkManager work named notification_tracking_<event>_<push id>. runTracking releases that work's
 * constraints, and trackingHit removes the oldest recorded call and returns its query parameters.
 * setUp rebuilds NotificationService and the test WorkManager through pushSetUp and keeps the
 * returned base URL, on which the messages' url and ws_track_url are built.
 */
package ro.privavel.mydigi.services.notification

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ro.privavel.mydigi.DigiRo
import ro.privavel.mydigi.R
import ro.privavel.mydigi.ui.landing.NotificationLandingActivity
import ro.privavel.mydigi.waitFor
import ro.privavel.mydigi.waitForIdle
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.messaging.RemoteMessage

@RunWith(RobolectricTestRunner::class)
class NotificationServiceTest {

    private lateinit var mBase: String

    @Before
    fun setUp() {
        mBase = pushSetUp()
    }

    /** The app's background work that a test started ends with it */
    @After
    fun tearDown() = waitForIdle()

    /**
     * An FCM message carries a "from" of /topics/<topic>, so it is filled from the bundle's own
     * topic before wrapping. For example, serviciitv becomes /topics/serviciitv.
     */
    private fun fcm(nData: android.os.Bundle) =
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(nData.apply { putString("from", "/topics/" + getString("topic")) }))

    private fun hms(nData: android.os.Bundle) =
        Robolectric.buildService(MyHuaweiMessagingService::class.java).create().get()
            .onMessageReceived(com.huawei.hms.push.RemoteMessage(nData))

    /**
     * Notifications posted so far, as Robolectric's shadow of the system manager records them.
     */
    private fun shown() = shadowOf(notificationManager()).allNotifications

    /** Shown on the topic's channel with the app's icons and sound; 'received' reaches the tracking URL */
    private fun assertShownAndReceived(nPushId: String) {
        waitFor { shown().isNotEmpty() }
        // single() also fails if one message posted more than one notification.
        val mNotification = shown().single()
        assertEquals("serviciitv", mNotification.channelId)
        assertEquals("Servicii TV", notificationManager().getNotificationChannel("serviciitv").name)
        assertEquals(R.drawable.ic_logo, mNotification.smallIcon.resId)
        assertTrue(mNotification.getLargeIcon() != null)
        assertEquals("Factura noua", shadowOf(mNotification).contentTitle)
        assertEquals(
            Uri.parse("android.resource://ro.privavel.mydigi/" + R.raw.notificationsplits),
            notificationManager().getNotificationChannel("serviciitv").sound
        )

        // The receipt is queued as work until constraints are met. Releasing it sends the call,
        // whose query must show received=1 and open and cancel at 0.
        runTracking("notification_tracking_received_$nPushId")
        val mHit = trackingHit()
        assertEquals(nPushId, mHit["push_id"])
        assertEquals("token-test", mHit["device_id"])
        assertEquals("1", mHit["received"])
        assertEquals("0", mHit["open"])
        assertEquals("0", mHit["cancel"])
    }

    @Test
    fun fcmMessageIsShownAndTrackedAsReceived() {
        fcm(pushData(mBase, "serviciitv", "101"))
        assertShownAndReceived("101")
    }

    @Test
    fun hmsMessageIsShownAndTrackedAsReceived() {
        hms(pushData(mBase, "serviciitv", "102"))
        assertShownAndReceived("102")
    }

    @Test
    fun messageWithoutPushIdIsShownAndTrackedWithoutId() {
        fcm(pushData(mBase, "serviciitv", null))
        // With no push_id in the bundle, the work is named notification_tracking_received_ with
        // nothing after it, and the call sends an empty push_id.
        assertShownAndReceived("")
    }

    @Test
    fun unknownTopicGoesToOther() {
        // promotii has no channel of its own, so the message lands on the "other" channel.
        fcm(pushData(mBase, "promotii", "103"))
        waitFor { shown().isNotEmpty() }
        assertEquals("other", shown().single().channelId)
        assertEquals("Other", notificationManager().getNotificationChannel("other").name)
    }

    @Test
    fun notificationsOffShowNothingButTrackTheReceipt() {
        // With notifications disabled nothing is posted, yet the receipt work is still queued. Its
        // input holds blocked=true, read from the work spec in WorkManager's database because
        // WorkInfo returns no input data.
        shadowOf(notificationManager()).setNotificationsEnabled(false)
        fcm(pushData(mBase, "serviciitv", "104"))
        waitForIdle()
        assertTrue(shown().isEmpty())
        val mInfo = runTracking("notification_tracking_received_104")
        assertEquals("104", trackingHit()["push_id"])
        assertEquals("true", WorkManagerImpl.getInstance(DigiRo.app).workDatabase.workSpecDao().getWorkSpec(mInfo.id.toString())!!.input.getString("blocked"))
    }

    @Test
    fun tapOpensTheLandingScreenWhichReportsTheOpenAndShowsTheUrl() {
        // An open value of "notification" makes the landing screen forward to NotificationActivity
        // with the url as openUrlFromNotification and then finish itself.
        fcm(pushData(mBase, "serviciitv", "105", "notification"))
        waitFor { shown().isNotEmpty() }

        // Sending the content intent acts as the user's tap. The activity it starts is read back
        // from the shadow application.
        shown().single().contentIntent.send()
        waitForIdle()
        val mLanding = shadowOf(DigiRo.app).nextStartedActivity
        assertEquals(NotificationLandingActivity::class.java.name, mLanding.component!!.className)

        // Robolectric does not run the started activity, so the landing activity is built from the
        // captured intent to see where it forwards.
        val mActivity = Robolectric.buildActivity(NotificationLandingActivity::class.java, mLanding).create().get()
        val mNext = shadowOf(mActivity).nextStartedActivity
        assertEquals("ro.privavel.mydigi.ui.notification.NotificationActivity", mNext.component!!.className)
        assertEquals(mBase + "portal/invoices", mNext.getStringExtra("openUrlFromNotification"))
        assertTrue(mActivity.isFinishing)

        runTracking("notification_tracking_open_105")
        val mHit = trackingHit()
        assertEquals("105", mHit["push_id"])
        assertEquals("1", mHit["open"])
    }

    @Test
    fun landingSendsOtherRedirectsToTheMainScreen() {
        // An open value of "main" sends the landing screen to MainActivity with the url under
        // loadUrl.
        fcm(pushData(mBase, "serviciitv", "106", "main"))
        waitFor { shown().isNotEmpty() }
        // The intent is read from the PendingIntent without sending it.
        val mLanding = shadowOf(shown().single().contentIntent).savedIntent

        val mActivity = Robolectric.buildActivity(NotificationLandingActivity::class.java, mLanding).create().get()
        val mNext = shadowOf(mActivity).nextStartedActivity
        assertEquals("ro.privavel.mydigi.ui.main.MainActivity", mNext.component!!.className)
        assertEquals(mBase + "portal/invoices", mNext.getStringExtra("loadUrl"))
    }

    @Test
    fun dismissIsReportedByTheReceiver() {
        fcm(pushData(mBase, "serviciitv", "107"))
        waitFor { shown().isNotEmpty() }

        // The delete intent must target NotificationDismissedReceiver. Broadcasting it acts as the
        // user swiping the notification away, which reports cancel=1 and open=0.
        val mDismiss: Intent = shadowOf(shown().single().deleteIntent).savedIntent
        assertEquals(NotificationDismissedReceiver::class.java.name, mDismiss.component!!.className)
        DigiRo.app.sendBroadcast(mDismiss)
        waitForIdle()

        runTracking("notification_tracking_dismiss_107")
        val mHit = trackingHit()
        assertEquals("107", mHit["push_id"])
        assertEquals("1", mHit["cancel"])
        assertEquals("0", mHit["open"])
    }
}
