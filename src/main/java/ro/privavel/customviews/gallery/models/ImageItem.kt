package ro.privavel.customviews.gallery.models

import java.util.ArrayList

/**
 * One gallery image; the strings default to empty, not null.
 */
class ImageItem {
    var imageUrl: String = ""
    var imageCaption: String = ""
    var satiCustomTag = ArrayList<GalleryItemSati>()
}
