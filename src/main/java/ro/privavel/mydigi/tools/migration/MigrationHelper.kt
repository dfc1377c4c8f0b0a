/*
 * Copies three consent flags from an older preference store into CustomDataStorePreferences when
 * the older SecurePreferences still hold a "firstrun" key, then clears that store. checkMigration
 * drives the whole flow: checkIfFirstRunOldPref picks the branch, and either way wasMigrationKey
 * records whether a migration happened.
 */
package ro.privavel.mydigi.tools.migration

import ro.privavel.mydigi.DigiRo
import ro.privavel.mydigi.data.shared.CustomDataStorePreferences
import ro.privavel.mydigi.data.shared.SecurePreferences
import ro.privavel.mydigi.tools.extensions.returnStringAsBoolean

public class MigrationHelper {

    fun checkMigration(){
        if(checkIfFirstRunOldPref()){
            CustomDataStorePreferences.getInstance()
                .saveData(CustomDataStorePreferences.SP_ANALYTICS, CustomDataStorePreferences.mSpAnalyticsOld.returnStringAsBoolean())
            CustomDataStorePreferences.getInstance()
                .saveData(CustomDataStorePreferences.SP_CRASHLYTICS, CustomDataStorePreferences.mSpCrashlyticsOld.returnStringAsBoolean())
            CustomDataStorePreferences.getInstance()
                .saveData(CustomDataStorePreferences.SP_PERFORMANCE, CustomDataStorePreferences.mSpPerformanceOld.returnStringAsBoolean())

            // Runs only after the three flags are saved, so the old store is emptied once its
            // values have been carried over.
            SecurePreferences(DigiRo.app).clear()

            wasMigrationKey(true)
        }else{
            wasMigrationKey(false)
        }
    }

    /**
     * Stores the flag persistently and also sets mWasMigration, so code reading the field sees the
     * same result without going to storage.
     */
    private fun wasMigrationKey(nValue: Boolean){
        CustomDataStorePreferences.getInstance()
            .saveData(CustomDataStorePreferences.SP_WAS_MIGRATION, nValue)
        CustomDataStorePreferences.mWasMigration = nValue
    }

    private fun checkIfFirstRunOldPref(): Boolean{
        return SecurePreferences(DigiRo.app).containsKey("firstrun")
    }

}
