/*
 * Reads a Parcelable from a Bundle by key, using the class-typed getter from SDK 34 and the
 * deprecated untyped getter with a cast below that.
 */
package ro.privavel.mydigi.tools.extensions

import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Parcelable

inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? = if (SDK_INT >= 34) getParcelable(key, T::class.java)
                                                                                else @Suppress("DEPRECATION") getParcelable(key) as T?
