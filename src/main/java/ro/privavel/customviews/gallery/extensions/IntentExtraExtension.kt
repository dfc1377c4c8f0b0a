package ro.privavel.customviews.gallery.extensions

import android.content.Intent
import android.os.Build
import java.io.Serializable

/**
 * On Android 13 and newer the typed lookup is used and a missing extra throws; older versions use
 * an unchecked cast.
 */
inline fun <reified T : Serializable> Intent.getSerializable(key: String, m_class: Class<T>): T {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializableExtra(key, m_class)!!
    } else {
        this.getSerializableExtra(key) as T
    }
}
