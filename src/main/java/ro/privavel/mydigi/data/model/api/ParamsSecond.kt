package ro.privavel.mydigi.data.model.api

import com.google.gson.annotations.SerializedName

/** The crypt service's parameters: the payload and the version of the key that encrypted it */
class ParamsSecond(
    @SerializedName("payload")
    var payload: String? = null,
    @SerializedName("version")
    var version: String? = null
)
