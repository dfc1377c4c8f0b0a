package ro.privavel.mydigi.data.shared

import android.content.Context
import android.content.SharedPreferences

/** The preferences of the app's earlier version, read once by the migration */
class SecurePreferences(nContext: Context) {

    /**
     * containsKey and clear act only on the file named "prefs".
     */
    private val mPreferences: SharedPreferences = nContext.getSharedPreferences("prefs", Context.MODE_PRIVATE)

    fun containsKey(nKey: String): Boolean = mPreferences.contains(nKey)

    fun clear() {
        // apply writes to disk later, but the in-memory state is cleared at once, so a contains
        // right after returns false.
        mPreferences.edit().clear().apply()
    }
}
