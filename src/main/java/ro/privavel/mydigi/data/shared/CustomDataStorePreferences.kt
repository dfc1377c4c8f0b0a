/*
 * Keeps a process-wide cache of app settings in the companion's public variables, backed by a
 * Preferences DataStore that first migrates the SharedPreferences file of the same name. Callers
 * take the single instance from getInstance and must run loadUp before anything else. loadUp
 * stores the context, registers every key and reads each stored value into its variable, using a
 * default when the key is absent. saveData writes one Boolean or String on an IO coroutine, then
 * re-reads that key so its variable matches the store. Until loading finishes, readers of the
 * variables see their initial values.
 */
package ro.privavel.mydigi.data.shared

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ro.privavel.mydigi.DigiRo

class CustomDataStorePreferences {

    /**
     * Keys that loadPreferences walks in order; each loadUp call appends the full set again.
     */
    private val mKeys: MutableList<Preferences.Key<*>> = ArrayList()
    /**
     * Background scope for saveData; launched saves run on the IO dispatcher.
     */
    private val mScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Set by loadUp and again by every save; reading a preference before either has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context

    companion object {
        @Volatile
        private var instance: CustomDataStorePreferences? = null

        @JvmStatic
        fun getInstance(): CustomDataStorePreferences {
            return instance ?: synchronized(this) {
                instance ?: CustomDataStorePreferences().also { instance = it }
            }
        }

        private const val USER_PREFERENCES_NAME = "X"

        /**
         * The delegate keeps one DataStore per process for this name; on first access the
         * migration copies entries from the SharedPreferences file of the same name.
         */
        private val Context.myDataStore: DataStore<Preferences> by preferencesDataStore(
            name = USER_PREFERENCES_NAME,
            produceMigrations = { context ->
                listOf(
                    SharedPreferencesMigration(
                        context, USER_PREFERENCES_NAME
                    )
                )
            }
        )

        /** Lets one save at a time write and read back, so no save reads while another writes */
        private val mSaveLock = Mutex()

        //region INDIVIDUAL KEYS
        val SP_FIRST_RUN = booleanPreferencesKey("sp_firstrun")

        var SP_ANALYTICS = booleanPreferencesKey("sp_analytics")
        var SP_CRASHLYTICS = booleanPreferencesKey("sp_crashlytics")
        var SP_PERFORMANCE = booleanPreferencesKey("sp_performance")

        val SP_LAST_KNOWN_NOTIFICATION = stringPreferencesKey("sp_last_known_notif")
        val SP_PLATFORM = stringPreferencesKey("sp_platform")
        val SP_TOKEN = stringPreferencesKey("fbToken")
        val SP_TOPICS = stringPreferencesKey("setTopicsGenericItemsUserData")
        val SP_CRYPTED_PAYLOAD = stringPreferencesKey("sPayL")
        val SP_CRYPTED_VERSION = stringPreferencesKey("sVers")

        val SP_WAS_MIGRATION = booleanPreferencesKey("sp_was_migration")
        val SP_LAST_LOGGED_ID = stringPreferencesKey("sp_last_logged_id")
        val SP_LAST_LOGGED_TOKEN = stringPreferencesKey("sp_last_logged_token")
        val SP_ENCRYPT_URL = stringPreferencesKey("sp_crypt_url")

        //region ANALYTICS OLD KEYS
        val SP_ANALYTICS_OLD = stringPreferencesKey("privacy_option_fbanalytics")
        val SP_CRASHLYTICS_OLD = stringPreferencesKey("privacy_option_fbcrashlytics")
        val SP_PERFORMANCE_OLD = stringPreferencesKey("privacy_option_fbperformance")
        //endregion
        //endregion
        //region VARIABLES
        var mSpFirstRun = true

        /**
         * Consent flags start as true and stay true after loading when nothing is stored.
         */
        var mSpAnalytics = true
        var mSpCrashlytics = true
        var mSpPerformance = true

        var mWasMigration = false
        //endregion
        var mSpLastKnownNotification = ""
        /**
         * Starts as "none", but loadUp sets it to "" when the key is absent, because
         * loadPreference uses "" as the default.
         */
        var mSpPlatform = "none"
        var mSpToken = "none"
        var mSpTopics = ""
        var mSpCryptedPayload = ""
        var mSpCryptedVersion = ""
        var mSpLastLoggedId = ""
        var mSpLastLoggedToken = ""
        var mSpEncryptUrl = ""

        var mSpAnalyticsOld = ""
        var mSpCrashlyticsOld = ""
        var mSpPerformanceOld = ""

    }

    //region CODE
    suspend fun loadUp(nContext: Context) {
        //load all keys and vals here
        mContext = nContext

        mKeys.add(SP_FIRST_RUN)

        mKeys.add(SP_ANALYTICS)
        mKeys.add(SP_CRASHLYTICS)
        mKeys.add(SP_PERFORMANCE)

        mKeys.add(SP_LAST_KNOWN_NOTIFICATION)
        mKeys.add(SP_PLATFORM)
        mKeys.add(SP_TOKEN)
        mKeys.add(SP_TOPICS)
        mKeys.add(SP_CRYPTED_PAYLOAD)
        mKeys.add(SP_CRYPTED_VERSION)

        mKeys.add(SP_WAS_MIGRATION)
        mKeys.add(SP_LAST_LOGGED_ID)
        mKeys.add(SP_LAST_LOGGED_TOKEN)
        mKeys.add(SP_ENCRYPT_URL)

        mKeys.add(SP_ANALYTICS_OLD)
        mKeys.add(SP_CRASHLYTICS_OLD)
        mKeys.add(SP_PERFORMANCE_OLD)

        loadPreferences()
    }

    /**
     * Reads run one after another, and each key takes its own fresh snapshot of the store.
     */
    private suspend fun loadPreferences() {
        for (mKey in mKeys) {
            loadPreference(mKey)
        }
    }

    private suspend fun loadPreference(mKey: Preferences.Key<*>?) {
        if (mKey == null) return

        // Matching uses Key equality, which compares names, so an equal key built elsewhere still
        // reaches its branch; unknown keys change nothing.
        when (mKey) {
            SP_FIRST_RUN -> { mSpFirstRun = returnAsKeyBoolean(mKey, true) }

            SP_ANALYTICS -> { mSpAnalytics = returnAsKeyBoolean(mKey, true) }
            SP_CRASHLYTICS -> { mSpCrashlytics = returnAsKeyBoolean(mKey, true) }
            SP_PERFORMANCE -> { mSpPerformance = returnAsKeyBoolean(mKey, true) }

            SP_LAST_KNOWN_NOTIFICATION -> { mSpLastKnownNotification = returnAsKeyString(mKey, "") }
            SP_PLATFORM -> { mSpPlatform = returnAsKeyString(mKey, "") }
            SP_TOKEN -> { mSpToken = returnAsKeyString(mKey, "") }
            SP_TOPICS -> { mSpTopics = returnAsKeyString(mKey, "") }
            SP_CRYPTED_PAYLOAD -> { mSpCryptedPayload = returnAsKeyString(mKey, "") }
            SP_CRYPTED_VERSION -> { mSpCryptedVersion = returnAsKeyString(mKey, "") }

            // The only Boolean that defaults to false when absent.
            SP_WAS_MIGRATION -> { mWasMigration = returnAsKeyBoolean(mKey, false) }
            SP_LAST_LOGGED_ID -> { mSpLastLoggedId = returnAsKeyString(mKey, "") }
            SP_LAST_LOGGED_TOKEN -> { mSpLastLoggedToken = returnAsKeyString(mKey, "") }
            SP_ENCRYPT_URL -> { mSpEncryptUrl = returnAsKeyString(mKey, "") }

            SP_ANALYTICS_OLD -> { mSpAnalyticsOld = returnAsKeyString(mKey, "") }
            SP_CRASHLYTICS_OLD -> { mSpCrashlyticsOld = returnAsKeyString(mKey, "") }
            SP_PERFORMANCE_OLD -> { mSpPerformanceOld = returnAsKeyString(mKey, "") }

            else -> {}
        }
    }
    //endregion

    //region RETURN AS KEYS
    private suspend fun returnAsKeyBoolean(mKey: Preferences.Key<*>, mDefault: Boolean): Boolean {
        // first() takes the current snapshot of the store rather than waiting for later changes.
        val preferences = mContext.myDataStore.data.first()
        // The cast is unchecked, so the caller must pass a key of matching type; the branches in
        // loadPreference ensure this.
        val value = preferences[mKey as Preferences.Key<Boolean>]
        return value ?: mDefault
    }

    private suspend fun returnAsKeyString(mKey: Preferences.Key<*>, mDefault: String): String {
        val preferences = mContext.myDataStore.data.first()
        val value = preferences[mKey as Preferences.Key<String>]
        return value ?: mDefault
    }
    //endregion

    //region SAVE
    fun saveData(nKey: Preferences.Key<*>, nValue: Any) {
        // Returns at once; the write and the cache update happen later, so a read right after the
        // call may still see the old value.
        mScope.launch {
            // The companion-wide lock keeps each write and its readback together, so two saves
            // cannot interleave between them.
            mSaveLock.withLock {
                // Resetting the context from the application object lets saves work even if loadUp
                // has not run.
                mContext = DigiRo.app
                // Values that are neither Boolean nor String leave the store unchanged, but the
                // readback below still runs.
                mContext.myDataStore.edit { nPreferences ->
                    //save the val, then read it back below
                    when (nValue) {
                        is Boolean -> nPreferences[nKey as Preferences.Key<Boolean>] = nValue
                        is String -> nPreferences[nKey as Preferences.Key<String>] = nValue
                    }
                }

                // Example: saveData(SP_ANALYTICS, false) stores false, and this readback then sets
                // mSpAnalytics to false.
                loadPreference(nKey)
            }
        }
    }
    //endregion
}
