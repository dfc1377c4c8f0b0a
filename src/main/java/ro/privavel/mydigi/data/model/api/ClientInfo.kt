package ro.privavel.mydigi.data.model.api

import com.google.gson.annotations.SerializedName

/**
 * The logged client as the portal's page sends it to setClientInfo; "remember" asks to keep the
 * account, with its password in extra.
 */
class ClientInfo {
    @SerializedName("main")
    var main = Main()
    @SerializedName("extra")
    var extra = Extra()
    /**
     * A missing remember parses as false.
     */
    @SerializedName("remember")
    var remember = false

    class Main{
        /**
         * Every field is nullable, because any key the page leaves out parses as null.
         */
        @SerializedName("displayname")
        var displayname: String? = null
        @SerializedName("email")
        var email: String? = null
        @SerializedName("idclient")
        var idclient: String? = null
        @SerializedName("token")
        var token: String? = null
        @SerializedName("type")
        var type: String? = null
    }

    class Extra{
        @SerializedName("pass")
        var pass: String? = null
    }
}
