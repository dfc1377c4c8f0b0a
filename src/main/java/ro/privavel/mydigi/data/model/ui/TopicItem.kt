package ro.privavel.mydigi.data.model.ui

/**
 * Notification topic item.
 */
class TopicItem(
    var id: String = "",
    var name: String = "",
    var topic: String = "",
    var isActive: Boolean = true
)
