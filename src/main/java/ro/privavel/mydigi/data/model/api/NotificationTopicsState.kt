/*
 * Gson target for a topics list under main. Each Topic accepts either of two key spellings for its
 * label and its active flag, and keys absent from the JSON keep their defaults.
 */
package ro.privavel.mydigi.data.model.api

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class NotificationTopicsState {
    @SerializedName("main")
    var main = Main()
    @SerializedName("extra")
    var extra = Extra()

    class Extra
    class Main{

        @SerializedName("topics")
        var topics = ArrayList<Topic>()
    }
    class Topic{
        @SerializedName("id")
        var id = 0
        @SerializedName("topic")
        var topic:String = ""
        /**
         * Gson reads label or name. If both appear, the last one read wins.
         */
        @SerializedName(value = "label", alternate = ["name"])
        var label:String = ""
        @SerializedName(value = "is_active", alternate = ["active"])
        var active = false
    }
}
