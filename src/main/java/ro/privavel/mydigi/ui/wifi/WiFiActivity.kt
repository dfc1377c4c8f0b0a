/*
 * Wi-Fi screen activity: onCreate sets up the binding, the location state observer and the toolbar
 * in that order, since the observer needs the view model that the binding step creates. Each
 * resume checks the stored login token and either asks the user to log in again or, while the
 * address picker is shown, reloads the locations. A back press first calls the address picker data
 * helper, and the retry callback restarts diagnosis only after a failed diagnosis.
 */
package ro.privavel.mydigi.ui.wifi

import android.os.Bundle
import androidx.navigation.findNavController
import ro.privavel.mydigi.R
import ro.privavel.mydigi.data.shared.CustomDataStorePreferences
import ro.privavel.mydigi.tools.extensions.getPickAddressScreenDataInWifiActivity
import ro.privavel.mydigi.tools.generalError.GeneralErrorDialog
import ro.privavel.mydigi.tools.others.CallableStates
import ro.privavel.mydigi.ui.wifi.fragments.pickAddress.PickAddressFragment

class WiFiActivity : WiFiActivityBase(), GeneralErrorDialog.RetryDialogInterface {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /** Data binding */
        setUpDataBinding()

        /** Flags */
        setupFlags()

        /** Setup toolbar */
        val mToolbarTxt = resources.getString(R.string.toolbar_wifi)
        setupToolbar(mToolbarTxt)
    }

    override fun onResume() {
        super.onResume()
        // An empty token means no session; nFlag false picks the dialog message for this case,
        // while the observer's error path passes true.
        if (CustomDataStorePreferences.mSpLastLoggedToken.isEmpty()) {
            /** Re-login */
            forceReLogin(nFlag = false)
        } else {
            /** Logged in */
            val mCurrentFragment = currentFragment
            // Only the address picker reloads on resume; other fragments keep their current state.
            if (mCurrentFragment is PickAddressFragment) {
                /** Load location again */
                mViewModel.getLocationsList()
            }
        }
    }


    /** Back pressed */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        /** Pick address screen data */
        getPickAddressScreenDataInWifiActivity()

        /** Go back */
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Main functions for trimiting flag
     */

    /** Specific diagnoze call */
    private fun startWifiDiagnose(){
        /** Start call */
        mViewModel.getWiFiDiagnose()
    }

    /**
     * Fragment navigation
     */

    /** Navigate with destination */
    fun navigateTo(goToId: Int) {
        // The controller is found from the host view; goToId must be reachable from the current
        // destination, or navigate throws IllegalArgumentException.
        val navController = mBinding.mNavHostFragment.findNavController()
        navController.navigate(goToId)
    }

    /**
     * Api error dialog retry interface
     */

    /** Retry interface */
    override fun onApiErrorRetry() {
        // Retry acts only when the diagnosis flag is ERROR; location failures use their own
        // dialogs in the base class.
        if (mViewModel.mFlagDiagnose.value == CallableStates.ERROR){
            startWifiDiagnose()
        }
    }
}
