/*
 * Generic Gson response holding success, payload and version. Each stays null when its key is
 * absent.
 */
package ro.privavel.mydigi.data.model.api

import com.google.gson.annotations.SerializedName

class MyResult {

    @SerializedName("success")
    var success: Boolean? = null
    @SerializedName("payload")
    var payload: String? = null
    @SerializedName("version")
    var version: String? = null
}
