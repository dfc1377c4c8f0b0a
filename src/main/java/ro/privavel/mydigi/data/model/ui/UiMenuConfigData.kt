package ro.privavel.mydigi.data.model.ui

/**
 * Menu configuration split into header, groups and other entries.
 */
data class UiMenuConfigData(
    var header: ArrayList<UIMenuItem>? = ArrayList(),
    var groups: ArrayList<UIMenuItem>? = ArrayList(),
    var others: ArrayList<UIMenuItem>? = ArrayList()
)
