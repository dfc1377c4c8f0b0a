/*
 * Gson target for one menu entry. pos is kept as a string, not a number.
 */
package ro.privavel.mydigi.data.model.api

import com.google.gson.annotations.SerializedName

class UserMenuItem {
    @SerializedName("name")
    var name:String = ""
    @SerializedName("url")
    var url:String = ""
    @SerializedName("pos")
    var pos:String = ""
}
