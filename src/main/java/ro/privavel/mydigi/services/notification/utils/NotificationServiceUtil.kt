/*
 * Keeps a batch of topic subscription results and saves the whole topic list once all expected
 * results have arrived. The caller sets mNotifications and mTopicsSize first. Each
 * checkNotificationsAndSave call counts one result, and the list is stored as JSON under SP_TOPICS
 * when the count reaches the size. getTopicsObjectToSave builds such a list from an API state.
 */
package ro.privavel.mydigi.services.notification.utils

import com.google.gson.Gson
import ro.privavel.mydigi.data.model.api.NotificationTopicsState
import ro.privavel.mydigi.data.model.api.TopicItem
import ro.privavel.mydigi.data.shared.CustomDataStorePreferences

open class NotificationServiceUtil {
  lateinit var mNotifications : ArrayList<TopicItem>
  var mTopicsCount : Int = 0
  var mTopicsSize : Int = 0

  fun checkNotificationsAndSave(nTopicId : String, nSetSubscription : Boolean) {
    // Calls after the count reaches the size are ignored. With size 3, the third call saves and a
    // fourth does nothing, since the count is never reset here.
    if(mTopicsCount < mTopicsSize) {
      for(ggItem in mNotifications) {
        // Every item with a matching topic is updated. An unmatched id still counts toward the
        // total.
        if(ggItem.topic == nTopicId) {
          ggItem.active = nSetSubscription
        }
      }
      mTopicsCount++

      if(mTopicsCount == mTopicsSize) {
        CustomDataStorePreferences.getInstance().saveData(CustomDataStorePreferences.SP_TOPICS, Gson().toJson(mNotifications))
      }
    }
  }

  fun getTopicsObjectToSave(nNotifications: NotificationTopicsState): ArrayList<TopicItem> {
    val ggList = ArrayList<TopicItem>()
    for(ggTopic in nNotifications.main.topics) {
      ggList.add(getTopicItem(ggTopic.active, ggTopic.id, ggTopic.label, ggTopic.topic))
    }
    return ggList
  }

  private fun getTopicItem(nActive: Boolean, nId: Int, nName: String, nTopic: String): TopicItem {
    val ggTopicItem = TopicItem()
    ggTopicItem.active = nActive
    ggTopicItem.id = nId.toString()
    ggTopicItem.name = nName
    ggTopicItem.topic = nTopic
    // startSubscribed records the state the item began with, while active may change later.
    ggTopicItem.startSubscribed = nActive
    return ggTopicItem
  }
}
