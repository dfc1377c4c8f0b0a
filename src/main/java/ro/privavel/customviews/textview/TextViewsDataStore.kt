/*
 * Keeps three text display settings in a Preferences DataStore and mirrors them into volatile
 * companion fields. loadUp registers the keys and reads each one once. saveData writes a value on
 * an IO coroutine, then rereads that key so its field follows the store. Reads parse each stored
 * value's text form and fall back to a default.
 */
package ro.privavel.customviews.textview

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class TextViewsDataStore {
    private val mKeys = ArrayList<Preferences.Key<*>>()
    private val mScope = CoroutineScope(Dispatchers.IO)

    /**
     * Until this finishes, the fields keep their initial 0 values rather than the defaults of 2.
     */
    suspend fun loadUp(nContext: Context) {
        mKeys.add(SP_FONT_LEVEL)
        mKeys.add(SP_LINE_SPACING)
        mKeys.add(SP_LINE_SPACING_CONSTANT)

        loadPreferences(nContext)
    }

    private suspend fun loadPreferences(nContext: Context) {
        for (mKey in mKeys) {
            loadPreference(nContext, mKey)
        }
    }

    // load the stored value for the key into its matching field
    internal suspend fun loadPreference(context: Context, key: Preferences.Key<*>?) {
        if (key == null) return
        when {
            // Only the three known keys assign a field; any other key is ignored.
            key == SP_FONT_LEVEL -> mFontLevel = returnAsKeyInt(context, key, 2)
            key == SP_LINE_SPACING -> mLineSpacing = returnAsKeyFloat(context, key, 2f)
            key == SP_LINE_SPACING_CONSTANT -> mLineSpacingConstant = returnAsKeyFloat(context, key, 2f)
        }
    }

    // as Int, also from a number stored as text
    private suspend fun returnAsKeyInt(context: Context, key: Preferences.Key<*>, defaultValue: Int): Int {
        val prefs = context.myDataStore.data.first()
        // A stored "3" gives 3, but "1.5" fails toIntOrNull, so the default is returned.
        return prefs[key]?.toString()?.toIntOrNull() ?: defaultValue
    }

    // as Float, also from a number stored as text
    private suspend fun returnAsKeyFloat(context: Context, key: Preferences.Key<*>, defaultValue: Float): Float {
        // first() takes the current snapshot and stops collecting, so each call reads the store
        // once.
        val prefs = context.myDataStore.data.first()
        return prefs[key]?.toString()?.toFloatOrNull() ?: defaultValue
    }

    /**
     * Returns at once, and the write and reread happen later on mScope. A value that is neither
     * Int nor Float writes nothing but still triggers the reread.
     */
    fun saveData(nContext: Context, nKey: Preferences.Key<*>, nValue: Any) {
        mScope.launch {
            nContext.myDataStore.edit { settings ->
                when (nValue) {
                    is Int -> settings[nKey as Preferences.Key<Int>] = nValue
                    is Float -> settings[nKey as Preferences.Key<Float>] = nValue
                }
            }
            // Runs only after edit completes, so the field reflects the committed value.
            loadPreference(nContext, nKey)
        }
    }

    companion object {
        private const val USER_PREFERENCE_NAME = "customViewLibrary"
        /**
         * The first access migrates the SharedPreferences file of the same name into this store.
         */
        private val Context.myDataStore: DataStore<Preferences> by preferencesDataStore(
            name = USER_PREFERENCE_NAME,
            produceMigrations = { context -> listOf(SharedPreferencesMigration(context, USER_PREFERENCE_NAME)) }
        )

        val SP_FONT_LEVEL = stringPreferencesKey("sp_font_level")
        val SP_LINE_SPACING = stringPreferencesKey("sp_line_spacing")
        val SP_LINE_SPACING_CONSTANT = stringPreferencesKey("sp_line_spacing_constant")

        // values last read from the store, written from the IO threads and read on the main one
        @Volatile
        var mFontLevel = 0
        @Volatile
        var mLineSpacing = 0f
        @Volatile
        var mLineSpacingConstant = 0f

        private var mInstance: TextViewsDataStore? = null

        /**
         * Returns the shared instance, creating it under the companion lock when none exists.
         */
        fun getInstance(): TextViewsDataStore {
            return mInstance ?: synchronized(this) {
                mInstance ?: TextViewsDataStore().also { mInstance = it }
            }
        }
    }
}
