/*
 * Receives Huawei push tokens and messages, and routes each message into the same
 * NotificationService path that Firebase uses. Tokens are stored under SP_TOKEN. Each message's
 * JSON data is parsed into ApiNotificationData, copied field by field into a Bundle and wrapped as
 * a Firebase RemoteMessage, so setNotification only handles one message type.
 */
package ro.privavel.mydigi.services.notification

import android.os.Bundle

import com.google.gson.Gson
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ro.privavel.mydigi.data.shared.CustomDataStorePreferences
import ro.privavel.mydigi.tools.customCrashReporter.CustomCrashReporter

class MyHuaweiMessagingService : HmsMessageService() {

    // when receive new token
    override fun onNewToken(nToken: String) {

        CustomDataStorePreferences.getInstance().saveData(CustomDataStorePreferences.SP_TOKEN, nToken)

    }

    // Method to receive messages.
    override fun onMessageReceived(nRemoteMessage: RemoteMessage) {

        // The Huawei message data is a JSON string, and Gson maps its keys onto the data class
        // fields of the same names.
        val mApiNotificationData = Gson().fromJson(nRemoteMessage.data, ApiNotificationData::class.java)

        // The Bundle keys repeat the payload field names, so code reading the wrapped message
        // looks up the same keys as for a Firebase message.
        val mData = Bundle()

        mData.putString("url", mApiNotificationData.url)
        mData.putString("open", mApiNotificationData.open)
        mData.putString("title", mApiNotificationData.title)
        mData.putString("body", mApiNotificationData.body)
        mData.putString("sound", mApiNotificationData.sound)
        mData.putString("ws_track_url", mApiNotificationData.ws_track_url)
        mData.putString("push_id", mApiNotificationData.push_id)
        mData.putString("topic", mApiNotificationData.topic)

        val mRemoteMessage = com.google.firebase.messaging.RemoteMessage(mData)

        // The work runs on an IO coroutine, so this callback returns without waiting for the
        // notification.
        CoroutineScope(Dispatchers.IO).launch {

            try {

                NotificationService.getInstance(this@MyHuaweiMessagingService).setNotification(mRemoteMessage)

            } catch (e: Exception) {

                // The push_id for the report comes from the parsed payload, not from the wrapped
                // message.
                CustomCrashReporter().notificationsError("out-" + mApiNotificationData.push_id, e)

                e.printStackTrace()

            }

        }

    }

}
