/*
 * Holds one boolean result under main, false until set.
 */
package ro.privavel.mydigi.data.model.internal

class JsiResponseValidate {
    val main = Main()

    class Main {
        var result: Boolean = false
        val extras = Extras()
    }

    class Extras
}
