/*
 * Maps a switch name to its cached consent flag in CustomDataStorePreferences and returns false
 * for any other name. isSwitchesChecked becomes true on every call, even for an unknown name.
 */
package ro.privavel.mydigi.tools.myCheckbox

import ro.privavel.mydigi.data.shared.CustomDataStorePreferences

public object CheckLoadCustomDataPref{
    var isSwitchesChecked = false

    fun loadDefaultSwitches(nDataType: String): Boolean{
        isSwitchesChecked = true
        when(nDataType){
            "data_analytics" -> return CustomDataStorePreferences.mSpAnalytics
            "data_crashlytics" -> return CustomDataStorePreferences.mSpCrashlytics
            "data_performance" -> return CustomDataStorePreferences.mSpPerformance
        }

        return false
    }
}
