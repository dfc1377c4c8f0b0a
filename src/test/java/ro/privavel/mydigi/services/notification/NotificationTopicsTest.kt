/*
 * Covers tokens saved by both messaging services and the V2-to-V3 topic update on HMS. It checks
 * which boot topics are subscribed and saved as active, how a failed subscription is saved, and
 * what happens when notifications are disabled or no migration is pending. startOnHms runs the
 * boot sync to SUCCESS and then sets the HMS platform and the migration flag; each update test
 * calls it before checkForUpdateTopicsFromV2ToV3. tearDown waits for background work and resets
 * both static flags to their defaults.
 */
package ro.privavel.mydigi.services.notification

import android.net.Uri
import com.google.gson.Gson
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
import ro.privavel.mydigi.DigiRo
import ro.privavel.mydigi.R
import ro.privavel.mydigi.data.model.api.TopicItem
import ro.privavel.mydigi.data.model.ui.TopicItem as BootTopic
import ro.privavel.mydigi.data.shared.CustomDataStorePreferences
import ro.privavel.mydigi.data.sync.SyncManager
import ro.privavel.mydigi.tools.others.CallableStates.SUCCESS
import ro.privavel.mydigi.waitFor
import ro.privavel.mydigi.waitForIdle

@RunWith(RobolectricTestRunner::class)
class NotificationTopicsTest {

    @Before
    fun setUp() {
        pushSetUp()
    }

    @After
    fun tearDown() {
        waitForIdle()
        CustomDataStorePreferences.mSpPlatform = "none"
        CustomDataStorePreferences.mWasMigration = false
    }

    private fun savedTopics(): Map<String, Boolean> {
        // Waits for a save first: the blank preference would parse to null and make associate
        // throw.
        waitFor { CustomDataStorePreferences.mSpTopics.isNotEmpty() }
        return Gson().fromJson(CustomDataStorePreferences.mSpTopics, Array<TopicItem>::class.java).associate { it.topic to it.active }
    }

    /** Start on HMS: boot config, then the token and the topics through the HMS stand-in */
    private fun startOnHms() {
        val mSync = SyncManager.instance
        mSync.mFlagBoot.value = null
        mSync.syncBoot(CoroutineScope(Dispatchers.Main))
        waitFor { mSync.mFlagBoot.value == SUCCESS }
        CustomDataStorePreferences.mSpPlatform = "HMS"
        CustomDataStorePreferences.mWasMigration = true
    }

    @Test
    fun fcmNewTokenIsSaved() {
        // onNewToken is called directly. Saving happens asynchronously, so the test polls for the
        // value.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("fcm-token-1")
        waitFor { CustomDataStorePreferences.mSpToken == "fcm-token-1" }
    }

    @Test
    fun hmsNewTokenIsSaved() {
        Robolectric.buildService(MyHuaweiMessagingService::class.java).create().get().onNewToken("hms-token-1")
        waitFor { CustomDataStorePreferences.mSpToken == "hms-token-1" }
    }

    @Test
    fun startFetchesTheTokenAndSubscribesTheBootTopicsOnHms() {
        startOnHms()
        NotificationService.getInstance(DigiRo.app).checkForUpdateTopicsFromV2ToV3()

        // All four boot topics are saved, and only administrative ends inactive.
        assertEquals(
            mapOf("serviciitv" to true, "serviciiinternet" to true, "serviciimobile" to true, "administrative" to false),
            savedTopics()
        )
        // The token set by pushSetUp is replaced by a 64-character one fetched during the update.
        assertTrue(CustomDataStorePreferences.mSpToken.length == 64)
        val mChannel = notificationManager().getNotificationChannel("serviciimobile")
        assertEquals("Servicii Mobile", mChannel.name)
        assertEquals(Uri.parse("android.resource://ro.privavel.mydigi/" + R.raw.na_los_tarzan), mChannel.sound)
        // The update clears the migration flag when it completes.
        waitFor { !CustomDataStorePreferences.mWasMigration }
    }

    @Test
    fun failedSubscriptionIsSavedAsOff() {
        startOnHms()
        // Adds a boot topic whose key, the third argument "promotii noi!", fails to subscribe. It
        // is saved as false while the other topics stay true.
        SyncManager.instance.mBootCache.notifTopics.add(BootTopic("5", "Promotii", "promotii noi!", true))
        NotificationService.getInstance(DigiRo.app).checkForUpdateTopicsFromV2ToV3()

        val mSaved = savedTopics()
        assertEquals(false, mSaved["promotii noi!"])
        assertEquals(true, mSaved["serviciitv"])
    }

    @Test
    fun notificationsOffSaveTheTokenButSubscribeNothing() {
        startOnHms()
        // With notifications disabled, the token is still fetched, but no topic is saved and no
        // channel is created.
        shadowOf(notificationManager()).setNotificationsEnabled(false)
        NotificationService.getInstance(DigiRo.app).checkForUpdateTopicsFromV2ToV3()

        waitForIdle()
        assertTrue(CustomDataStorePreferences.mSpToken.length == 64)
        assertEquals("", CustomDataStorePreferences.mSpTopics)
        assertTrue(notificationManager().notificationChannels.isEmpty())
    }

    @Test
    fun noMigrationMeansNoResubscription() {
        startOnHms()
        // Clearing the flag after startOnHms leaves no pending migration, so the token from
        // pushSetUp and the empty topics stay as they were.
        CustomDataStorePreferences.mWasMigration = false
        NotificationService.getInstance(DigiRo.app).checkForUpdateTopicsFromV2ToV3()

        waitForIdle()
        assertEquals("token-test", CustomDataStorePreferences.mSpToken)
        assertEquals("", CustomDataStorePreferences.mSpTopics)
    }
}
