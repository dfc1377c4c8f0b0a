/*
 * Binds a GalleryItem to a CustomViewPager by setting paging and preloading, then creating the
 * gallery adapter on the first bind and passing new items to the existing adapter on later binds.
 */
package ro.privavel.customviews.gallery.binding

import androidx.databinding.BindingAdapter
import ro.privavel.customviews.gallery.custom.CustomGalleryViewPagerAdapter
import ro.privavel.customviews.gallery.custom.CustomViewPager
import ro.privavel.customviews.gallery.interfaces.GalleryAdapterInterface
import ro.privavel.customviews.gallery.models.GalleryItem

@BindingAdapter("galleryItem", "mInterface")
fun setUpArticleGalleryViewPager(nViewPager: CustomViewPager?, galleryItem: GalleryItem?, mInterface: GalleryAdapterInterface?) {

    if (nViewPager != null && galleryItem != null && mInterface != null) {
        nViewPager.pagingEnabled = galleryItem.showGalleryInPreview
        // Keeps one page built on each side of the current one.
        nViewPager.offscreenPageLimit = 1

        if (nViewPager.adapter == null)
            nViewPager.adapter = CustomGalleryViewPagerAdapter(nViewPager, galleryItem, mInterface)
        else (nViewPager.adapter as CustomGalleryViewPagerAdapter).setItems(galleryItem)
    }
}
