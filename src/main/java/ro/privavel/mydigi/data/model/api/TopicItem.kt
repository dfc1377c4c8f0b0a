/*
 * Gson target for one topic entry, with a subscription flag and string id, name and topic.
 */
package ro.privavel.mydigi.data.model.api

import com.google.gson.annotations.SerializedName

class TopicItem {

    @SerializedName("startsubscribed")
    var startSubscribed=false
    @SerializedName("id")
    var id:String = ""
    @SerializedName("name")
    var name:String = ""
    @SerializedName("topic")
    var topic:String = ""
    /**
     * Defaults to true here, unlike Topic in NotificationTopicsState, so a missing key reads as
     * active.
     */
    @SerializedName(value = "is_active", alternate = ["active"])
    var active = true
}
