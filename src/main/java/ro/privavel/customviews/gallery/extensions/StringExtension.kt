package ro.privavel.customviews.gallery.extensions

/**
 * Null and empty both become the "no_image" placeholder, so callers never receive an empty string.
 */
fun String?.checkImageResource(): String {
    return if (this.isNullOrEmpty()) "no_image" else this
}
/**
 * Null and empty both become "no_caption".
 */
fun String?.checkCaptionResource(): String {
    return if (this.isNullOrEmpty()) "no_caption" else this
}
