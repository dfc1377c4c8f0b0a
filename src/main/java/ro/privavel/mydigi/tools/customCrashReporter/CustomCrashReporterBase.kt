/*
 * Builds Crashlytics non-fatal reports, one method per event type. Every method follows the same
 * order: get the FirebaseCrashlytics instance, send or delete pending reports, fill a
 * CustomKeysAndValues builder, set the keys, record a RuntimeException, then call
 * sendUnsentReports. Each event type uses its own numeric key prefix: 0 subscriptions, 1
 * notification errors, 2 startup, 4 platform detection, 5 notification tracking, 6 update, 7 sync
 * cache and 8 sync boot. Because of these prefixes, keys from different events never share a name.
 * Exception text comes from CustomLogThrowable or from the CustomCrashReporterLog helpers.
 */
package ro.privavel.mydigi.tools.customCrashReporter

import android.os.Build

import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import ro.privavel.mydigi.data.shared.CustomDataStorePreferences
import ro.privavel.mydigi.data.sync.SyncManager
import ro.privavel.mydigi.tools.detection.DetectServices
import ro.privavel.mydigi.tools.firebase.CustomLogThrowable

open class CustomCrashReporterBase() : CustomCrashReporterLog() {

    /**
     * nException may be null and is passed unchanged to each CustomLogThrowable call.
     */
    protected fun subscriptionsFailuresGMS(
        nType: String,
        nException: Throwable?) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        val customKeys = CustomKeysAndValues.Builder()
        // Unlike the later builders, this deletes any reports still pending instead of sending
        // them, so earlier pending reports are dropped rather than uploaded with this one.
        crashlytics.deleteUnsentReports()
        customKeys.putString("0_action", "SubscriptionsFailures")
        customKeys.putString("0_type", "$nType")
        customKeys.putString(
            "0_exception_message_1",
            CustomLogThrowable().logThrowableMessage1(nException)
        )
        customKeys.putString(
            "0_exception_message_2",
            CustomLogThrowable().logThrowableMessage2(nException)
        )
        customKeys.putString("0_exception_type", CustomLogThrowable().logThrowable(nException))
        crashlytics.setCustomKeys(customKeys.build())
        // The RuntimeException only carries the event, so its stack trace points here; the keys
        // set above describe the actual failure.
        crashlytics.recordException(RuntimeException("SubscriptionsFailures"))
        crashlytics.sendUnsentReports()
    }

    protected fun countNotificationsGMS(
        nPushId: String?,
        nException: Throwable?) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        val customKeys = CustomKeysAndValues.Builder()
        crashlytics.deleteUnsentReports()
        customKeys.putString("1_action", "NotificationError")
        // Through the string template, a null nPushId becomes the text "null", so the key is
        // always set.
        customKeys.putString("1_pushId", "$nPushId")
        customKeys.putString(
            "1_exception_message_1",
            CustomLogThrowable().logThrowableMessage1(nException)
        )
        customKeys.putString(
            "1_exception_message_2",
            CustomLogThrowable().logThrowableMessage2(nException)
        )
        customKeys.putString("1_exception_type", CustomLogThrowable().logThrowable(nException))
        crashlytics.setCustomKeys(customKeys.build())
        crashlytics.recordException(RuntimeException("NotificationError"))
        crashlytics.sendUnsentReports()
    }

    /**
     * Captures four sync stages from SyncManager: accounts, boot, menu and data store. For each
     * stage it logs the CallableStates flag as name/ordinal and the stored throwable as a message
     * and a type. A stage with no value logs "null" for the flag and message, and OtherException
     * for the type.
     */
    protected fun startUpGms(mSyncHelper: SyncManager) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        val customKeys = CustomKeysAndValues.Builder()
        // Sends pending reports first rather than deleting them, as all builders from here on do.
        crashlytics.sendUnsentReports()
        customKeys.putString("2_mAction", "startUp")


        // Reads .value now, so a later change to the flag is not in this report.
        customKeys.putString("2_mAccountsFlag", logCallable(mSyncHelper.mFlagAccounts.value))
        customKeys.putString(
            "2_mAccountsExceptionMessage",
            logThrowableMessage(mSyncHelper.mErrorSyncAccountsThrowable.value)
        )
        customKeys.putString(
            "2_mAccountsExceptionType",
            logThrowable(mSyncHelper.mErrorSyncAccountsThrowable.value)
        )

        customKeys.putString("2_mBootFlag", logCallable(mSyncHelper.mFlagBoot.value))
        customKeys.putString(
            "2_mBootExceptionMessage",
            logThrowableMessage(mSyncHelper.mErrorSyncBootThrowable.value)
        )
        customKeys.putString(
            "2_mBootExceptionType",
            logThrowable(mSyncHelper.mErrorSyncBootThrowable.value)
        )

        customKeys.putString("2_mMenuFlag", logCallable(mSyncHelper.mFlagMenu.value))
        customKeys.putString(
            "2_mMenuExceptionMessage",
            logThrowableMessage(mSyncHelper.mErrorSyncMenuThrowable.value)
        )
        customKeys.putString(
            "2_mMenuExceptionType",
            logThrowable(mSyncHelper.mErrorSyncMenuThrowable.value)
        )

        customKeys.putString("2_mDataStoreFlag", logCallable(mSyncHelper.mFlagDataStore.value))
        customKeys.putString(
            "2_mDataStoreExceptionMessage",
            logThrowableMessage(mSyncHelper.mErrorSyncDataStoreThrowable.value)
        )
        customKeys.putString(
            "2_mDataStoreExceptionType",
            logThrowable(mSyncHelper.mErrorSyncDataStoreThrowable.value)
        )

        crashlytics.setCustomKeys(customKeys.build())
        // This and every later builder record the same "customCrash" message, so only the prefixed
        // mAction key tells these events apart.
        crashlytics.recordException(RuntimeException("customCrash"))
        crashlytics.sendUnsentReports()
    }

    /**
     * Records the detection result, both provider codes, device manufacturer and model, the local
     * date and time of the call, and the saved platform, so that what was detected can be compared
     * with what was stored.
     */
    protected fun platformDetectionGMS(
        nDetectionStatus: DetectServices.RESULT,
        nGoogleCode: Int,
        nHuaweiCode: Int,
        nSuccess: Boolean) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        val customKeys = CustomKeysAndValues.Builder()
        crashlytics.sendUnsentReports()
        customKeys.putString("4_mAction", "platformDetection")
        customKeys.putString("4_mSuccess", "" + nSuccess)
        customKeys.putString(
            "4_mDate",
            "" + SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
        )
        // HH is a 24-hour clock, so two in the afternoon reads 14:00:00.
        customKeys.putString(
            "4_mHour",
            "" + SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())
        )
        customKeys.putString("4_mPhone", "" + Build.MANUFACTURER)
        customKeys.putString("4_mModel", "" + Build.MODEL)
        customKeys.putString("4_mPlatformDetected", "" + nDetectionStatus.name)
        customKeys.putString("4_mGoogleCode", "" + nGoogleCode)
        customKeys.putString("4_mHuaweiCode", "" + nHuaweiCode)
        // The empty-string prefix turns any value into text, including null, which becomes "null".
        customKeys.putString("4_mPlatformSaved", "" + CustomDataStorePreferences.mSpPlatform)
        crashlytics.setCustomKeys(customKeys.build())
        crashlytics.recordException(RuntimeException("customCrash"))
        crashlytics.sendUnsentReports()
    }

    /**
     * Stores the push id and device id verbatim, with no exception details.
     */
    protected fun notificationTrackingGMS(nPushId: String, nDeviceId: String) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        val customKeys = CustomKeysAndValues.Builder()
        crashlytics.sendUnsentReports()
        customKeys.putString("5_mAction", "notificationTracking")
        customKeys.putString("5_mPushId", nPushId)
        customKeys.putString("5_mDeviceId", nDeviceId)
        crashlytics.setCustomKeys(customKeys.build())
        crashlytics.recordException(RuntimeException("customCrash"))
        crashlytics.sendUnsentReports()
    }

    protected fun updateAppGMS(nExceptionMessage: Throwable?) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        val customKeys = CustomKeysAndValues.Builder()
        crashlytics.sendUnsentReports()
        customKeys.putString("6_mAction", "updateApp")
        // The version name and code are fixed strings, not read from the build, and the 7_ and 8_
        // builders repeat them.
        customKeys.putString("6_mVersion", "2.1.37")
        customKeys.putString("6_mCode", "70")
        customKeys.putString("6_mExceptionType", logThrowable(nExceptionMessage))
        customKeys.putString("6_mExceptionMessage", logThrowableMessage(nExceptionMessage))
        crashlytics.setCustomKeys(customKeys.build())
        crashlytics.recordException(RuntimeException("customCrash"))
        crashlytics.sendUnsentReports()
    }

    protected fun syncCacheGMS() {
        val crashlytics = FirebaseCrashlytics.getInstance()
        val customKeys = CustomKeysAndValues.Builder()
        crashlytics.sendUnsentReports()
        customKeys.putString("7_mAction", "syncCache")
        customKeys.putString("7_mVersion", "2.1.37")
        customKeys.putString("7_mCode", "70")
        crashlytics.setCustomKeys(customKeys.build())
        crashlytics.recordException(RuntimeException("customCrash"))
        crashlytics.sendUnsentReports()
    }

    /**
     * Same layout as updateAppGMS under the 8_ prefix; a null throwable yields "null" as the
     * message and OtherException as the type.
     */
    protected fun syncBootGMS(nExceptionMessage: Throwable?) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        val customKeys = CustomKeysAndValues.Builder()
        crashlytics.sendUnsentReports()
        customKeys.putString("8_mAction", "syncBoot")
        customKeys.putString("8_mVersion", "2.1.37")
        customKeys.putString("8_mCode", "70")
        customKeys.putString("8_mExceptionType", logThrowable(nExceptionMessage))
        customKeys.putString("8_mExceptionMessage", logThrowableMessage(nExceptionMessage))
        crashlytics.setCustomKeys(customKeys.build())
        crashlytics.recordException(RuntimeException("customCrash"))
        crashlytics.sendUnsentReports()
    }


}
