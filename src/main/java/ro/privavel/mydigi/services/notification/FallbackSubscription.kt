/*
 * A WorkManager worker subscribes the device to one push topic passed as input, then records the
 * outcome in the stored topic list. doWork reads the saved platform, picks Firebase or Huawei
 * messaging and starts the subscribe call. The task listeners later call
 * setCheckAndSaveTopicInList, which decodes the JSON list of TopicItem, sets the matching active
 * flag and writes the list back under SP_TOPICS.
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

class FallbackSubscription (
    private val nContext: Context,
    private val mParams: WorkerParameters
) : CoroutineWorker(nContext, mParams) {

    override suspend fun doWork(): Result {

        // Only "GMS" or "HMS" starts a call; any other value leaves the topic list untouched.
        val mSpPlatform = CustomDataStorePreferences.mSpPlatform

        // A missing mTopicId input skips all work yet still reports success.
        mParams.inputData.getString("mTopicId")?.let { mTopicId ->

            if(mSpPlatform == "GMS") {

                FirebaseMessaging.getInstance().subscribeToTopic(mTopicId)
                    .addOnSuccessListener {
                        setCheckAndSaveTopicInList(mTopicId, true)
                    }
                    .addOnFailureListener {
                        // After a failed subscribe, the stored flag for this topic is false.
                        setCheckAndSaveTopicInList(mTopicId, false)
                    }


            }else if(mSpPlatform == "HMS"){

                HmsMessaging.getInstance(nContext).subscribe(mTopicId)
                    .addOnSuccessListener(OnSuccessListener { nVoid ->
                        setCheckAndSaveTopicInList(mTopicId, true)
                    })
                    .addOnFailureListener(OnFailureListener { e ->
                        setCheckAndSaveTopicInList(mTopicId, false)
                    })

            }

        }

        // Indicate whether the work finished successfully with the Result
        return Result.success()
    }

    private fun setCheckAndSaveTopicInList(nTopic: String, nSubscribe: Boolean){

        val mModelString = CustomDataStorePreferences.mSpTopics

        val mModel = Gson().fromJson(mModelString, Array<TopicItem>::class.java).toList()

        // Every entry whose topic equals nTopic is updated; with no match, the list is saved
        // unchanged.
        mModel.forEach { mItem ->  if (mItem.topic.equals(nTopic)) mItem.active = nSubscribe }

        CustomDataStorePreferences.getInstance().saveData(CustomDataStorePreferences.SP_TOPICS, Gson().toJson(mModel))

    }

}
