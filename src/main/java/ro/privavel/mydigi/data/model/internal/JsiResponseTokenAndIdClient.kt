/*
 * Holds a device id and an extra string under main, both starting empty.
 */
package ro.privavel.mydigi.data.model.internal

class JsiResponseTokenAndIdClient {
    val main = Main()

    class Main {
        var iddevice: String = ""
        var extra: String = ""
    }
}
