/*
 * Registers this app for push topics on whichever push platform is stored in preferences. On the
 * IO dispatcher it fetches and saves a device token, creates a notification channel per boot-cache
 * topic, and then subscribes or unsubscribes each topic. Every topic result goes to the inherited
 * checkNotificationsAndSave together with the state the topic is assumed to be in. Failed
 * subscription calls are reported and retried through network-constrained WorkManager jobs. The
 * stored analytics, crashlytics and performance flags are applied alongside.
 */
package ro.privavel.mydigi.services.notification

import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.agconnect.AGConnectOptionsBuilder
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.push.HmsMessaging
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ro.privavel.customviews.notification.NotificationHelper
import ro.privavel.customviews.notification.model.NotificationHelperModel
import ro.privavel.mydigi.R
import ro.privavel.mydigi.data.model.api.TopicItem
import ro.privavel.mydigi.data.shared.CustomDataStorePreferences
import ro.privavel.mydigi.data.sync.SyncManager
import ro.privavel.mydigi.services.notification.utils.NotificationServiceUtil
import ro.privavel.mydigi.tools.GDPTools
import ro.privavel.mydigi.tools.customCrashReporter.CustomCrashReporter

open class NotificationServiceBase(val mContext: Context) : NotificationServiceUtil() {

    /**
     * Created on first access, so the system service is only looked up when notification state is
     * first needed.
     */
    private val notificationManager by lazy {
        mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }


    fun checkIfNotificationAreOn():Boolean{
        return notificationManager.areNotificationsEnabled()
    }

    /**
     * Shared by both fallback requests and visible to subclasses, so every retry waits for a
     * connected network.
     */
    protected val mWMConstraints: Constraints by lazy {
        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
    }
    /**
     * Read once on first use. Later changes to the stored platform are not seen by this instance.
     * A value other than "GMS" or "HMS" makes token fetching and topic calls do nothing.
     */
    private val mPlatform by lazy { CustomDataStorePreferences.mSpPlatform }


    // Errors thrown inside the launched coroutines are swallowed
    private val mErrorSubscribeToTopic = CoroutineExceptionHandler { _, exception -> }
    private val mErrorUnsubscribeFromTopic = CoroutineExceptionHandler { _, exception -> }
    private val mErrorSubscribeFirstInstall = CoroutineExceptionHandler { _, exception -> }


    /**
     * Only the operation kind and the exception are reported; the topic goes to the fallback worker.
     */
    private fun onSubscribeFailure(nTopicItem: String, nException: Exception) {
        // A new reporter is created per failure. Only the literal operation name and the exception
        // are passed, not the topic.
        CustomCrashReporter().subscriptionsFailures("subscribe", nException)
        mFallbackSubscription(nTopicItem)
    }


    private fun onUnsubscribeFailure(nTopicItem: String, nException: Exception) {
        CustomCrashReporter().subscriptionsFailures("unsubscribe", nException)
        mFallbackUnsubscription(nTopicItem)
    }


    private fun mFallbackSubscription(nChannelId: String) {
        val data = Data.Builder()
        data.putString("mTopicId", "$nChannelId")
        val mFallbackWorker = OneTimeWorkRequest.Builder(FallbackSubscription::class.java)
            .setConstraints(mWMConstraints).setInputData(data.build()).build()

        // The unique name is per topic and direction, for example "fallback_subscribe_news". With
        // APPEND, a new request for the same topic is chained after any pending one instead of
        // replacing it.
        WorkManager.getInstance(mContext).enqueueUniqueWork(
            "fallback_subscribe_$nChannelId", ExistingWorkPolicy.APPEND, mFallbackWorker
        )
    }


    private fun mFallbackUnsubscription(nChannelId: String) {
        val data = Data.Builder()
        data.putString("mTopicId", "$nChannelId")
        val mFallbackWorker = OneTimeWorkRequest.Builder(FallbackUnsubscription::class.java)
            .setConstraints(mWMConstraints).setInputData(data.build()).build()

        // This uses a separate name prefix from subscription, so pending subscribe and unsubscribe
        // retries for one topic form independent chains.
        WorkManager.getInstance(mContext).enqueueUniqueWork(
            "fallback_unsubscribe_$nChannelId", ExistingWorkPolicy.APPEND, mFallbackWorker
        )
    }


    internal fun checkSubscribeTopicsAndFirebaseServices() {
        // The coroutine is not awaited. checkServices runs immediately on the caller's thread,
        // while token and topic work continue in the background on a scope not bound to any
        // lifecycle.
        CoroutineScope(Dispatchers.IO).launch(mErrorSubscribeFirstInstall) {
            createChannelsAndSubscribe()
        }
        checkServices()
    }

    private fun createChannelsAndSubscribe() {
        if (mPlatform == "GMS") {
            gmsTokenAndSubscriptions()
        } else if (mPlatform == "HMS") {
            hmsTokenAndSubscription()
        }
    }


    private fun gmsTokenAndSubscriptions() {
        val mToken = FirebaseMessaging.getInstance().token
        // Firebase Task listeners registered without an executor run on the main thread. Channel
        // creation and the topic loop therefore start there, while each topic call launches its
        // own IO coroutine.
        mToken.addOnSuccessListener {
            if (!TextUtils.isEmpty(it)) {
                CustomDataStorePreferences.getInstance()
                    .saveData(CustomDataStorePreferences.SP_TOKEN, it)
                checkSubscribeTopicsAndCreateChannels()
            } else {
                // An empty token is stored as a platform-specific placeholder and no topics are
                // touched. Callers can distinguish "no token on GMS" from "no token on HMS".
                CustomDataStorePreferences.getInstance()
                    .saveData(CustomDataStorePreferences.SP_TOKEN, "UnknownTokenGMS")
            }
        }
        mToken.addOnFailureListener {
            CustomDataStorePreferences.getInstance()
                .saveData(CustomDataStorePreferences.SP_TOKEN, "UnknownTokenGMS")
        }
    }


    private fun hmsTokenAndSubscription() {
        val appId = AGConnectOptionsBuilder().build(mContext).getString("/client/app_id")
        // getToken is blocking, which is why this path is only reached from the IO coroutine; a
        // failed fetch counts as no token.
        val token =
            runCatching { HmsInstanceId.getInstance(mContext).getToken(appId, "HCM") }.getOrDefault("")

        // This mirrors the GMS path: only a non-empty token leads to channel creation and topic
        // syncing.
        if (!TextUtils.isEmpty(token)) {
            CustomDataStorePreferences.getInstance()
                .saveData(CustomDataStorePreferences.SP_TOKEN, token)
            checkSubscribeTopicsAndCreateChannels()
        } else {
            CustomDataStorePreferences.getInstance()
                .saveData(CustomDataStorePreferences.SP_TOKEN, "UnknownTokenHMS")
        }
    }


    private fun checkSubscribeTopicsAndCreateChannels() {
        // If the user has disabled notifications, no channels are created and no topic is
        // subscribed or unsubscribed, even for inactive topics.
        if (checkIfNotificationAreOn()) {
            val mNotifications = ArrayList<TopicItem>()
            // Each cached topic is copied into a TopicItem and gets a channel whose id is the
            // topic string and whose label is its name.
            SyncManager.getInstance().mBootCache.notifTopics.forEach { topics ->
                val mItemTopic = TopicItem()
                mItemTopic.id = topics.id
                mItemTopic.name = topics.name
                mItemTopic.topic = topics.topic
                mItemTopic.active = topics.isActive
                mNotifications.add(mItemTopic)
                val mNotificationService = NotificationHelperModel()
                mNotificationService.setChannel(topics.topic, topics.name)
                val mNotificationSound =
                    Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + mContext.packageName + "/" + R.raw.na_los_tarzan)
                mNotificationService.setSound(mNotificationSound)
                //creates it
                val mNotificationHelper = NotificationHelper(mContext, mNotificationService)
                mNotificationHelper.checkIfNotificationAndChannelAreActive()
            }
            setTopicsAndStartAndSave(mNotifications)
        }
    }


    private fun checkServices() {
        GDPTools().setAnalytics(mContext, CustomDataStorePreferences.mSpAnalytics)
        GDPTools().setCrashlytics(CustomDataStorePreferences.mSpCrashlytics)
        GDPTools().setPerformance(CustomDataStorePreferences.mSpPerformance)
    }


    /**
     * The inherited size, list and counter are reset before any call is launched. Each topic then
     * starts its own coroutine, so results can arrive in any order. For example, three topics with
     * two active give mTopicsSize 3, two subscribe calls and one unsubscribe call.
     */
    fun setTopicsAndStartAndSave(nNotificationsTopics: ArrayList<TopicItem>) {
        mTopicsSize = nNotificationsTopics.size
        mNotifications = nNotificationsTopics
        mTopicsCount = 0
        mNotifications.forEach { nTopicItem ->
            if (nTopicItem.active) {
                subscribeToTopics(nTopicItem.topic)
            } else {
                unsubscribeToTopics(nTopicItem.topic)
            }
        }
    }


    private fun subscribeToTopics(nTopic: String) {
        CoroutineScope(Dispatchers.IO).launch(mErrorSubscribeToTopic) {
            // Inside the failure listener, "it" still refers to the topic from this let block, not
            // the Task result.
            nTopic.takeIf { it != null }?.let {
                if (mPlatform == "GMS") {
                    val mSubscribe = FirebaseMessaging.getInstance().subscribeToTopic(it)
                    mSubscribe.addOnSuccessListener {
                        // Success means the topic is now subscribed, so true is recorded.
                        checkNotificationsAndSave(nTopic, true)
                    }.addOnFailureListener { e ->
                        onSubscribeFailure(it, e)
                        // This runs after the fallback worker has been enqueued, so the topic is
                        // recorded as unsubscribed while a retry is pending.
                        checkNotificationsAndSave(nTopic, false)
                    }
                } else if (mPlatform == "HMS") {
                    HmsMessaging.getInstance(mContext).subscribe(it)
                        .addOnSuccessListener {
                            checkNotificationsAndSave(nTopic, true)
                        }
                        .addOnFailureListener { e ->
                            onSubscribeFailure(it, e)
                            checkNotificationsAndSave(nTopic, false)
                        }
                }
            }
        }
    }


    private fun unsubscribeToTopics(nTopic: String) {
        CoroutineScope(Dispatchers.IO).launch(mErrorUnsubscribeFromTopic) {
            // Inactive topics are unsubscribed on the same platform check. Nothing happens for an
            // unknown platform.
            if (mPlatform == "GMS") {
                val mUnsubscribe = FirebaseMessaging.getInstance().unsubscribeFromTopic(nTopic)
                mUnsubscribe.addOnSuccessListener {
                    checkNotificationsAndSave(nTopic, false)
                }.addOnFailureListener { e ->
                    onUnsubscribeFailure(nTopic, e)
                    // When unsubscribing fails, the topic is assumed to still be subscribed, so
                    // true is recorded while the fallback unsubscribe is queued.
                    checkNotificationsAndSave(nTopic, true)
                }
            } else if (mPlatform == "HMS") {
                HmsMessaging.getInstance(mContext).unsubscribe(nTopic).addOnSuccessListener {
                    checkNotificationsAndSave(nTopic, false)
                }
                    .addOnFailureListener { e ->
                        checkNotificationsAndSave(nTopic, true)
                        // On HMS the state is recorded before the failure is reported and the
                        // retry is queued. The GMS branch does these in the opposite order.
                        onUnsubscribeFailure(nTopic, e)
                    }
            }
        }
    }


}
