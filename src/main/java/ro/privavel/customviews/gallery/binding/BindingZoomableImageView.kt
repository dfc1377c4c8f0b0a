/*
 * Loads an image string into an ImageView through Coil: a local image is parsed as a Uri and sent
 * as is to the app-wide singleton loader, while a remote one uses the loader built by
 * CoilImageLoaderManager, with crossfade and rounded corners.
 */
package ro.privavel.customviews.gallery.binding

import android.net.Uri
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.target
import coil3.request.transformations
import coil3.transform.RoundedCornersTransformation
import ro.privavel.customviews.gallery.CoilImageLoaderManager

@BindingAdapter("setImageUrl", "fromLocal")
fun setZoomableImageView(nZoomableImageView: ImageView?, nImageUri: String, nFromLocal: Boolean) {

    if (nZoomableImageView != null) {

        if (nFromLocal) {

            val uri = Uri.parse(nImageUri)

            SingletonImageLoader.get(nZoomableImageView.context).enqueue(ImageRequest.Builder(nZoomableImageView.context).data(uri).target(nZoomableImageView).build())
        } else {

            // mCoilImageLoader is lateinit, so CoilImageLoaderManager.init must run before any
            // remote image binds.
            val imageLoader = CoilImageLoaderManager.mCoilImageLoader

            val request = ImageRequest.Builder(nZoomableImageView.context)
                .data(nImageUri)
                .target(nZoomableImageView)
                .crossfade(true)
                .transformations(RoundedCornersTransformation(20f))
                .build()

            imageLoader.enqueue(request)
        }
    }
}
