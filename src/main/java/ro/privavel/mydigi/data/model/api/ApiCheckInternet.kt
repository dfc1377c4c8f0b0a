/*
 * Decodes the shared JSON-RPC answer of the Wi-Fi calls. The result carries the address list, a
 * message with its image and button flag, and optional bottom links; each part defaults to empty,
 * so unused parts stay empty.
 */
package ro.privavel.mydigi.data.model.api

import com.google.gson.annotations.SerializedName

/** The Wi-Fi diagnose service's JSON-RPC answer (locations list, diagnose and report); error is null on success */
class ApiCheckInternet {
    var jsonrpc = "2.0"
    var id = 1
    @SerializedName("error")
    var error: Error? = null
    @SerializedName("result")
    var result: Result = Result()

    class Error {
        var code = 0
        var message = ""
    }

    class Result {
        var success = false
        var addressList: ArrayList<Address> = arrayListOf()
        var response: Response = Response()
        var bottomUrl: ArrayList<BottomUrl> = arrayListOf()
    }

    class Address {
        var id = ""
        var address = ""
    }

    class Response {
        var imageId = 0
        var message = ""
        var showButtons = false
    }

    class BottomUrl {
        var show = false
        var text = ""
        var url = ""
        /**
         * Without a JSON value a bottom link's imageId is 1, whereas Response.imageId falls back
         * to 0.
         */
        var imageId = 1
    }
}
