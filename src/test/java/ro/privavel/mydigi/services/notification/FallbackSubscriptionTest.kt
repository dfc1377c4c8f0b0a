/*
 * Runs the boot sync and then the V2-to-V3 topic update on HMS while HmsMessaging is set
 * unreachable. It checks that the failed subscription is first saved as inactive, then turned
 * active by unique work named after the topic once the network returns. setUp resets shared state
 * through pushSetUp. tearDown waits for background work and restores HmsMessaging.sUnreachable,
 * mSpPlatform and mWasMigration, which are static and would otherwise carry into later tests.
 */
package ro.privavel.mydigi.services.notification

import androidx.work.WorkInfo
import com.google.gson.Gson
import com.huawei.hms.push.HmsMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.privavel.mydigi.DigiRo
import ro.privavel.mydigi.data.model.api.TopicItem
import ro.privavel.mydigi.data.shared.CustomDataStorePreferences
import ro.privavel.mydigi.data.sync.SyncManager
import ro.privavel.mydigi.tools.others.CallableStates.SUCCESS
import ro.privavel.mydigi.waitFor
import ro.privavel.mydigi.waitForIdle

@RunWith(RobolectricTestRunner::class)
class FallbackSubscriptionTest {

    @Before
    fun setUp() {
        pushSetUp()
    }

    @After
    fun tearDown() {
        waitForIdle()
        HmsMessaging.sUnreachable = false
        CustomDataStorePreferences.mSpPlatform = "none"
        CustomDataStorePreferences.mWasMigration = false
    }

    /**
     * Gson gives null for the blank preference left by pushSetUp, so this yields an empty map and
     * waitFor can poll before anything is saved.
     */
    private fun savedTopics(): Map<String, Boolean> =
        Gson().fromJson(CustomDataStorePreferences.mSpTopics, Array<TopicItem>::class.java)?.associate { it.topic to it.active } ?: mapOf()

    /** A subscription failed at start on HMS is queued for the fallback worker, which subscribes once the network is there */
    @Test
    fun failedHmsSubscriptionIsRetriedByTheFallbackWorker() {
        val mSync = SyncManager.instance
        // Clearing the flag first makes the wait below see this sync's SUCCESS, not one left from
        // an earlier test.
        mSync.mFlagBoot.value = null
        mSync.syncBoot(CoroutineScope(Dispatchers.Main))
        waitFor { mSync.mFlagBoot.value == SUCCESS }
        // Set once boot is done, so the update below takes the HMS path for a migrated install.
        CustomDataStorePreferences.mSpPlatform = "HMS"
        CustomDataStorePreferences.mWasMigration = true
        HmsMessaging.sUnreachable = true
        NotificationService.getInstance(DigiRo.app).checkForUpdateTopicsFromV2ToV3()
        waitFor { savedTopics()["serviciitv"] == false }

        // The network is back before the work is released, so its retry reaches HmsMessaging.
        HmsMessaging.sUnreachable = false
        // runTracking reads the WorkInfo before marking constraints met, so ENQUEUED shows the
        // subscription was waiting for the network.
        assertEquals(WorkInfo.State.ENQUEUED, runTracking("fallback_subscribe_serviciitv").state)
        waitFor { savedTopics()["serviciitv"] == true }
    }
}
