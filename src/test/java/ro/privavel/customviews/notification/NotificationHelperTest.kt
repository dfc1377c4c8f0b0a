/*
 * Tests NotificationHelper against Robolectric's NotificationManager. Each test builds a
 * NotificationHelperModel and posts it with createAndShowNotification. It then fires one of the
 * posted notification's PendingIntents and checks which activity was started, which broadcast was
 * sent, and whether the notification was removed. Targets are given by class name, so
 * RedirectActivity and RedirectReceiver exist only to be named. waitForIdle runs after each send
 * so that work started by the tap has finished before the assertions. One test also round-trips a
 * model through a Parcel and checks the channel created from it.
 */
package ro.privavel.customviews.notification

import android.app.Activity
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
/**
 * Does nothing on receipt; tests check only the broadcast's component.
 */
class RedirectReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {}
}

@RunWith(RobolectricTestRunner::class)
class NotificationHelperTest {

    private val mContext = RuntimeEnvironment.getApplication()
    /**
     * Robolectric's notification manager, whose shadow lists what is posted and what has been
     * cancelled.
     */
    private val mManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** The app's background work that a test started ends with it */
    @After
    fun tearDown() = waitForIdle()

    /** A notification that opens RedirectActivity with the offer nOffer, under request code 7 */
    private fun model(nOffer: String) = NotificationHelperModel()
        .setChannel("offers", "Offers")
        .setIcons(R.mipmap.ic_launcher, R.mipmap.ic_launcher)
        .setTexts("Title", "Short", "Long text")
        .setActivityToOpen(
            NotificationRedirectModel().openByReflection(RedirectActivity::class.java.name)
                .openFlags(intArrayOf(Intent.FLAG_ACTIVITY_NEW_TASK)).openRequestCode(7).putKeyValues("offer", nOffer)
        )

    @Suppress("UNCHECKED_CAST")
    private fun values(nIntent: Intent) = nIntent.getSerializableExtra(NotificationKeys.NOTIFICATION_VALUES.toString()) as HashMap<String, String>

    /** Posts a notification with one action button that names nTarget, and taps that button */
    private fun tapAction(nTarget: String, nAction: NotificationKeys) {
        // The action uses request code 8, not the content's 7, so its PendingIntent is not the
        // content one.
        val mModel = model("42")
            .addAction(
                NotificationRedirectModel().openByReflection(nTarget).setActivityAction(nAction).openRequestCode(8)
                    .apply { mActionString = "Open" }
            )
        NotificationHelper(mContext, mModel).createAndShowNotification()

        val mPosted = shadowOf(mManager).allNotifications
        // Exactly one notification is posted, with the action's mActionString as its button title.
        assertEquals(1, mPosted.size)
        assertEquals("Open", mPosted[0].actions[0].title)
        // Fires the button as the system would on a tap.
        mPosted[0].actions[0].actionIntent.send()
        waitForIdle()
    }

    @Test
    fun openActionStartsTheNamedActivityAndRemovesTheNotification() {
        tapAction(RedirectActivity::class.java.name, NotificationKeys.ACTION_OPEN)

        // nextStartedActivity takes the intent off Robolectric's queue, so each started activity
        // can be read only once.
        val mStarted = shadowOf(mContext).nextStartedActivity
        assertEquals(RedirectActivity::class.java.name, mStarted.component?.className)
        @Suppress("UNCHECKED_CAST")
        val mValues = mStarted.getSerializableExtra(NotificationKeys.NOTIFICATION_VALUES.toString()) as HashMap<String, String>
        // The offer value from the content model also reaches the activity opened by the action.
        assertEquals("42", mValues["offer"])
        assertTrue(shadowOf(mManager).allNotifications.isEmpty())
    }

    @Test
    fun setActionSendsTheNamedBroadcastAndRemovesTheNotification() {
        tapAction(RedirectReceiver::class.java.name, NotificationKeys.ACTION_SET)

        val mSent = shadowOf(mContext).broadcastIntents.last()
        assertEquals(RedirectReceiver::class.java.name, mSent.component?.className)
        // The SET action sends a broadcast and starts no activity.
        assertEquals(null, shadowOf(mContext).nextStartedActivity)
        assertTrue(shadowOf(mManager).allNotifications.isEmpty())
    }

    @Test
    fun aRepostUnderTheSameRequestCodeCarriesItsOwnValuesToTheTapAndTheDismiss() {
        // Both posts use request code 7, and only the second offer, "42", is expected to survive.
        listOf("41", "42").forEach { nOffer ->
            NotificationHelper(mContext, model(nOffer).apply {
                // Names the receiver that the dismiss intent broadcasts to.
                mActivityToOpen!!.broadcastForDismissByReflection(RedirectReceiver::class.java.name)
            }).createAndShowNotification()
        }
        // The second post replaced the first, so only one notification is shown.
        val mPosted = shadowOf(mManager).allNotifications.single()
        mPosted.deleteIntent.send()
        mPosted.contentIntent.send()
        waitForIdle()
        // Both the dismiss and the tap carry "42", not "41", so the repost updated the existing
        // PendingIntents' values.
        assertEquals("42", values(shadowOf(mContext).broadcastIntents.last())["offer"])
        assertEquals("42", values(shadowOf(mContext).nextStartedActivity)["offer"])
    }

    @Test
    fun anActionThatNamesNoRedirectOpensNotTheScreenOfAnEarlierAction() {
        val mModel = model("42")
            .addAction(NotificationRedirectModel().openByReflection(RedirectActivity::class.java.name)
                .setActivityAction(NotificationKeys.ACTION_OPEN).openRequestCode(8).apply { mActionString = "Open" })
            .addAction(NotificationRedirectModel().setActivityAction(NotificationKeys.ACTION_OPEN).apply { mActionString = "Close" })
        NotificationHelper(mContext, mModel).createAndShowNotification()
        // actions[1] is the "Close" button, which has no target class.
        shadowOf(mManager).allNotifications.single().actions[1].actionIntent.send()
        waitForIdle()
        // No activity starts, not even RedirectActivity from the earlier "Open" action; the
        // notification is still removed.
        assertNull(shadowOf(mContext).nextStartedActivity)
        assertTrue(shadowOf(mManager).allNotifications.isEmpty())
    }

    @Test
    fun aModelTravelsWholeInABundleAndOneWithoutSoundLeavesTheChannelItsDefault() {
        val mParcel = Parcel.obtain()
        // putSerializable and writeToParcel turn the whole model graph into bytes.
        Bundle().apply { putSerializable("model", model("42")) }.writeToParcel(mParcel, 0)
        // Rewinds the parcel so readBundle starts at the beginning.
        mParcel.setDataPosition(0)
        // The test's class loader lets the Bundle resolve NotificationHelperModel when it is read
        // back.
        val mCopy = mParcel.readBundle(javaClass.classLoader)!!.getSerializable("model") as NotificationHelperModel
        assertEquals("42", mCopy.mActivityToOpen!!.mValues!!["offer"])
        // The sound survives the round trip, matching a freshly built model.
        assertEquals(model("42").mSound, mCopy.mSound)

        NotificationHelper(mContext, mCopy.setChannel("quiet", "Quiet").apply { mSound = null }).createAndShowNotification()
        // A channel created with no sound keeps the platform's default notification sound URI.
        assertEquals(Settings.System.DEFAULT_NOTIFICATION_URI, mManager.getNotificationChannel("quiet").sound)
    }
}
