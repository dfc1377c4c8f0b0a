/*
 * String helpers for validation, null handling, reading a status flag, mapping service names to
 * platform names and trimming a trailing slash.
 */
package ro.privavel.mydigi.tools.extensions

import android.text.TextUtils
import android.util.Patterns

fun String.isValidEmail(): Boolean = this.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * An empty string also counts as valid, since it contains no non-digit character.
 */
fun String.isValidNumber(): Boolean = TextUtils.isDigitsOnly(this)

fun String?.myCheckNotNullOrEmpty(): String = when {
    this == null -> ""
    this.isEmpty() -> ""
    else -> this
}


/**
 * Only an exact lowercase "enabled" gives true; null or "Enabled" gives false.
 */
fun String?.returnStringAsBoolean(): Boolean = this == "enabled"

/**
 * Maps the strings "GMS" and "HMS", as startSynchronously returns them, to "android" and "huawei";
 * other casings such as "Gms" pass through unchanged.
 */
fun String.extractPlatform(): String {
    return when (this) {
        "GMS", "gms" -> { "android" }
        "HMS", "hms" -> { "huawei" }
        else -> { this }
    }
}
/**
 * Never yields null, and drops only one slash, so "a//" becomes "a/".
 */
fun String?.returnWithoutLastSlash(): String? =
    (this ?: "")
        .let { if (it.endsWith('/')) it.dropLast(1) else it }
