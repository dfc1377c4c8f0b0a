package ro.privavel.customviews.gallery.models

import java.util.ArrayList

/**
 * Settings for one gallery, with all flags defaulting to the values shown.
 */
class GalleryItem {
    var imageItems = ArrayList<ImageItem>()
    var showGalleryInPreview: Boolean = true
    var textCaptionPadding: Int = 0
    var openOnClick: Boolean = true
    var getImageFromLocal: Boolean = false
}
