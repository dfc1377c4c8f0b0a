package ro.privavel.mydigi.data.shared

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.privavel.mydigi.DigiRo
import ro.privavel.mydigi.R

@RunWith(RobolectricTestRunner::class)
class CustomDataStorePreferencesTest {

    @Test
    fun aSavedSettingIsReadBackFromTheDataStore() = runBlocking {
        assertEquals("MyDigi", DigiRo.app.getString(R.string.app_name))

        CustomDataStorePreferences.getInstance().saveData(CustomDataStorePreferences.SP_PLATFORM, "HMS")
        withTimeout(5000) { while (CustomDataStorePreferences.mSpPlatform != "HMS") delay(20) }

        CustomDataStorePreferences.mSpPlatform = "none"
        CustomDataStorePreferences().loadUp(DigiRo.app)
        assertEquals("HMS", CustomDataStorePreferences.mSpPlatform)
    }
}
