package ro.privavel.customviews.gallery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import ro.privavel.customviews.databinding.CustomGalleryBinding
import ro.privavel.customviews.databinding.CustomImageBinding
import ro.privavel.customviews.gallery.custom.CustomDialogGallery
import ro.privavel.customviews.gallery.custom.CustomDialogImage
import ro.privavel.customviews.gallery.extensions.checkCaptionResource
import ro.privavel.customviews.gallery.extensions.checkImageResource
import ro.privavel.customviews.gallery.interfaces.GalleryAdapterInterface
import ro.privavel.customviews.gallery.interfaces.GalleryInterface
import ro.privavel.customviews.gallery.models.GalleryItem

class CustomGalleryView : ConstraintLayout, GalleryAdapterInterface, ViewPager.OnPageChangeListener {

    // views and data
    lateinit var mData: GalleryItem
    lateinit var mBindingGallery : CustomGalleryBinding
    lateinit var mBindingImage : CustomImageBinding
    lateinit var mInterface: GalleryInterface

    constructor(nContext: Context) : super(nContext)
    constructor(nContext: Context, nAttr: AttributeSet) : super(nContext, nAttr)

    fun setGalleryInterface(nInterface: GalleryInterface) {
        mInterface = nInterface
    }

    /**
     * Each call inflates a fresh gallery layout into this view, so callers clear old children
     * first.
     */
    fun setGalleryData(nItem: GalleryItem) {
        mBindingGallery = CustomGalleryBinding.inflate(LayoutInflater.from(context), this, true)
        mData = nItem
        mBindingGallery.galleryItem = nItem
        mBindingGallery.viewPager = mBindingGallery.cvpGalleryPager
        mBindingGallery.mInterface = this
        mBindingGallery.cvpGalleryPager.addOnPageChangeListener(this)
        mBindingGallery.executePendingBindings()
        // Reports the first page immediately, since the page listener only fires on later page
        // changes; an empty gallery has no first page to report.
        if (nItem.imageItems.isNotEmpty()) sendData(0)
    }

    fun setImageData(nItem: GalleryItem) {
        // An empty imageItems list has no image to show.
        if (nItem.imageItems.isEmpty()) return
        mBindingImage = CustomImageBinding.inflate(LayoutInflater.from(context), this, true)
        // Only the first image item is shown.
        mBindingImage.imageUrl = nItem.imageItems[0].imageUrl
        mBindingImage.caption = nItem.imageItems[0].imageCaption
        // A null interface leaves the single image without tap handling when openOnClick is false.
        mBindingImage.galleryAdapterInterface = if (nItem.openOnClick) this else null
        mBindingImage.fromLocal = nItem.getImageFromLocal
        mBindingImage.captionPadding = nItem.textCaptionPadding
        mBindingImage.executePendingBindings()
    }

    // called when a image is clicked
    override fun onImageTap(imgUrl: String?, imgCaption: String?, imgFromLocal: Boolean?) {
        // The dialog opens only when all three values arrive non-null.
        if (imgUrl != null && imgCaption != null && imgFromLocal != null) {
            CustomDialogImage(context, imgUrl, imgCaption, imgFromLocal)
            .show()
        }
    }

    // called when an item is clicked
    override fun onImageTapGallery(galleryResources: GalleryItem, imgPosition: Int, imgFromLocal: Boolean) {
        // An empty item list opens no dialog; without an interface the dialog reports to no one.
        if (galleryResources.imageItems.size > 0) {
            CustomDialogGallery(context, galleryResources, imgPosition, imgFromLocal, if (this::mInterface.isInitialized) mInterface else null)
            .show()
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    // called when an item is selected from view pager
    override fun onPageSelected(position: Int) {
        sendData(position)
    }

    override fun onPageScrollStateChanged(state: Int) {}

    private fun sendData(nPosition: Int) {
        // Skips reporting when no interface was set or no gallery data was bound yet.
        if (this::mInterface.isInitialized && this::mData.isInitialized)
            mInterface.onPageSelected(nPosition, checkImageResource(
                mData.imageItems[nPosition].imageUrl),
                checkCaptionResource(mData.imageItems[nPosition].imageCaption),
                mData.imageItems[nPosition].satiCustomTag)
    }

}
