/*
 * Request body for the getAddressList JSON-RPC call; the client id and token sit two levels deep,
 * under params.params.
 */
package ro.privavel.mydigi.data.model.api

import com.google.gson.annotations.SerializedName

class ApiPostLocationForList {
    /** JSON-RPC 2.0 envelope; id is always 1 */
    var jsonrpc = "2.0"
    var method = "getAddressList"
    @SerializedName("params")
    var params: Params1 = Params1()
    var id = 1
    class Params1 {
        @SerializedName("params")
        var params = Params2()
    }
    class Params2 {
        var clientId: String = ""
        var token: String = ""
    }
}
