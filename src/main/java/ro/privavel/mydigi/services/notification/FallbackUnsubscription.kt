/*
 * A WorkManager worker unsubscribes the device from one push topic passed as input, then records
 * the result in the stored topic list. doWork reads the saved platform and calls Firebase or
 * Huawei messaging. Each task listener passes the new active value to setCheckAndSaveTopicInList,
 * which decodes the JSON TopicItem list, updates matching entries and saves the list under
 * SP_TOPICS.
 */
package ro.privavel.mydigi.services.notification

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.push.HmsMessaging

import ro.privavel.mydigi.data.model.api.TopicItem
import ro.privavel.mydigi.data.shared.CustomDataStorePreferences

class FallbackUnsubscription (
    private val nContext: Context,
    private val mParams: WorkerParameters
) : CoroutineWorker(nContext, mParams) {

    override suspend fun doWork(): Result {

        // Platforms other than "GMS" and "HMS" leave the list as it was.
        val mSpPlatform = CustomDataStorePreferences.mSpPlatform

        mParams.inputData.getString("mTopicId")?.let { mTopicId ->

            if(mSpPlatform == "GMS") {

                FirebaseMessaging.getInstance().unsubscribeFromTopic(mTopicId)
                    .addOnSuccessListener {
                        // A successful unsubscribe stores active as false.
                        setCheckAndSaveTopicInList(mTopicId, false)
                    }
                    .addOnFailureListener {
                        // On failure the topic stays marked active (true), because the device is
                        // still subscribed.
                        setCheckAndSaveTopicInList(mTopicId, true)
                    }


            }else if(mSpPlatform == "HMS"){

                HmsMessaging.getInstance(nContext).unsubscribe(mTopicId)
                    .addOnSuccessListener(OnSuccessListener { nVoid ->
                        setCheckAndSaveTopicInList(mTopicId, false)
                    })
                    .addOnFailureListener(OnFailureListener { e ->
                        setCheckAndSaveTopicInList(mTopicId, true)
                    })

            }

        }

        // Indicate whether the work finished successfully with the Result
        return Result.success()
    }

    /**
     * nUnsubscribe holds the new value for active, not a request to unsubscribe, so callers pass
     * false on success.
     */
    private fun setCheckAndSaveTopicInList(nTopic: String, nUnsubscribe: Boolean){

        val mModelString = CustomDataStorePreferences.mSpTopics

        val mModel = Gson().fromJson(mModelString, Array<TopicItem>::class.java).toList()

        // Every entry whose topic equals nTopic changes; if none match, the list is rewritten as
        // it was.
        mModel.forEach { mItem ->  if (mItem.topic.equals(nTopic)) mItem.active = nUnsubscribe }

        CustomDataStorePreferences.getInstance().saveData(CustomDataStorePreferences.SP_TOPICS, Gson().toJson(mModel))

    }

}
