package ro.privavel.customviews.gallery.interfaces

import java.util.ArrayList

import ro.privavel.customviews.gallery.models.GalleryItemSati

/**
 * Gallery page callbacks; the zoom variant fires while the zoomed view is shown.
 */
interface GalleryInterface {
    fun onPageSelected(
        nPosition: Int,
        nSelectedImage: String,
        nSelectedCaption: String,
        nSelectedSati: ArrayList<GalleryItemSati>
    )

    fun onPageSelectedInZoom(
        nPosition: Int,
        nSelectedImage: String,
        nSelectedCaption: String,
        nSelectedSati: ArrayList<GalleryItemSati>
    )

    fun onGalleryClose()
}
