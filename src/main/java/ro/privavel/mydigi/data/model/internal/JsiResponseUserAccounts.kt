/*
 * Holds user id and email pairs under main. main is val, so only userlist can be replaced.
 */
package ro.privavel.mydigi.data.model.internal

import kotlin.collections.emptyList

class JsiResponseUserAccounts {
    val main= Main()

    class Main{
        var userlist:List<User> = emptyList()
        val extra = Extra()
    }

    class User {
        var id: String = ""
        var email: String = ""
    }

    class Extra
}
