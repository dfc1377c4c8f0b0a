package ro.privavel.mydigi.ui.wifi

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import ro.privavel.mydigi.DigiRo
import ro.privavel.mydigi.backend
import ro.privavel.mydigi.data.shared.CustomDataStorePreferences
import ro.privavel.mydigi.tools.others.CallableStates.ERROR
import ro.privavel.mydigi.tools.others.CallableStates.ERROR_HTTP
import ro.privavel.mydigi.tools.others.CallableStates.SUCCESS
import ro.privavel.mydigi.waitFor
import standin.BackendStandIn

/** The Wi-Fi calls through the view model and repository against the backend stand-in */
@RunWith(RobolectricTestRunner::class)
class WiFiRepositoryTest {

    private lateinit var mViewModel: WiFiViewModel

    @Before
    fun setUp() {
        backend()
        CustomDataStorePreferences.mSpLastLoggedId = "1001"
        CustomDataStorePreferences.mSpLastLoggedToken = "token-1001"
        mViewModel = WiFiViewModel(DigiRo.app)
    }

    @Test
    fun locationsOfTheLoggedClientFillTheSpinner() {
        mViewModel.getLocationsList()
        waitFor { mViewModel.mFlagLocations.value == SUCCESS }

        assertEquals(listOf("501", "502"), mViewModel.mSpinnerItems.value!!.map { it.id })
        assertEquals("Facturi", mViewModel.mWifiDiagnose.value!!.diagnoseBottomList.single().diagnoseTextBottom)
        assertFalse(mViewModel.mShowLoading.value!!)
    }

    @Test
    fun diagnoseOfALocationGivesItsImageMessageAndButtons() {
        mViewModel.mLocationId = "502"
        mViewModel.getWiFiDiagnose()
        waitFor { mViewModel.mFlagDiagnose.value == SUCCESS }

        val mDiagnose = mViewModel.mWifiDiagnose.value!!
        assertEquals(5, mDiagnose.diagnoseId)
        assertFalse(mDiagnose.diagnoseShowButtons)
        assertEquals(listOf(true, true, false), mDiagnose.diagnoseBottomList.map { it.diagnoseShowBottom })
        assertTrue(mDiagnose.diagnoseBottomList[0].diagnoseUrlBottom.endsWith("portal/wifi/router"))
    }

    @Test
    fun unknownLocationGetsTheGeneralError() {
        mViewModel.mLocationId = "999"
        mViewModel.getWiFiDiagnose()
        waitFor { mViewModel.mFlagDiagnose.value == SUCCESS }

        val mDiagnose = mViewModel.mWifiDiagnose.value!!
        assertEquals(4, mDiagnose.diagnoseId)
        assertEquals(DigiRo.app.getString(ro.privavel.mydigi.R.string.wifi_general_error), mDiagnose.diagnoseMessage)
    }

    @Test
    fun reportWithPhoneNumberIsAnswered() {
        mViewModel.mLocationId = "501"
        mViewModel.mWifiPhoneNumber.value = "0712345678"
        mViewModel.setWifiReport()
        waitFor { mViewModel.mFlagReport.value == SUCCESS && mViewModel.mWifiDiagnose.value!!.diagnoseId == 1 }

        assertTrue(mViewModel.mWifiDiagnose.value!!.diagnoseMessage.contains("0712345678"))
    }

    @Test
    fun unknownClientIsAnError() {
        CustomDataStorePreferences.mSpLastLoggedToken = "expired"
        mViewModel.getLocationsList()
        waitFor { mViewModel.mFlagLocations.value == ERROR }
    }

    @Test
    fun httpErrorIsFlagged() {
        BackendStandIn.mFailing.add("/api-ws/wifi-diagnose")
        mViewModel.getLocationsList()
        waitFor { mViewModel.mFlagLocations.value == ERROR_HTTP }

        assertTrue(mViewModel.mError is HttpException)
    }
}
