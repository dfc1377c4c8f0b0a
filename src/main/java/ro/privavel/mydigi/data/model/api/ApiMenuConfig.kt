/*
 * Models a menu configuration reply as a success flag plus three lists of menu entries, each with
 * an icon, a label, a redirect target and its own child entries. Every property starts with a
 * default, so a reply that omits a key still yields false, zero, empty strings or empty lists.
 */
package ro.privavel.mydigi.data.model.api

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
class ApiMenuConfig {
    @SerializedName("success")
    var success:         Boolean = false

    @SerializedName("data")
    var data:            Data = Data()

    @Serializable
    class Data {
        @SerializedName("header")
        var header:      ArrayList<ListItem> = ArrayList()

        @SerializedName("groups")
        var groups:      ArrayList<ListItem> = ArrayList()

        @SerializedName("others")
        var others:      ArrayList<ListItem> = ArrayList()
    }

    @Serializable
    class ListItem {
        @SerializedName("pos")
        var pos:         Int = 0

        @SerializedName("icon")
        var icon:        Icon = Icon()

        @SerializedName("label")
        var label:       Label = Label()

        @SerializedName("redirect")
        var redirect:    Redirect = Redirect()

        /**
         * Holds child entries of the same type, so each list forms a tree of any depth, and an
         * empty list marks a leaf.
         */
        @SerializedName("items")
        var items:       ArrayList<ListItem> = ArrayList()
    }

    @Serializable
    class Icon {
        @SerializedName("uri")
        var uri:         String = ""

        @SerializedName("color")
        var color:       String = ""
    }

    @Serializable
    class Label {
        @SerializedName("text")
        var text:        String = ""

        @SerializedName("color")
        var color:       String = ""
    }

    @Serializable
    class Redirect {
        @SerializedName("type")
        var type:        String = ""

        @SerializedName("uri")
        var uri:         String = ""
    }
}
