/*
 * Public entry points for reporting app events to Crashlytics: each method decides whether to
 * report, then hands off to a protected builder in CustomCrashReporterBase. Every method except
 * platformDetection reads the saved platform from CustomDataStorePreferences.mSpPlatform and
 * reports only when it equals SERVICE_GMS. Any other value does nothing, including one that was
 * never set. platformDetection instead branches on the detection result passed in. Each body is
 * wrapped in try/catch, so an Exception thrown while reporting is swallowed instead of reaching
 * the caller.
 */
package ro.privavel.mydigi.tools.customCrashReporter

import ro.privavel.mydigi.data.shared.CustomDataStorePreferences
import ro.privavel.mydigi.data.sync.SyncManager
import ro.privavel.mydigi.tools.constants.GeneralConstants
import ro.privavel.mydigi.tools.detection.DetectServices

/**
 * Holds no state of its own; each call reads the platform again, so a change to mSpPlatform
 * affects the next report.
 */
class CustomCrashReporter() : CustomCrashReporterBase() {

    fun subscriptionsFailures(
        nType: String,
        nException: Throwable?) {
        // The first two methods swallow exceptions silently, while the others print the stack
        // trace.
        try {
            when (CustomDataStorePreferences.mSpPlatform) {
                GeneralConstants.SERVICE_GMS -> {
                    subscriptionsFailuresGMS(nType, nException)
                }
                else -> {}
            }
        } catch (e: Exception) {
            // do nothing
        }
    }

    fun notificationsError(
        nPushId: String?,
        nException: Throwable?) {
        try {
            when (CustomDataStorePreferences.mSpPlatform) {
                GeneralConstants.SERVICE_GMS -> {
                    countNotificationsGMS(nPushId, nException)
                }
                else -> {}
            }
        } catch (e: Exception) {
            // do nothing
        }
    }

    /**
     * Does not read mSpPlatform to decide. It reports for GMS, GMS_ERROR_USER_RESOLVE,
     * UNIDENTIFIED and ERROR, and ignores any other RESULT value. platformDetectionGMS still
     * records the saved platform as a key.
     */
    fun platformDetection(nDetectionStatus: DetectServices.RESULT, nGoogleCode: Int, nHuaweiCode: Int, nSuccess: Boolean) {
        try {
            when (nDetectionStatus) {
                DetectServices.RESULT.GMS, DetectServices.RESULT.GMS_ERROR_USER_RESOLVE -> {
                    platformDetectionGMS(
                        nDetectionStatus,
                        nGoogleCode,
                        nHuaweiCode,
                        nSuccess
                    )
                }
                DetectServices.RESULT.UNIDENTIFIED,
                DetectServices.RESULT.ERROR -> {
                    platformDetectionGMS(
                        nDetectionStatus,
                        nGoogleCode,
                        nHuaweiCode,
                        nSuccess
                    )
                }
                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The SyncManager flags and error throwables are read during this call, so the report reflects
     * sync state at that moment.
     */
    fun recordStartUp(mSyncHelper: SyncManager) {
        try {
            when (CustomDataStorePreferences.mSpPlatform) {
                GeneralConstants.SERVICE_GMS -> {
                    startUpGms(mSyncHelper)
                }
                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both ids are non-null here and are stored as-is in the report.
     */
    fun notificationTracking(nPushId: String, nDeviceId: String) {
        try {
            when (CustomDataStorePreferences.mSpPlatform) {
                GeneralConstants.SERVICE_GMS -> {
                    notificationTrackingGMS(nPushId, nDeviceId)
                }
                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateFailure(nExceptionMessage: Throwable?) {
        try {
            when (CustomDataStorePreferences.mSpPlatform) {
                GeneralConstants.SERVICE_GMS -> {
                    updateAppGMS(nExceptionMessage)
                }
                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends only an action marker, with no exception details.
     */
    fun syncFailure() {
        try {
            when (CustomDataStorePreferences.mSpPlatform) {
                GeneralConstants.SERVICE_GMS -> {
                    syncCacheGMS()
                }
                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun syncBootFailure(nExceptionMessage: Throwable?) {
        try {
            when (CustomDataStorePreferences.mSpPlatform) {
                GeneralConstants.SERVICE_GMS -> {
                    syncBootGMS(nExceptionMessage)
                }
                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
