package ro.privavel.mydigi.tools.jsi

import android.util.Base64

import java.nio.charset.StandardCharsets

open class MyJSIBase {
    /*
    first decode is used to decode string from javascript
    second decode is used to decode string decoded from first one
     */
    open fun getBaseDecoded(toBeEncoded : String) : String{
        val decodedFString = String(android.util.Base64.decode(toBeEncoded, Base64.DEFAULT), StandardCharsets.UTF_8)
        if(decodedFString == "")
            return ""
        return String(android.util.Base64.decode(decodedFString, Base64.DEFAULT), StandardCharsets.UTF_8)
    }
}
