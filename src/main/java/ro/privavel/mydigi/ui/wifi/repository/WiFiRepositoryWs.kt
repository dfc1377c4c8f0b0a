/*
 * Wraps the three WiFi endpoints as suspend calls. Each sends its request body and
 * RetrofitConstants.BASE_WIFI to the interface from RetrofitClient.instance and returns the
 * ApiCheckInternet unchanged. There is no error handling here: HTTP and I/O exceptions propagate
 * to the calling coroutine, where a handler such as mGeneralErrorManager can classify them.
 */
package ro.privavel.mydigi.ui.wifi.repository

import ro.privavel.mydigi.data.client.RetrofitClient
import ro.privavel.mydigi.data.client.RetrofitConstants
import ro.privavel.mydigi.data.model.api.ApiCheckInternet
import ro.privavel.mydigi.data.model.api.ApiPostLocationForList
import ro.privavel.mydigi.data.model.api.ApiPostWifiDiagnose
import ro.privavel.mydigi.data.model.api.ApiPostWifiReport

/**
 * Has no state, and looks up RetrofitClient.instance again on every call.
 */
class WiFiRepositoryWs {
    /*
     * ====================================================================================== *
     * GET SPINNER LOCATION LIST
     * ====================================================================================== *
     */
    suspend fun getLocationList(
        nBody: ApiPostLocationForList
    ): ApiCheckInternet {
        // Fetches the address list that feeds the location spinner.
        return RetrofitClient.instance.getInterface().getLocationsList(RetrofitConstants.BASE_WIFI, nBody)
    }

    /*
     * ====================================================================================== *
     * GET WIFI DIAGNOSE FOR LOCATION
     * ====================================================================================== *
     */
    suspend fun getWiFiDiagnoseForLocation(
        nBody: ApiPostWifiDiagnose
    ): ApiCheckInternet {
        // Requests the diagnose result for the location given in the body.
        return RetrofitClient.instance.getInterface().getWiFiDiagnoseForLocation(RetrofitConstants.BASE_WIFI, nBody)
    }

    /*
     * ====================================================================================== *
     * SET WIFI DIAGNOSE REPORT
     * ====================================================================================== *
     */
    suspend fun setWiFiDiagnoseReport(
        nBody: ApiPostWifiReport
    ): ApiCheckInternet {
        // Sends the diagnose report; its response goes through the same ApiCheckInternet shape.
        return RetrofitClient.instance.getInterface().setWiFiDiagnoseReport(RetrofitConstants.BASE_WIFI, nBody)
    }
}
