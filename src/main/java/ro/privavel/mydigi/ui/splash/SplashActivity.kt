/*
 * Splash screen lifecycle: binding and the permission launcher are set up once at creation, while
 * sync starts again on every resume, including returns from other screens.
 */
package ro.privavel.mydigi.ui.splash

import android.os.Bundle

class SplashActivity : SplashActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /** Setup data binding */
        setupDataBinding()

        /** Setup permissions launcher */
        setUpPermissionLauncher()
    }

    override fun onResume() {
        super.onResume()
        /** Start sync */
        startSync()
    }
}
