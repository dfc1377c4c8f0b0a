/*
 * Reads Serializable values from an Intent or Bundle, passing the class to the typed getter from
 * SDK 33 and using the deprecated untyped getter with a cast below that.
 */
package ro.privavel.mydigi.tools.extensions

import android.content.Intent
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle

import java.io.Serializable

/**
 * T is reified, so on the older path a stored value of another type makes the cast throw
 * ClassCastException.
 */
inline fun <reified T : Serializable> Intent.myGetSerializableExtra(key: String): T? = if (SDK_INT >= 33) getSerializableExtra(key, T::class.java)
                                                                                      else @Suppress("DEPRECATION") getSerializableExtra(key) as T?


inline fun <reified T : Serializable> Bundle.myGetSerializable(key: String): T? = if (SDK_INT >= 33) getSerializable(key, T::class.java)
                                                                                  else @Suppress("DEPRECATION") getSerializable(key) as T?

fun <T : Serializable> Bundle.getCustomSerializable(key: String, m_class: Class<T>): T? = if (SDK_INT >= 33) {
                                                                                              // A missing key gives null here as on older releases.
                                                                                              @Suppress("UNCHECKED_CAST")
                                                                                              getSerializable(key, m_class)
                                                                                          } else {
                                                                                              // T is not reified here, so this cast is unchecked
                                                                                              // and a value of the wrong type fails only where the
                                                                                              // caller uses it.
                                                                                              @Suppress("DEPRECATION")
                                                                                              getSerializable(key) as T?
                                                                                          }
