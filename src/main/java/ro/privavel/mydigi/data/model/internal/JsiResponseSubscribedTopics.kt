/*
 * Holds a topics list under main, starting empty. Unlike the api models, none of its fields
 * carries a SerializedName annotation.
 */
package ro.privavel.mydigi.data.model.internal

import kotlin.collections.emptyList

class JsiResponseSubscribedTopics {
    var main = Main()

    class Main {
        var topics: List<Topic> = emptyList()
        var extra = Extra()
    }

    class Topic {
        var id: String = ""
        var is_active: Boolean = false
        var name: String = ""
        var topic: String = ""
    }

    class Extra
}
