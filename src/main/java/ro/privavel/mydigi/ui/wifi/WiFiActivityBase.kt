/*
 * Shared base for the Wi-Fi screen: it owns the binding and view model, turns the location loading
 * state into hidden UI, a re-login dialog or a retry dialog, and opens follow-up screens.
 * setUpDataBinding must run first, because every other member reads mBinding or mViewModel. Error
 * handling reaches the nav host's primary navigation fragment and calls the address picker's hide
 * and show hooks, leaving the response fragment unchanged. The dialogs cannot be cancelled, so the
 * user must choose to retry, log in, or go back.
 */
package ro.privavel.mydigi.ui.wifi

import android.content.Intent
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ro.privavel.mydigi.R
import ro.privavel.mydigi.databinding.ActivityWifiBinding
import ro.privavel.mydigi.tools.others.CallableStates
import ro.privavel.mydigi.ui.ActivityToolbar
import ro.privavel.mydigi.ui.main.MainActivity
import ro.privavel.mydigi.ui.simpleWebView.SimpleWebView
import ro.privavel.mydigi.ui.wifi.fragments.diagnoze.GeneralResponseFragment
import ro.privavel.mydigi.ui.wifi.fragments.pickAddress.PickAddressFragment

open class WiFiActivityBase : ActivityToolbar() {
    /**
     * Vars
     */

    /** Binding */
    lateinit var mBinding: ActivityWifiBinding

    /** View model */
    lateinit var mViewModel: WiFiViewModel

    /**
     * Adding the interface
     */

    /** Data binding */
    fun setUpDataBinding() {
        /** General init */
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_wifi)
        // ViewModelProvider returns the same instance after a configuration change, so the flags
        // and loaded data survive a rotation.
        mViewModel = ViewModelProvider(this).get(WiFiViewModel::class.java)

        /** Linking vars */
        mBinding.vViewModel = mViewModel
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        mBinding.lifecycleOwner = this

        /** Observers */
        lifecycle.addObserver(mViewModel)
    }

    /**
     * Main error functions
     */

    /** Activate flags */
    protected fun setupFlags() {
        // This activity is the owner, so callbacks arrive only while it is at least started and
        // stop once it is destroyed.
        mViewModel.mFlagLocations.observe(this, Observer {
            when (it) {
                // ERROR is handled as a session problem: the UI is hidden and the re-login dialog
                // opens with nFlag true.
                CallableStates.ERROR -> {
                    /** Custom error UI */
                    hideUI()

                    /** Re-login */
                    forceReLogin(nFlag = true)
                }
                // ERROR_HTTP offers a retry that calls getLocationsList again instead of sending
                // the user to log in.
                CallableStates.ERROR_HTTP -> {
                    /** Custom error UI */
                    hideUI()

                    /** Specific method */
                    httpError()
                }
                // Only SUCCESS restores the address picker's views; any other state leaves them as
                // they are.
                CallableStates.SUCCESS -> {
                    /** Show ui */
                    showUI()
                    return@Observer
                }
                else -> {
                    return@Observer
                }
            }
        })
    }

    /** Send user to main to log in again */
    protected fun forceReLogin(nFlag: Boolean) {

        /** Hide the UI */
        hideUI()

        /** Main re-login conditions */
        val mAlertDialog = MaterialAlertDialogBuilder(this).apply {
            setTitle(getString(R.string.wifi_text_1))
            setCancelable(false)
            // nFlag true comes from the observer's ERROR case and false from a missing token on
            // resume; only the message differs.
            if (nFlag) {
                setMessage(getString(R.string.wifi_text_2))
            } else {
                setMessage(getString(R.string.wifi_text_3))
            }
            // Opens MainActivity with a loadUrl extra but does not finish this screen, so it stays
            // on the back stack.
            setPositiveButton(getString(R.string.wifi_text_10)) { di, i ->
                val intent = Intent(this@WiFiActivityBase, MainActivity::class.java)
                intent.putExtra("loadUrl", "https://www.provider.example/auth/login")
                this@WiFiActivityBase.startActivity(intent)
            }
            // Leaving goes through the back dispatcher, so any registered back callbacks run
            // before the default handling.
            setNegativeButton(getString(R.string.wifi_text_5)) { di, i ->
                this@WiFiActivityBase.onBackPressedDispatcher.onBackPressed()
            }
        }

        /** Showing dialog */
        mAlertDialog.create().show()
    }

    /** Http error response */
    private fun httpError() {
        /** Popup */
        MaterialAlertDialogBuilder(this)
            .setCancelable(false)
            .setTitle(getString(R.string.wifi_text_12))
            .setMessage(getString(R.string.wifi_text_13))
            .setPositiveButton(getString(R.string.wifi_text_14)) { di, i ->
                /** Re-launch call */
                this@WiFiActivityBase.mViewModel.getLocationsList()
            }.setNegativeButton(getString(R.string.wifi_text_5)) { di, i ->
                this@WiFiActivityBase.onBackPressedDispatcher.onBackPressed()
            }.show()
    }


    /** Hide UI */
    private fun hideUI() {
        /** Primary navigation fragment */
        val fragmentManager =
            this@WiFiActivityBase.mBinding.mNavHostFragment.getFragment<Fragment>()
                .childFragmentManager
        // The primary navigation fragment is the nav host's current destination; if it is null, or
        // of another type, the when matches nothing and nothing happens.
        val primaryNavigationFragment = fragmentManager.primaryNavigationFragment
        when (primaryNavigationFragment) {
            is GeneralResponseFragment -> {
            }
            is PickAddressFragment -> {
                // Only the address picker has a hook; a response fragment is matched but left
                // unchanged.
                primaryNavigationFragment.hideUIOnError()
            }
        }
    }

    /** Show UI */
    private fun showUI() {
        /** Primary navigation fragment */
        val fragmentManager =
            this@WiFiActivityBase.mBinding.mNavHostFragment.getFragment<Fragment>()
                .childFragmentManager
        val primaryNavigationFragment = fragmentManager.primaryNavigationFragment
        when (primaryNavigationFragment) {
            is GeneralResponseFragment -> {
            }
            is PickAddressFragment -> {
                // Reached from the SUCCESS state, this undoes an earlier hideUIOnError on the
                // address picker.
                primaryNavigationFragment.showUIOnError()
            }
        }
    }

    /**
     * URLS AREA
     */
    /** Url for errors if the case be */
    fun goToErrorBottomUrl(nUrl: String, nTitle: String) {
        // The extras use the keys that SimpleWebViewBase.checkIntentForUrl reads, so the page and
        // the title both show in that screen.
        val intent = Intent(this, SimpleWebView::class.java)
        intent.putExtra("toolbarTitle", nTitle)
        intent.putExtra("openUrlForSimpleWebView", nUrl)
        startActivity(intent)
    }

    /** Dialog complains */
    fun goToComplains() {
        /** Valid number */
        if (mViewModel.mWifiPhoneNumberValid) {
            /** Call report */
            mViewModel.setWifiReport()
        } else {
            /** Error message */
            Toast.makeText(this, resources.getString(R.string.wifi_error_phone), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Closing
     */

    /** Close the screen */
    fun goToMain(){
        // finish closes only this activity and returns to the screen that launched it.
        finish()
    }

    /**
     * Getting fragment
     */

    /** Current fragment */
    val currentFragment: Fragment?
        get() {
            // Finds the nav host by id; if no fragment has that id, the result is null.
            return this@WiFiActivityBase.supportFragmentManager.findFragmentById(R.id.mNavHostFragment)
                ?.let { navHostFragment ->
                    val fragmentManager = navHostFragment.childFragmentManager
                    // Takes the first child of the nav host, so callers need a destination to be
                    // attached already, since indexing an empty list throws.
                    fragmentManager.fragments[0]
                }
        }
}
