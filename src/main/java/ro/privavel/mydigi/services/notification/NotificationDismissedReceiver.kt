/*
 * Handles the broadcast sent when a notification is swiped away. onReceive passes the intent to
 * checkFirebaseNotification, which reads a serialized map from the extras, takes the JSON model
 * stored in it and parses that with Gson. Only models flagged as coming from Firebase go further:
 * the stored last-known notification is overwritten, and a NotificationTracking work request is
 * queued to report the dismissal once a network connection exists.
 */
package ro.privavel.mydigi.services.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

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

/**
 * Receives the dismiss event of a push notification (notification swiped away)!
 * */
class NotificationDismissedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        checkFirebaseNotification(context, intent)
    }

    /**
     * This method checks if a firebase push notification was dismissed (swiped away)
     * and when detected queues a webservice call in order to send the tracker for the push notification.
     * */
    private fun checkFirebaseNotification(context: Context, intent: Intent) {
        if (intent.extras != null && intent.hasExtra(NotificationKeys.NOTIFICATION_VALUES.toString())) {
            // From API 33 the typed overload is used; older versions fall back to the untyped call
            // plus a safe cast, so a value of another type gives null.
            val keysValues = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    NotificationKeys.NOTIFICATION_VALUES.toString(),
                    HashMap::class.java
                )
            } else {
                @Suppress("DEPRECATION") (intent.getSerializableExtra(NotificationKeys.NOTIFICATION_VALUES.toString()) as? HashMap<*, *>)
            }

            // A missing map or missing key both give null here, and the isNullOrEmpty check below
            // then skips all tracking.
            val notificationModel = keysValues?.get(LocalNotificationKeys.NOTIFICATION_MODEL.toString()) as String?
            if (!notificationModel.isNullOrEmpty()) {
                val model = Gson().fromJson(notificationModel, FirebaseNotificationModel::class.java)
                // Local notifications built without the Firebase flag are ignored, so only push
                // messages send a dismiss report.
                if (model.notificationFromFirebase) {
                    CustomDataStorePreferences.getInstance()
                        .saveData(CustomDataStorePreferences.SP_LAST_KNOWN_NOTIFICATION, "")

                    // The flags received=1, open=0, cancel=1 mark this report as a dismissal,
                    // unlike the receive report, which sends cancel=0.
                    val inputData = Data.Builder()
                    inputData.putString("received", "1")
                    inputData.putString("open", "0")
                    inputData.putString("cancel", "1")
                    inputData.putString("device_id", CustomDataStorePreferences.mSpToken)
                    inputData.putString("push_id", model.pushId)
                    inputData.putString("url", model.trackingUrl)

                    // The work waits until the device is connected, so a dismissal while offline
                    // is reported later, not lost.
                    val myConstraints = Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()

                    val otwr: OneTimeWorkRequest = OneTimeWorkRequest.Builder(NotificationTracking::class.java)
                        .setConstraints(myConstraints)
                        .setInputData(inputData.build())
                        .build()

                    // The unique name holds the push id, for example
                    // "notification_tracking_dismiss_42", and APPEND chains a repeated dismiss of
                    // that id after the pending one instead of replacing it.
                    WorkManager
                        .getInstance(context)
                        .enqueueUniqueWork("notification_tracking_dismiss_${model.pushId}", ExistingWorkPolicy.APPEND, otwr)
                }
            }
        }
    }
}
