/*
 * Loads a gallery photo into a Fresco SimpleDraweeView and records the load's progress in view
 * tags keyed by string resource ids. setImageUrlByString is the binding entry point. It resets the
 * status tag to "pending" and the URL tag to "none", then picks a remote or a local loader. The
 * remote loader waits for the next pre-draw pass to start a Fresco request, and its listener
 * writes "success", or "error" with the message and id, into the tags and reshapes the view to the
 * image's aspect ratio. The local loader turns the string into a file path and sets it directly,
 * so its status tag stays "pending".
 */
package ro.privavel.customviews.gallery.binding

import android.net.Uri
import android.view.ViewTreeObserver
import androidx.databinding.BindingAdapter
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeController
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder
import android.graphics.drawable.Animatable
import ro.privavel.customviews.R
import java.io.File
import java.net.URLDecoder

/**
 * DataBinding adapters for gallery image loading using Fresco.
 */
@BindingAdapter(
    "setPhotoUrl",
    "setPosition",
    "setGetImageFromLocal")
fun setImageUrlByString(
    mImage: SimpleDraweeView,
    mPhotoUrl: String?,
    mPosition: Int?,
    mGetImageFromLocal: Boolean?
) {
    mImage.setTag(
        R.string.key_imageView_status,
        "pending"
    )
    mImage.setTag(
        R.string.key_imageView_url,
        "none"
    )
    // A null URL or position leaves the view with only the reset tags; the position is checked for
    // null but not otherwise used.
    if (mPhotoUrl != null && mPosition != null) {
        // Only an explicit false selects the remote path; a null flag falls through to the local
        // loader.
        if (mGetImageFromLocal == false) {
            setUriImageRequest(
                mImage,
                mPhotoUrl,
                mPosition
            )
        } else {
            setLocalImageRequest(
                mImage,
                mPhotoUrl,
                mPosition
            )
        }
    }
}

private fun setUriImageRequest(
    mImage: SimpleDraweeView,
    mPhotoUrl: String?,
    mPosition: Int?
) {
    mImage.setTag(
        R.string.key_imageView_status,
        "pending"
    )
    mImage.setTag(
        R.string.key_imageView_url,
        "none"
    )
    if (mPhotoUrl != null && mPosition != null) {
        // Each call adds a fresh listener to the view tree, so the request starts on the next draw
        // pass rather than at bind time.
        mImage.viewTreeObserver.addOnPreDrawListener(
            object :
                ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    mImage.setTag(
                        R.string.key_imageView_status,
                        "pending"
                    )
                    mImage.setTag(
                        R.string.key_imageView_url,
                        "$mPhotoUrl"
                    )
                    // The listener removes itself on its first call, so later draws do not rebuild
                    // the request.
                    mImage.viewTreeObserver.removeOnPreDrawListener(this)
                    val imageRequest = ImageRequestBuilder
                        .newBuilderWithSource(
                            Uri.parse(mPhotoUrl)
                        )
                        .build()
                    val listener = object : BaseControllerListener<ImageInfo?>() {
                        override fun onFinalImageSet(
                            id: String,
                            imageInfo: ImageInfo?,
                            animatable: Animatable?
                        ) {
                            if (imageInfo != null) {
                                val width = imageInfo.width
                                val height = imageInfo.height
                                // Sets the width-to-height ratio. For example, an 800 by 600 image
                                // gives 1.333.
                                mImage.aspectRatio =
                                    width.toFloat() / height
                            }
                            mImage.setTag(
                                R.string.key_imageView_status,
                                "success"
                            )
                        }

                        override fun onIntermediateImageSet(
                            id: String?,
                            imageInfo: ImageInfo?
                        ) {
                            // no-op
                        }

                        // On failure the URL tag keeps the requested URL, so the tags hold the
                        // URL, the error message and the request id together.
                        override fun onFailure(
                            id: String,
                            throwable: Throwable
                        ) {
                            mImage.setTag(
                                R.string.key_imageView_status,
                                "error"
                            )
                            mImage.setTag(
                                R.string.key_imageView_message,
                                "${throwable.message}"
                            )
                            mImage.setTag(
                                R.string.key_imageView_id,
                                "$id"
                            )
                        }
                    }
                    // Passing the current controller as the old one lets the builder reuse it for
                    // the new request.
                    val controller = Fresco
                        .newDraweeControllerBuilder()
                        .setOldController(mImage.controller)
                        .setImageRequest(imageRequest)
                        .setControllerListener(listener)
                        .build() as PipelineDraweeController
                    mImage.controller = controller
                    // Returning true lets the current draw pass continue.
                    return true
                }
            }
        )
    }
}

private fun setLocalImageRequest(
    mImage: SimpleDraweeView,
    mPhotoUrl: String?,
    mPosition: Int?
) {
    mImage.setTag(
        R.string.key_imageView_status,
        "pending"
    )
    mImage.setTag(
        R.string.key_imageView_url,
        "none"
    )
    if (mPhotoUrl != null && mPosition != null) {
        var file = URLDecoder.decode(
            mPhotoUrl,
            "UTF-8"
        )!!
        // Stripping the scheme leaves "/sdcard/a b.jpg" as a plain path for File.
        file = file.replace(
            "file://",
            ""
        )
        // No controller listener is attached here, so the status tag is never moved past
        // "pending".
        mImage.setImageURI(
            Uri.fromFile(
                File(file)
            ),
            null
        )
    }
}
