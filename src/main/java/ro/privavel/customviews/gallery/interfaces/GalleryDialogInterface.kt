package ro.privavel.customviews.gallery.interfaces

/**
 * Notifies the dialog host that the user swiped to another position.
 */
interface GalleryDialogInterface {
    fun actionSwipe(nPosition: Int)
}
