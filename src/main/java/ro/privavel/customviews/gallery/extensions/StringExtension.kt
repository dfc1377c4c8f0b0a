package ro.privavel.customviews.gallery.extensions

/**
 * Null and empty both become the "no_image" placeholder, so callers never receive an empty string.
 */
fun checkImageResource(nValue: String?): String {
    return if (nValue.isNullOrEmpty()) "no_image" else nValue
}
/**
 * Null and empty both become "no_caption".
 */
fun checkCaptionResource(nValue: String?): String {
    return if (nValue.isNullOrEmpty()) "no_caption" else nValue
}
