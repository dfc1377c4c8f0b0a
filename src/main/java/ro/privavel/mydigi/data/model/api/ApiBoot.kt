/*
 * Holds what Gson decodes from the boot call: a data block with the app's URLs and a list of
 * notification topics. Each field starts with an empty or default value, so a key missing from the
 * JSON leaves that default in place.
 */
package ro.privavel.mydigi.data.model.api

import com.google.gson.annotations.SerializedName

/** The backend's boot config: the app's URLs and its notification topics */
class ApiBoot {
    /**
     * Gson keeps this default when "data" is absent, but an explicit JSON null overwrites it
     * despite the non-null Kotlin type.
     */
    @SerializedName("data")
    var data: Data = Data()

    class Data {
        @SerializedName("urlHome")
        var urlHome: String = ""
        @SerializedName("urlMenu")
        var urlMenu: String = ""
        @SerializedName("urlNotificationsManagement")
        var urlNotificationsManagement: String = ""
        @SerializedName("urlPrivacyPolicy")
        var urlPrivacyPolicy: String = ""
        @SerializedName("urlTermsAndConditions")
        var urlTermsAndConditions: String = ""
        @SerializedName("urlEncryption")
        var urlEncryption: String = ""
        @SerializedName("notificationsTopics")
        var notificationsTopics: ArrayList<NotificationItem> = ArrayList()
    }

    class NotificationItem {
        @SerializedName("id")
        var id: String = ""
        @SerializedName("name")
        var name: String = ""
        @SerializedName("topic")
        var topic: String = ""
        /**
         * A topic whose JSON has no isActive key counts as active.
         */
        @SerializedName("isActive")
        var isActive: Boolean = true
    }
}
