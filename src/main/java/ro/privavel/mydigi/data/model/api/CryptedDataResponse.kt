package ro.privavel.mydigi.data.model.api

import com.google.gson.annotations.SerializedName

/** The crypt service's JSON-RPC answer; result is null when it answers an error */
class CryptedDataResponse {
    /**
     * Nullable with no default object, unlike the other models, so check it before reading.
     */
    @SerializedName("result")
    var result: MyResult? = null
}
