package ro.privavel.customviews.gallery.interfaces

import ro.privavel.customviews.gallery.models.GalleryItem

/**
 * Callbacks from the gallery adapter when an image is tapped.
 */
interface GalleryAdapterInterface {
    fun onImageTap(imgUrl: String?, imgCaption: String?, imgFromLocal: Boolean?)
    fun onImageTapGallery(galleryResources: GalleryItem, imgPosition: Int, imgFromLocal: Boolean)
}
