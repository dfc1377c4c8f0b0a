/*
 * Applies the user's data-collection choices for Firebase Crashlytics, Performance and Analytics.
 * Each setter first stores the choice in CustomDataStorePreferences under its own key. It then
 * switches the matching Firebase collection on or off.
 */
package ro.privavel.mydigi.tools

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import ro.privavel.mydigi.data.shared.CustomDataStorePreferences

class GDPTools {

    fun setAnalytics(nContext: Context, nIsEnabled: Boolean){
        // The check on the stored platform value "GMS" repeats in all three setters. On any other
        // value nothing is saved and Firebase is left untouched, so every setter does nothing.
        if (CustomDataStorePreferences.mSpPlatform == "GMS"){
            CustomDataStorePreferences.getInstance().saveData(CustomDataStorePreferences.SP_ANALYTICS, nIsEnabled)
            FirebaseAnalytics.getInstance(nContext).setAnalyticsCollectionEnabled(nIsEnabled)
        }
    }

    fun setCrashlytics(nIsEnabled: Boolean){
        if (CustomDataStorePreferences.mSpPlatform == "GMS"){
            CustomDataStorePreferences.getInstance().saveData(CustomDataStorePreferences.SP_CRASHLYTICS, nIsEnabled)
            FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled = nIsEnabled
        }
    }

    fun setPerformance(nIsEnabled: Boolean){
        if (CustomDataStorePreferences.mSpPlatform == "GMS"){
            CustomDataStorePreferences.getInstance().saveData(CustomDataStorePreferences.SP_PERFORMANCE, nIsEnabled)
            FirebasePerformance.getInstance().isPerformanceCollectionEnabled = nIsEnabled
        }
    }
}
