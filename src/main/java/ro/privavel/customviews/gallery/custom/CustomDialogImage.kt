/*
 * Shows a single image and its caption full screen in a dialog, with the image source and the
 * local flag fixed at construction. onCreate fills the bindings and applies them at once. zoomOut
 * and closeWindow act on the shown view, so onCreate must run before either is called.
 */
package ro.privavel.customviews.gallery.custom

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import ro.privavel.customviews.R
import ro.privavel.customviews.databinding.CustomDialogImageBinding

class CustomDialogImage(
    nContext: Context,
    private val nImageUrl: String,
    private val nCaptionImage: String,
    private val nImgFromLocal: Boolean
) :
    Dialog(nContext, android.R.style.ThemeOverlay_Material) {

    lateinit var mBinding: CustomDialogImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.custom_dialog_image, null, false
        )
        setContentView(mBinding.root)
        mBinding.photoCaption = nCaptionImage
        mBinding.fromLocal = nImgFromLocal
        mBinding.imageUrl = nImageUrl
        // Hands this dialog to the layout's bindings.
        mBinding.activity = this
        mBinding.executePendingBindings()
    }

    fun zoomOut() {
        mBinding.zdvZoomableImage.animateZoomOutToFit()
    }


    fun closeWindow() {
        dismiss()
    }
}
