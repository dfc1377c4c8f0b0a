/*
 * Shows a gallery full screen in a dialog, one image at a time in a zoomable view with its
 * caption, starting at a given position. onCreate fills the bindings and must run before any
 * swipe, since mBinding is set there. The zoomable view reports swipes back through actionSwipe,
 * which tells the optional listener about the new page and then rebinds the image, caption and
 * position. Closing by closeWindow or by the back key tells the listener before dismissing.
 */
package ro.privavel.customviews.gallery.custom

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import ro.privavel.customviews.R
import ro.privavel.customviews.databinding.CustomDialogGalleryBinding
import ro.privavel.customviews.gallery.extensions.checkCaptionResource
import ro.privavel.customviews.gallery.extensions.checkImageResource
import ro.privavel.customviews.gallery.interfaces.GalleryDialogInterface
import ro.privavel.customviews.gallery.interfaces.GalleryInterface
import ro.privavel.customviews.gallery.models.GalleryItem

class CustomDialogGallery(
    nContext: Context,
    private val nGalleryItem: GalleryItem,
    private val nImagePagerPosition: Int,
    private val nImgFromLocal: Boolean,
    private val nInterface: GalleryInterface?
) :
    Dialog(nContext, android.R.style.ThemeOverlay_Material), GalleryDialogInterface {

    /**
     * Set only in onCreate, so reading it before that throws.
     */
    lateinit var mBinding: CustomDialogGalleryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.custom_dialog_gallery, null, false
        )
        setContentView(mBinding.root)
        mBinding.activity = this
        // This is the last valid index, not the count: five images give 4, while the zoomable view
        // below gets the full count of 5.
        mBinding.gallerySize = (nGalleryItem.imageItems.size - 1)
        mBinding.photoPosition = nImagePagerPosition
        // The starting position is read here and below, so it must be a valid index.
        mBinding.photoCaption = nGalleryItem.imageItems[nImagePagerPosition].imageCaption
        mBinding.imageUrl = nGalleryItem.imageItems[nImagePagerPosition].imageUrl
        mBinding.fromLocal = nImgFromLocal
        // Registers this dialog so that the zoomable view's swipes arrive in actionSwipe.
        mBinding.zdvZoomableImage.setGallerySwipeInterface(this)
        mBinding.zdvZoomableImage.setGallerySize(nGalleryItem.imageItems.size)
        mBinding.zdvZoomableImage.setImagePosition(nImagePagerPosition)
        // Applies the bindings now, so the image and caption are in place before the listener is
        // told about the starting page.
        mBinding.executePendingBindings()
        // The listener hears about the starting page on open.
        nInterface?.onPageSelectedInZoom(
            (nImagePagerPosition),
            checkImageResource(nGalleryItem.imageItems[nImagePagerPosition].imageUrl),
            checkCaptionResource(nGalleryItem.imageItems[nImagePagerPosition].imageCaption),
            nGalleryItem.imageItems[nImagePagerPosition].satiCustomTag
        )
    }

    fun closeWindow() {
        nInterface?.onGalleryClose()
        dismiss()
    }

    /**
     * Does the same as closeWindow, so the back key also reaches the listener.
     */
    override fun onBackPressed() {
        nInterface?.onGalleryClose()
        dismiss()
    }

    /**
     * Tells the listener first and then rebinds, so the listener receives the same position, image
     * and caption that the view is about to show.
     */
    fun getNexOrPrevImageGallery(mPosition: Int) {
        nInterface?.onPageSelectedInZoom(
            mPosition,
            checkImageResource(nGalleryItem.imageItems[mPosition].imageUrl),
            checkCaptionResource(nGalleryItem.imageItems[mPosition].imageCaption),
            nGalleryItem.imageItems[mPosition].satiCustomTag
        )
        getNexOrPrevImageGalleryUri(mPosition)
    }

    private fun getNexOrPrevImageGalleryUri(mPosition: Int) {
        // Rebinds only for a position from 0 to size minus 1.
        if (mPosition < nGalleryItem.imageItems.size && mPosition >= 0) {
            mBinding.imageUrl = nGalleryItem.imageItems[mPosition].imageUrl
            mBinding.photoPosition = mPosition
            mBinding.fromLocal = nImgFromLocal
            mBinding.photoCaption = nGalleryItem.imageItems[mPosition].imageCaption
            mBinding.zdvZoomableImage.setImagePosition(mPosition)
        }
    }

    /**
     * Called by the zoomable view with the position it moved to.
     */
    override fun actionSwipe(nPosition: Int) {
        getNexOrPrevImageGallery(nPosition)
    }
}
