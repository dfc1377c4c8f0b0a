package ro.privavel.customviews.gallery

import android.content.Context
import android.os.Build
import coil3.ComponentRegistry
import coil3.ImageLoader
import coil3.decode.BitmapFactoryDecoder
import coil3.gif.AnimatedImageDecoder
import coil3.gif.GifDecoder
import coil3.svg.SvgDecoder

object CoilImageLoaderManager {

    /**
     * Must be assigned through init before any remote image is bound, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mCoilImageLoader: ImageLoader

    fun init(context: Context) {

        mCoilImageLoader = ImageLoader.Builder(context).components(ComponentRegistry.Builder().apply {
            add(SvgDecoder.Factory())
            // Animated decoding via ImageDecoder needs API 28; older devices fall back to the GIF
            // decoder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                add(AnimatedImageDecoder.Factory())
            else
                add(GifDecoder.Factory())
            // The first decoder that takes an image decodes it, and this one takes every image,
            // so it comes after the animated ones.
            add(BitmapFactoryDecoder.Factory())
        }.build()).build()
    }

}
