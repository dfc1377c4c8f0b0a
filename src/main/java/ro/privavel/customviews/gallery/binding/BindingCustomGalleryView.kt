package ro.privavel.customviews.gallery.binding

import androidx.databinding.BindingAdapter
import ro.privavel.customviews.gallery.CustomGalleryView
import ro.privavel.customviews.gallery.interfaces.GalleryInterface
import ro.privavel.customviews.gallery.models.GalleryItem

@BindingAdapter("setGalleryItem", "setGalleryInterface")
fun setGalleryItem(nView: CustomGalleryView, nGalleryItem : GalleryItem?, nInteface : GalleryInterface?) {

    if (nGalleryItem != null) {
        // Clears views from an earlier binding so repeated binds do not stack layouts.
        nView.removeAllViews()

        // More than one item gets the paged gallery; a single item with a non-empty URL gets the
        // plain image view, and an empty list gets neither.
        if (nGalleryItem.imageItems.size > 1) {
            if (nInteface != null) nView.setGalleryInterface(nInteface)
            nView.setGalleryData(nGalleryItem)
        } else if (nGalleryItem.imageItems.isNotEmpty() && nGalleryItem.imageItems[0].imageUrl != "") nView.setImageData(nGalleryItem)

    }
}
