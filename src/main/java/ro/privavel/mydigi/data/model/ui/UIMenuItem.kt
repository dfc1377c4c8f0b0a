package ro.privavel.mydigi.data.model.ui

import java.io.Serializable

/**
 * Menu entry; may hold nested sub-items.
 */
data class UIMenuItem(
    var pos: Int = 0,
    var iconUri: String = "",
    var iconColor: String = "",
    var labelText: String = "",
    var labelColor: String = "",
    var redirectType: String = "",
    var redirectUri: String = "",
    var items: ArrayList<UIMenuItem> = ArrayList()
) : Serializable
