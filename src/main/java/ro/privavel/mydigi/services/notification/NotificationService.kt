package ro.privavel.mydigi.services.notification

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ro.privavel.customviews.notification.NotificationHelper
import ro.privavel.customviews.notification.model.NotificationHelperModel
import ro.privavel.customviews.notification.model.NotificationKeys
import ro.privavel.customviews.notification.model.NotificationRedirectModel
import ro.privavel.mydigi.R
import ro.privavel.mydigi.data.model.internal.FirebaseNotificationModel
import ro.privavel.mydigi.data.shared.CustomDataStorePreferences
import ro.privavel.mydigi.services.SingletonHolder
import ro.privavel.mydigi.services.notification.utils.LocalNotificationKeys
import ro.privavel.mydigi.services.notification.utils.NotificationTracking
import ro.privavel.mydigi.tools.extensions.myCheckNotNullOrEmpty
import ro.privavel.mydigi.ui.landing.NotificationLandingActivity

class NotificationService(mContext: Context) : NotificationServiceBase(mContext) {

    /**
     * Defaults apply until setTopicIdAndName runs; setNotification sets them from the sender and
     * then from the data's topic (when there is one, or no sender), and any unknown value maps to
     * "other".
     */
    private var mTopicId = "DigiRo"
    private var mTopicName = "DigiRo"

    // Builds a new notification with received details (model) and display it to the user!
    suspend fun setNotification(nRemoteMessage: RemoteMessage) {
        // Create the helper objects!
        val notificationRedirectModel = NotificationRedirectModel()
        val notificationHelperModel = NotificationHelperModel()

        // Get sender as direct topic and set topic name and id
        nRemoteMessage.from?.let {
            // For a topic sender such as "/topics/serviciitv" this keeps "serviciitv"; a sender
            // with no slash is used whole.
            setTopicIdAndName(it.substring(it.lastIndexOf("/") + 1))
        }

        // Get values from received remote data; a data topic overrides the sender's
        val nTopic = nRemoteMessage.data["topic"].myCheckNotNullOrEmpty()
        if (nTopic.isNotEmpty() || nRemoteMessage.from == null) setTopicIdAndName(nTopic)
        val nDataUrl = nRemoteMessage.data["url"].myCheckNotNullOrEmpty()
        val nOpen = nRemoteMessage.data["open"].myCheckNotNullOrEmpty()
        val nTitle = nRemoteMessage.data["title"].myCheckNotNullOrEmpty()
        val nMessage = nRemoteMessage.data["body"].myCheckNotNullOrEmpty()
        val nTrackUrl = nRemoteMessage.data["ws_track_url"].myCheckNotNullOrEmpty()
        val nPushId = nRemoteMessage.data["push_id"].myCheckNotNullOrEmpty()

        // create data model!
        val dataModel = FirebaseNotificationModel()
        dataModel.notificationFromFirebase = true
        dataModel.pushId = nPushId
        dataModel.redirectType = nOpen
        dataModel.url = nDataUrl
        dataModel.trackingUrl = nTrackUrl

        // create notification model based on received data
        notificationHelperModel.mActions?.clear()
        notificationRedirectModel.broadcastForDismissByReflection(NotificationDismissedReceiver::class.java.name)
        notificationRedirectModel.openByReflection(NotificationLandingActivity::class.java.name)
        notificationRedirectModel.openFlags(intArrayOf(Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK))
        // A push_id that is empty or not numeric gives its hash as request code, so the
        // notification is still shown and tracked (with the push_id as received).
        notificationRedirectModel.openRequestCode(nPushId.toIntOrNull() ?: nPushId.hashCode())
        notificationRedirectModel.putKeyValues(NotificationKeys.NOTIFICATION_TYPE.toString(), LocalNotificationKeys.NOTIFICATION_TYPE_FIREBASE.toString())
        notificationRedirectModel.putKeyValues(LocalNotificationKeys.NOTIFICATION_ID.toString(), nPushId)
        // The model is serialized as JSON into the notification extras so
        // NotificationDismissedReceiver can read push id and tracking url back on dismiss.
        notificationRedirectModel.putKeyValues(LocalNotificationKeys.NOTIFICATION_MODEL.toString(), Gson().toJson(dataModel))
        // The channel comes from the topic, so each of the five topics gets its own channel id and
        // visible name.
        notificationHelperModel.setChannel(mTopicId, mTopicName)
        notificationHelperModel.setIcons(R.drawable.ic_logo, R.drawable.ic_notification_big)
        notificationHelperModel.setTexts(nTitle, nMessage, nMessage)
        notificationHelperModel.setActivityToOpen(notificationRedirectModel)

        // Set notification sound
        val sound = Uri.parse("android.resource://${mContext.packageName}/${R.raw.notificationsplits}")
        notificationHelperModel.setSound(sound)

        // send a webservice request to notify push status flow!
        val inputData = Data.Builder()
        inputData.putString("url", dataModel.trackingUrl)
        inputData.putString("push_id", dataModel.pushId)
        inputData.putString("device_id", CustomDataStorePreferences.mSpToken)
        // The "blocked" value is true when notifications are off, written as a string, so the
        // report says whether the user can see notifications.
        inputData.putString("blocked", "${!checkIfNotificationAreOn()}")
        inputData.putString("received", "1")
        inputData.putString("open", "0")
        inputData.putString("cancel", "0")

        // mWMConstraints comes from NotificationServiceBase, so this request's run conditions are
        // set there, not here.
        val otwr: OneTimeWorkRequest = OneTimeWorkRequest.Builder(NotificationTracking::class.java)
            .setConstraints(mWMConstraints)
            .setInputData(inputData.build())
            .build()

        // Tracking is queued before the notification is shown, so the "received" report is sent
        // even if showing it fails below.
        WorkManager
            .getInstance(mContext)
            .enqueueUniqueWork("notification_tracking_received_${dataModel.pushId}", ExistingWorkPolicy.APPEND, otwr)

        // Create and show notification
        withContext(Dispatchers.Main) {
            try {
                NotificationHelper(mContext, notificationHelperModel).createAndShowNotification()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Update (if required) topic id and name based on remote message sender field
    private fun setTopicIdAndName(nSender: String) {
        when (nSender) {
            "serviciitv" -> {
                mTopicId = "serviciitv"
                mTopicName = "Servicii TV"
            }

            "serviciiinternet" -> {
                mTopicId = "serviciiinternet"
                mTopicName = "Servicii Internet"
            }

            "serviciimobile" -> {
                mTopicId = "serviciimobile"
                mTopicName = "Servicii Mobile"
            }

            "administrative" -> {
                mTopicId = "administrative"
                mTopicName = "Administrative"
            }

            else -> {
                mTopicId = "other"
                mTopicName = "Other"
            }
        }
    }

    /**
     * The migration flag is cleared on every call, so topic subscriptions are rechecked at most
     * once after a migration.
     */
    fun checkForUpdateTopicsFromV2ToV3() {
        if (CustomDataStorePreferences.mWasMigration) {
            checkSubscribeTopicsAndFirebaseServices()
        }
        CustomDataStorePreferences.getInstance().saveData(CustomDataStorePreferences.SP_WAS_MIGRATION, false)
    }

    /**
     * One instance per process, built from the first Context passed in.
     */
    companion object : SingletonHolder<NotificationService, Context>(::NotificationService)
}
