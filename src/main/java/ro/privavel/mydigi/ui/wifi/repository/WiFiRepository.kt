/*
 * Fetches the WiFi location list, a WiFi diagnosis for one location and a diagnosis report through
 * mRepositoryWs, handing each result to callbacks from WiFiRepositoryBase. Each call launches in
 * the view model's scope with the context that mGeneralErrorManager builds from that request's own
 * view model flag. Request parameters are built on the IO dispatcher from the client id and token
 * last stored in CustomDataStorePreferences, so a login must have stored them before any call.
 * Responses are transformed on IO where needed and only then passed to a callback on the main
 * dispatcher.
 */
package ro.privavel.mydigi.ui.wifi.repository

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ro.privavel.mydigi.data.model.api.ApiPostLocationForList
import ro.privavel.mydigi.data.model.api.ApiPostWifiDiagnose
import ro.privavel.mydigi.data.model.api.ApiPostWifiReport
import ro.privavel.mydigi.data.shared.CustomDataStorePreferences
import ro.privavel.mydigi.ui.wifi.WiFiViewModel

class WiFiRepository(mViewModel: WiFiViewModel) : WiFiRepositoryBase(mViewModel) {

    fun getLocations(){
        // Nothing is returned to the caller; results reach the view model through the callbacks in
        // WiFiRepositoryBase.
        mWiFiViewModel.viewModelScope.launch(mGeneralErrorManager(mWiFiViewModel.mFlagLocations)) {
            withContext(Dispatchers.IO) {

                val nPostParams = ApiPostLocationForList().apply {
                    this.params.params.clientId = CustomDataStorePreferences.mSpLastLoggedId
                    this.params.params.token = CustomDataStorePreferences.mSpLastLoggedToken
                }

                val nResponse = mRepositoryWs.getLocationList(nPostParams)
                // Only the callback switches to Main; building parameters and the network call
                // stay on IO.
                withContext(Dispatchers.Main) { onGetLocationListSuccess(nResponse) }
            }
        }
    }

    fun getWifiDiagnose(nLocationId: String){
        mWiFiViewModel.viewModelScope.launch(mGeneralErrorManager(mWiFiViewModel.mFlagDiagnose)) {
            withContext(Dispatchers.IO) {

                // Blocking pause on the IO thread before the diagnosis request
                Thread.sleep(1500)

                val nPostParams = ApiPostWifiDiagnose().apply {
                    this.params.params.clientId = CustomDataStorePreferences.mSpLastLoggedId
                    this.params.params.token = CustomDataStorePreferences.mSpLastLoggedToken
                    this.params.params.addressId = nLocationId
                }

                val nResponse = mRepositoryWs.getWiFiDiagnoseForLocation(nPostParams)
                // The response is transformed while still on IO, so only the finished result
                // crosses to Main.
                val nDataTransform = onDiagnoseForLocationTransform(nResponse)

                withContext(Dispatchers.Main) { onWiFiDiagnoseForLocation(nDataTransform) }
            }
        }
    }

    fun setWifiReport(nLocationId: String,nPhoneNumber: String?){
        mWiFiViewModel.viewModelScope.launch(mGeneralErrorManager(mWiFiViewModel.mFlagReport)) {
            withContext(Dispatchers.IO) {

                val nPostParams = ApiPostWifiReport().apply {
                    this.params.params.clientId = CustomDataStorePreferences.mSpLastLoggedId
                    this.params.params.token = CustomDataStorePreferences.mSpLastLoggedToken
                    this.params.params.addressId = nLocationId
                    // A null phone number is sent as an empty string.
                    this.params.params.phoneNumber = nPhoneNumber ?: ""
                }

                val nResponse = mRepositoryWs.setWiFiDiagnoseReport(nPostParams)
                val nDataTransform = onDiagnoseReportTransformation(nResponse)

                withContext(Dispatchers.Main) { onWifiDiagnoseReport(nDataTransform) }

            }

        }
    }
}
