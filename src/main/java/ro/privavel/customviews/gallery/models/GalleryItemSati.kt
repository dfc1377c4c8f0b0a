package ro.privavel.customviews.gallery.models

import java.io.Serializable

/**
 * Serializable, so lists of it can travel inside Intent extras.
 */
class GalleryItemSati : Serializable {
    var type: String? = null
    var param: String? = null
    var value: String? = null
}
