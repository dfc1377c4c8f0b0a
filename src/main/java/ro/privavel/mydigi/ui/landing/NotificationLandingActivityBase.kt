/*
 * Helpers for the notification landing screen. readNotificationModel decodes a JSON model stored
 * in a serialized map in the intent, and keeps it only when it is flagged as coming from Firebase.
 * reportOpen and openUrl both take that model: the first queues background tracking work keyed by
 * the push id, and the second starts a screen named by its class name string.
 */
package ro.privavel.mydigi.ui.landing

import android.content.Intent
import android.os.Build

import androidx.appcompat.app.AppCompatActivity
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.google.gson.Gson

import ro.privavel.customviews.notification.model.NotificationKeys
import ro.privavel.mydigi.data.model.internal.FirebaseNotificationModel
import ro.privavel.mydigi.data.shared.CustomDataStorePreferences
import ro.privavel.mydigi.services.notification.utils.LocalNotificationKeys
import ro.privavel.mydigi.services.notification.utils.NotificationTracking

open class NotificationLandingActivityBase : AppCompatActivity() {

    /** The model NotificationService put in the notification's values; null when there is none */
    protected fun readNotificationModel(): FirebaseNotificationModel? {
        // The typed getSerializableExtra exists from Android 13. Older versions use the deprecated
        // untyped call with a safe cast, so a value of another type reads as null.
        val mValues = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(NotificationKeys.NOTIFICATION_VALUES.toString(), HashMap::class.java)
        } else {
            @Suppress("DEPRECATION") (intent.getSerializableExtra(NotificationKeys.NOTIFICATION_VALUES.toString()) as? HashMap<*, *>)
        }
        // A missing map or key gives null here, and the check below then returns null.
        val mModelString = mValues?.get(LocalNotificationKeys.NOTIFICATION_MODEL.toString()) as String?
        if (mModelString.isNullOrEmpty()) return null
        // A model whose notificationFromFirebase is false is dropped, exactly as if there were
        // none.
        return Gson().fromJson(mModelString, FirebaseNotificationModel::class.java)
            .takeIf { it.notificationFromFirebase }
    }

    /** Queues the 'open' tracking call, sent once a network is connected */
    protected fun reportOpen(nModel: FirebaseNotificationModel) {
        val mInputData = Data.Builder()
        // These flags mark this report as received and opened, not cancelled.
        mInputData.putString("received", "1")
        mInputData.putString("open", "1")
        mInputData.putString("cancel", "0")
        // The stored token goes out as the device id.
        mInputData.putString("device_id", CustomDataStorePreferences.mSpToken)
        mInputData.putString("push_id", nModel.pushId)
        mInputData.putString("url", nModel.trackingUrl)

        // The work waits until a network is connected, so an open made while offline is reported
        // later.
        val mConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val mRequest = OneTimeWorkRequest.Builder(NotificationTracking::class.java)
            .setConstraints(mConstraints)
            .setInputData(mInputData.build())
            .build()

        // The name is unique per push id and the policy is APPEND, so a second open of the same
        // push queues behind the pending one instead of replacing it.
        WorkManager.getInstance(this)
            .enqueueUniqueWork("notification_tracking_open_${nModel.pushId}", ExistingWorkPolicy.APPEND, mRequest)
    }

    /**
     * Redirect type "notification": the notification screen (extra openUrlFromNotification);
     * any other: the main screen (extra loadUrl). Both opened by class name.
     */
    protected fun openUrl(nModel: FirebaseNotificationModel) {
        val mIntent = Intent()
        // Only the exact value "notification" goes to the notification screen; every other
        // redirect type goes to the main screen.
        if (nModel.redirectType == REDIRECT_NOTIFICATION) {
            // The screen is named by a string, so a renamed class is caught only at runtime, when
            // startActivity can't resolve it.
            mIntent.setClassName(this, NOTIFICATION_SCREEN)
            mIntent.putExtra("openUrlFromNotification", nModel.url)
        } else {
            mIntent.setClassName(this, MAIN_SCREEN)
            mIntent.putExtra("loadUrl", nModel.url)
        }
        startActivity(mIntent)
    }

    /**
     * Full class names that openUrl passes to setClassName.
     */
    companion object {
        const val REDIRECT_NOTIFICATION = "notification"
        const val NOTIFICATION_SCREEN = "ro.privavel.mydigi.ui.notification.NotificationActivity"
        const val MAIN_SCREEN = "ro.privavel.mydigi.ui.main.MainActivity"
    }
}
