/*
 * Receives Firebase tokens and messages. Each new token is stored under SP_TOKEN, and each message
 * is handed to NotificationService on an IO coroutine.
 */
package ro.privavel.mydigi.services.notification

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ro.privavel.mydigi.data.shared.CustomDataStorePreferences
import ro.privavel.mydigi.tools.customCrashReporter.CustomCrashReporter
import ro.privavel.mydigi.tools.extensions.myCheckNotNullOrEmpty

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(nToken: String) {

        println("The new token is $nToken")

        CustomDataStorePreferences.getInstance().saveData(CustomDataStorePreferences.SP_TOKEN, nToken)

    }

    override fun onMessageReceived(nRemoteMessage: RemoteMessage) {

        // A fresh IO scope per message lets onMessageReceived return at once while setNotification
        // runs in the background.
        CoroutineScope(Dispatchers.IO).launch {

            try {

                NotificationService.getInstance(this@MyFirebaseMessagingService)
                    .setNotification(nRemoteMessage)

            } catch (e: Exception) {

                // Failures are reported with "out-" plus the push_id from the message data, passed
                // through myCheckNotNullOrEmpty, and the stack trace is printed.
                CustomCrashReporter().notificationsError("out-" + nRemoteMessage.data["push_id"].myCheckNotNullOrEmpty(), e)
                e.printStackTrace()

            }

        }

    }


}
