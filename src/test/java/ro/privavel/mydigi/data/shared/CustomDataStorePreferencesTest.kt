/*
 * Checks that CustomDataStorePreferences saves a setting and that loadUp reads it back. The test
 * polls until the asynchronous save updates mSpPlatform. It then overwrites the field, so only the
 * stored value can restore "HMS".
 */
package ro.privavel.mydigi.data.shared

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.privavel.mydigi.DigiRo
import ro.privavel.mydigi.R
import ro.privavel.mydigi.waitForIdle

@RunWith(RobolectricTestRunner::class)
class CustomDataStorePreferencesTest {

    /** The app's background work that a test started ends with it */
    @After
    fun tearDown() = waitForIdle()

    @Test
    fun aSavedSettingIsReadBackFromTheDataStore() = runBlocking {
        assertEquals("MyDigi", DigiRo.app.getString(R.string.app_name))

        CustomDataStorePreferences.getInstance().saveData(CustomDataStorePreferences.SP_PLATFORM, "HMS")
        // The save is asynchronous, so the test polls every 20 ms and fails after 5 s.
        withTimeout(5000) { while (CustomDataStorePreferences.mSpPlatform != "HMS") delay(20) }

        CustomDataStorePreferences.mSpPlatform = "none"
        CustomDataStorePreferences().loadUp(DigiRo.app)
        assertEquals("HMS", CustomDataStorePreferences.mSpPlatform)
    }
}
