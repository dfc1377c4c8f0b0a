/*
 * Gson target for a response whose main.cart holds an item count and a url. Absent keys keep the
 * defaults 0 and empty string.
 */
package ro.privavel.mydigi.data.model.api

import com.google.gson.annotations.SerializedName

class CartInfo {
    @SerializedName("main")
    var main = Main()
    @SerializedName("extra")
    var extra = Extra()

    class Main{
        @SerializedName("cart")
        var cart = Cart()
    }

    class Cart{
        @SerializedName("items")
        var items = 0
        @SerializedName("url")
        var url:String = ""
    }

    class Extra
}
