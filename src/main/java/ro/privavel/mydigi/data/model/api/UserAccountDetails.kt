/*
 * Gson target whose main block carries a client id, email and password as strings. Each is empty
 * when its key is absent.
 */
package ro.privavel.mydigi.data.model.api

import com.google.gson.annotations.SerializedName

class UserAccountDetails {
    @SerializedName("main")
    var main = Main()
    @SerializedName("extra")
    var extra = Extra()

    class Main{
        @SerializedName("idclient")
        var idclient:String = ""
        @SerializedName("email")
        var email:String = ""
        @SerializedName("password")
        var password:String = ""
    }
    class Extra
}
