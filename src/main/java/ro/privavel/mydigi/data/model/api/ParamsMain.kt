/*
 * Wraps an optional ParamsSecond under the params key. It stays null when the key is absent.
 */
package ro.privavel.mydigi.data.model.api

import com.google.gson.annotations.SerializedName

class ParamsMain {
    @SerializedName("params")
    var params: ParamsSecond?=null
}
