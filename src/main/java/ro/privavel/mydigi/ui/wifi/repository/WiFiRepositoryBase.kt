/*
 * Turns WiFi web-service responses (ApiCheckInternet) into UI state on the shared WiFiViewModel:
 * spinner items, UiDiagnoseData models, the loading indicator and one CallableStates flag per
 * call. Location-list results are written to the view model directly. Diagnose and report results
 * go through two steps: a transform method builds a UiDiagnoseData, then a second method publishes
 * it. Error models carry diagnoseId 4 and a Contact bottom item, and onWifiDiagnoseReport checks
 * that id so it does not overwrite the report flag the transform already posted.
 * mGeneralErrorManager builds a coroutine exception handler that sorts network failures from other
 * failures onto a given flag.
 */
package ro.privavel.mydigi.ui.wifi.repository

import androidx.lifecycle.MutableLiveData

import java.io.IOException
import java.io.InterruptedIOException

import kotlinx.coroutines.CoroutineExceptionHandler

import retrofit2.HttpException

import ro.privavel.mydigi.R
import ro.privavel.mydigi.data.model.api.ApiCheckInternet
import ro.privavel.mydigi.data.model.ui.UiDiagnoseData
import ro.privavel.mydigi.data.model.ui.UiSpinnerItem
import ro.privavel.mydigi.tools.others.CallableStates
import ro.privavel.mydigi.ui.wifi.WiFiViewModel

/**
 * Holds the view model whose LiveData every method writes to; the protected members are meant for
 * subclasses.
 */
open class WiFiRepositoryBase(
    protected val mWiFiViewModel: WiFiViewModel
) {
    /**
     * This is a var, so a subclass can swap in another web-service wrapper.
     */
    protected var mRepositoryWs: WiFiRepositoryWs = WiFiRepositoryWs()

    /*
     * ====================================================================================== *
     * WIFI LOCATION LIST SUCCESS
     * ====================================================================================== *
     */
    fun onGetLocationListSuccess(nLocationList: ApiCheckInternet) {
        // There are three outcomes. An error sets only the locations flag to ERROR. No error but
        // success false shows the error model and sets the diagnose flag, not the locations flag.
        // Otherwise the spinner is filled.
        when {
            nLocationList.error == null -> {
                when {
                    nLocationList.result.success -> {
                        val mUiSpinnerItems = arrayListOf<UiSpinnerItem>()

                        // Each address becomes one spinner item pairing its text with its id, in
                        // server order. An empty list still ends in SUCCESS, with an empty
                        // spinner.
                        nLocationList.result.addressList.forEach {
                            mUiSpinnerItems.add(
                                UiSpinnerItem(
                                    it.address,
                                    it.id
                                )
                            )
                        }

                        mWiFiViewModel.mSpinnerItems.value = mUiSpinnerItems
                        // setValue is synchronous, so the bottom buttons are already in
                        // mWifiDiagnose when observers react to the SUCCESS flag set next.
                        addCustomSuccessBottomButton(nLocationList.result.bottomUrl)
                        mWiFiViewModel.mFlagLocations.value = CallableStates.SUCCESS
                    }
                    else -> {
                        // No message is passed, so the error model falls back to its default text.
                        mWiFiViewModel.mWifiDiagnose.postValue(getCustomErrorDiagnoseModel())
                        mWiFiViewModel.mFlagDiagnose.value = CallableStates.SUCCESS
                    }
                }
            }
            else -> {
                mWiFiViewModel.mFlagLocations.value = CallableStates.ERROR
            }
        }
        // The loading indicator is cleared on every branch.
        mWiFiViewModel.mShowLoading.value = false
    }

    /*
     * ====================================================================================== *
     * LOCATION LIST CUSTOM SUCCESS MODEL - DIAGNOSE CUSTOM RESULT
     * ====================================================================================== *
     */
    private fun addCustomSuccessBottomButton(nBottomUrlsList: ArrayList<ApiCheckInternet.BottomUrl>) {
        // A fresh model is used, so only the bottom list is set; id, message and buttons keep the
        // UiDiagnoseData defaults.
        var mUiDiagnoseData = UiDiagnoseData()

        nBottomUrlsList.forEach {
            // Fields are copied one to one. Entries whose show is false are kept, not filtered
            // out.
            mUiDiagnoseData.diagnoseBottomList.add(UiDiagnoseData.BottomItem()
                .apply {
                    diagnoseShowBottom = it.show
                    diagnoseTextBottom = it.text
                    diagnoseUrlBottom = it.url
                    diagnoseIdIcon = it.imageId
                })
        }

        mWiFiViewModel.mWifiDiagnose.value = mUiDiagnoseData
    }

    /*
     * ====================================================================================== *
     * DIAGNOSE FOR LOCATION SUCCESS TRANSFORMATION
     * ====================================================================================== *
     */
    fun onDiagnoseForLocationTransform(nDiagnoseData: ApiCheckInternet): UiDiagnoseData {
        var mUiDiagnoseData = UiDiagnoseData()

        // With no error, the server response and bottom links are copied. With an error, a
        // fallback with id 4, the localized general error text, no buttons and no bottom items is
        // returned.
        when {
            nDiagnoseData.error == null -> {
                nDiagnoseData.result.let {
                    mUiDiagnoseData.diagnoseId = it.response.imageId
                    mUiDiagnoseData.diagnoseMessage = it.response.message
                    mUiDiagnoseData.diagnoseShowButtons = it.response.showButtons

                    it.bottomUrl.forEach { item ->
                        mUiDiagnoseData.diagnoseBottomList.add(UiDiagnoseData.BottomItem()
                            .apply {
                                diagnoseShowBottom = item.show
                                diagnoseTextBottom = item.text
                                diagnoseUrlBottom = item.url
                                diagnoseIdIcon = item.imageId
                            })
                    }
                }
            }
            else -> {
                mUiDiagnoseData.apply {
                    diagnoseId = 4
                    // The text is read through the Application held by the view model, so it
                    // follows the app's locale.
                    diagnoseMessage = mWiFiViewModel.getApplication<android.app.Application>().getString(R.string.wifi_general_error)
                    diagnoseShowButtons = false
                }
            }
        }

        return mUiDiagnoseData
    }

    /*
     * ====================================================================================== *
     * DIAGNOSE FOR LOCATION SUCCESS
     * ====================================================================================== *
     */
    fun onWiFiDiagnoseForLocation(nData: UiDiagnoseData) {
        // These setValue calls must run on the main thread.
        mWiFiViewModel.mShowLoading.value = false
        mWiFiViewModel.mWifiDiagnose.value = nData
        mWiFiViewModel.mFlagDiagnose.value = CallableStates.SUCCESS
    }

    /*
     * ====================================================================================== *
     * DIAGNOSE REPORT SUCCESS TRANSFORMATION
     * ====================================================================================== *
     */
    fun onDiagnoseReportTransformation(nReport: ApiCheckInternet): UiDiagnoseData {
        // With no error, the result is id 1 with the server message, and the flag is left for
        // onWifiDiagnoseReport. With an error, the flag is posted here, and the server message is
        // used only when result.success is false.
        when {
            nReport.error == null -> {
                return UiDiagnoseData()
                    .apply {
                        diagnoseId = 1
                        diagnoseMessage = nReport.result.response.message
                        diagnoseShowButtons = false
                    }
            }
            else -> {
                return when {
                    !nReport.result.success -> {
                        mWiFiViewModel.mFlagReport.postValue(CallableStates.SUCCESS)
                        getCustomErrorDiagnoseModel(nReport.result.response.message)
                    }
                    else -> {
                        mWiFiViewModel.mFlagReport.postValue(CallableStates.ERROR)
                        getCustomErrorDiagnoseModel()
                    }
                }
            }
        }
    }

    /*
     * ====================================================================================== *
     * DIAGNOSE REPORT SUCCESS
     * ====================================================================================== *
     */
    fun onWifiDiagnoseReport(nData: UiDiagnoseData) {
        // postValue lets this run from a background thread; each value is delivered later on the
        // main thread.
        mWiFiViewModel.mShowLoading.postValue(false)
        mWiFiViewModel.mWifiDiagnose.postValue(nData)
        // An error model (id 4) had its flag posted by the transformation, ERROR included
        if (nData.diagnoseId != 4) mWiFiViewModel.mFlagReport.postValue(CallableStates.SUCCESS)
    }

    /*
     * ====================================================================================== *
     * GET CUSTOM DIAGNOSE MODEL
     * ====================================================================================== *
     */
    private fun getCustomErrorDiagnoseModel(
        nDiagnoseMessage: String = ""
    ): UiDiagnoseData {
        // Returns an error model with id 4, no buttons, and exactly one visible Contact bottom
        // item with icon id 1.
        return UiDiagnoseData()
            .apply {
                diagnoseId = 4
                diagnoseShowButtons = false
                // Only an empty string gets the default text; a whitespace-only message is kept as
                // given.
                diagnoseMessage = nDiagnoseMessage.ifEmpty { "Am întâmpinat o eroare. \n Te rugăm să încerci mai târziu." }
                diagnoseBottomList.add(UiDiagnoseData.BottomItem()
                    .apply {
                        diagnoseTextBottom = "Contact"
                        diagnoseUrlBottom = "https://www.support.example/asistenta/contact"
                        diagnoseIdIcon = 1
                        diagnoseShowBottom = true
                    })
            }
    }

    /*
     * ====================================================================================== *
     * GENERAL ERROR MANAGER
     * ====================================================================================== *
     */
    protected fun mGeneralErrorManager(
        mFlag: MutableLiveData<CallableStates>
    ): CoroutineExceptionHandler {
        // This runs when a coroutine using the handler throws without catching. It uses postValue
        // because it may run off the main thread, and it stores the exception in mError for later
        // reading.
        return CoroutineExceptionHandler { _, exception ->
            mWiFiViewModel.mShowLoading.postValue(false)
            mWiFiViewModel.mError = exception
            // A Retrofit HttpException or any IOException, including timeouts reported as
            // InterruptedIOException, sets ERROR_HTTP. Every other exception sets ERROR.
            when (exception) {
                is HttpException,
                is InterruptedIOException,
                is IOException -> {
                    mFlag.postValue(CallableStates.ERROR_HTTP)
                }
                else -> {
                    mFlag.postValue(CallableStates.ERROR)
                }
            }
        }
    }
}
