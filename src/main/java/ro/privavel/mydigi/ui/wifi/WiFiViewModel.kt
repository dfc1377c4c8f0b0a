/*
 * Holds the Wi-Fi screens' shared state and starts their three remote flows: loading locations,
 * diagnosing a location and sending a report. Each starter method first marks its own flag as in
 * progress and turns on the loading overlay with a matching text. It then hands the work to the
 * repository, which is built lazily and given this view model. Diagnose and report both send
 * mLocationId, so a location must be chosen first.
 */
package ro.privavel.mydigi.ui.wifi

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import ro.privavel.mydigi.R
import ro.privavel.mydigi.data.model.ui.UiDiagnoseData
import ro.privavel.mydigi.data.model.ui.UiSpinnerItem
import ro.privavel.mydigi.tools.others.CallableStates
import ro.privavel.mydigi.ui.wifi.repository.WiFiRepository

class WiFiViewModel(application: Application) : AndroidViewModel(application), LifecycleObserver {

    private val mRepository by lazy { WiFiRepository(this) }

    var mFlagLocations = MutableLiveData<CallableStates>(CallableStates.FLOW_NOT_STARTED)
    var mFlagDiagnose = MutableLiveData<CallableStates>(CallableStates.FLOW_NOT_STARTED)
    var mFlagReport = MutableLiveData<CallableStates>(CallableStates.FLOW_NOT_STARTED)

    var mSpinnerItems = MutableLiveData<ArrayList<UiSpinnerItem>>(arrayListOf())
    /**
     * Empty until a location is picked, and sent as it stands by the diagnose and report calls.
     */
    var mLocationId = ""

    var mWifiDiagnose = MutableLiveData<UiDiagnoseData>(UiDiagnoseData())

    var mWifiPhoneNumber = MutableLiveData<String>()
    var mWifiPhoneNumberValid = false

    var mError = Throwable()

    var mShowLoading = MutableLiveData<Boolean>(false)
    var mLoadingText = MutableLiveData<String>(getApplication<Application>().getString(R.string.wifi_text_9))

    fun getLocationsList() {
        setLoading(mFlagLocations, R.string.wifi_text_8)
        mRepository.getLocations()
    }

    fun getWiFiDiagnose() {
        setLoading(mFlagDiagnose, R.string.wifi_text_9)
        mRepository.getWifiDiagnose(mLocationId)
    }

    fun setWifiReport() {
        setLoading(mFlagReport, R.string.wifi_text_11)
        mRepository.setWifiReport(mLocationId, mWifiPhoneNumber.value)
    }

    /**
     * Uses postValue, so it may run off the main thread. Observers get the values later, and
     * several posts made before delivery collapse to the last one.
     */
    private fun setLoading(mFlag: MutableLiveData<CallableStates>, mTextId: Int) {
        mFlag.postValue(CallableStates.WORK_IN_PROGRESS)
        mShowLoading.postValue(true)
        mLoadingText.postValue(getApplication<Application>().getString(mTextId))
    }
}
