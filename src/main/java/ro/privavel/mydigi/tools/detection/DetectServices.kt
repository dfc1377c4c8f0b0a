/*
 * Detects whether a device offers Google Play services or Huawei Mobile Services through one
 * shared instance. start checks against an activity, publishes progress and outcome in mResult,
 * and may show a resolution dialog. startSynchronously runs the same checks on any Context and
 * returns a string instead. Both overwrite mGoogleCode and mHuaweiCode with the latest raw
 * availability codes.
 */
package ro.privavel.mydigi.tools.detection

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability

class DetectServices {
    companion object {
        @Volatile
        private var mInstance: DetectServices? = null

        /**
         * The volatile read skips the lock once the instance exists, and the second check inside
         * synchronized keeps two threads from each creating one.
         */
        @JvmStatic
        fun getInstance() = mInstance ?: synchronized(this) {
            mInstance ?: DetectServices().also { mInstance = it }
        }
    }

    enum class RESULT {
        NOT_STARTED, STARTED, UNIDENTIFIED, GMS, HMS, GMS_ERROR_USER_RESOLVE, HMS_ERROR_USER_RESOLVE, ERROR
    }

    /**
     * Written with setValue, so start and reset must run on the main thread.
     */
    var mResult: MutableLiveData<RESULT> = MutableLiveData(RESULT.NOT_STARTED)

    private var mGoogleApi: GoogleApiAvailability = GoogleApiAvailability.getInstance()
    private var mHuaweiApi = HuaweiApiAvailability.getInstance()
    /**
     * These hold their initial numbers only until start or startSynchronously stores the real
     * availability codes.
     */
    var mGoogleCode = 2468
    var mHuaweiCode = 1357
    /**
     * Request code handed to both vendors' error dialogs.
     */
    private var mDialogCode = 2468
    private var mServiceType = RESULT.NOT_STARTED.toString()

    /**
     * Observers of nOwner are removed first, so only other owners are notified of the reset to
     * NOT_STARTED.
     */
    fun reset(nOwner: LifecycleOwner) {
        mResult.removeObservers(nOwner)
        mResult.value = RESULT.NOT_STARTED
    }

    fun start(nActivity: AppCompatActivity) {
        mResult.value = RESULT.STARTED
        mGoogleCode = mGoogleApi.isGooglePlayServicesAvailable(nActivity)
        mHuaweiCode = mHuaweiApi.isHuaweiMobileServicesAvailable(nActivity)

        val errorGoogleCodes = intArrayOf(
            ConnectionResult.SERVICE_INVALID,
            ConnectionResult.SERVICE_MISSING
        )

        // Branch order decides the outcome: a device reporting success for both gets GMS, and a
        // resolvable Google error is handled before any Huawei one. For example, Google
        // SERVICE_MISSING with Huawei SERVICE_MISSING skips both dialog branches and ends as
        // UNIDENTIFIED.
        when {
            mGoogleCode == ConnectionResult.SUCCESS -> {
                mResult.value = RESULT.GMS
            }

            mHuaweiCode == ConnectionResult.SUCCESS -> {
                mResult.value = RESULT.HMS
            }

            // Missing or invalid Play services are not offered as resolvable, so control moves on
            // to the Huawei checks.
            !errorGoogleCodes.contains(mGoogleCode) && mGoogleApi.isUserResolvableError(mGoogleCode) -> {
                mResult.value = RESULT.GMS_ERROR_USER_RESOLVE

                // The dialog may be null; when present it is shown non-cancelable, so the user has
                // to act on it.
                mGoogleApi.getErrorDialog(nActivity, mGoogleCode, mDialogCode)?.let {
                    it.setCancelable(false)
                    it.show()
                }
            }

            mHuaweiCode != ConnectionResult.SERVICE_MISSING && mHuaweiApi.isUserResolvableError(
                mHuaweiCode
            ) -> {
                mResult.value = RESULT.HMS_ERROR_USER_RESOLVE
                mHuaweiApi.getErrorDialog(nActivity, mHuaweiCode, mDialogCode)?.let {
                    it.setCancelable(false)
                    it.show()
                }
            }

            mHuaweiCode == ConnectionResult.SERVICE_MISSING &&
                    (mGoogleCode == ConnectionResult.SERVICE_INVALID ||
                            mGoogleCode == ConnectionResult.SERVICE_MISSING)
            -> {
                mResult.value = RESULT.UNIDENTIFIED
            }

            else -> {
                mResult.value = RESULT.ERROR
            }
        }
    }

    /**
     * Uses the same order as start but has no dialog branches, so a resolvable error yields
     * "ERROR"; mResult is left untouched.
     */
    fun startSynchronously(nContext: Context): String {
        mServiceType = RESULT.STARTED.toString()
        mGoogleCode = mGoogleApi.isGooglePlayServicesAvailable(nContext)
        mHuaweiCode = mHuaweiApi.isHuaweiMobileServicesAvailable(nContext)

        mServiceType = when {
            mGoogleCode == ConnectionResult.SUCCESS -> {
                "GMS"
            }

            mHuaweiCode == ConnectionResult.SUCCESS -> {
                "HMS"
            }

            mHuaweiCode == ConnectionResult.SERVICE_MISSING &&
                    (mGoogleCode == ConnectionResult.SERVICE_INVALID ||
                            mGoogleCode == ConnectionResult.SERVICE_MISSING)
            -> {
                RESULT.UNIDENTIFIED.toString()
            }

            else -> {
                RESULT.ERROR.toString()
            }
        }
        return mServiceType
    }
}
