/*
 * Activity helpers that restart the process when app state is absent and reload locations on the
 * Wi-Fi screen.
 */
package ro.privavel.mydigi.tools.extensions

import android.app.Activity
import android.content.Intent
import ro.privavel.mydigi.DigiRo
import ro.privavel.mydigi.ui.wifi.WiFiActivity
import ro.privavel.mydigi.ui.wifi.fragments.diagnoze.GeneralResponseFragment

fun Activity.restartApplication() {
    val packageManager = packageManager
    val intent = packageManager.getLaunchIntentForPackage(packageName)
    val mainIntent = Intent.makeRestartActivityTask(intent?.component)
    startActivity(mainIntent)
    // Ends the current process once the restart task has been requested, so the launcher activity
    // starts again in a fresh process.
    Runtime.getRuntime().exit(0)
}

fun Activity.checkSyncFallback() {
    if (!DigiRo.app.mIsAppPresent) this.restartApplication()
}

fun Activity.getPickAddressScreenDataInWifiActivity() {
    // Does nothing unless the activity is a WiFiActivity that is currently showing
    // GeneralResponseFragment.
    if (this is WiFiActivity &&
        this.currentFragment is GeneralResponseFragment
    ) {
        mViewModel.getLocationsList()
    }
}
