/*
 * Base fragment for the diagnose result screen, sharing the activity-scoped WiFiViewModel with the
 * rest of the Wi-Fi flow. Subclasses must call setUpDataBinding before setupFlags or the other
 * methods, since they read the lateinit binding. setupFlags reacts to the report flag. Success
 * restores the message view. A general error hides the view and opens a dialog whose retry calls
 * onApiErrorRetry, and an HTTP error offers a retry or leaving. setupFlags also checks the length
 * of the typed phone number and stores the result in the view model.
 */
package ro.privavel.mydigi.ui.wifi.fragments.diagnoze

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ro.privavel.mydigi.R
import ro.privavel.mydigi.databinding.FragmentWifiGeneralResponseDiagnoseBinding
import ro.privavel.mydigi.tools.extensions.showKeyboard
import ro.privavel.mydigi.tools.generalError.GeneralErrorDialog
import ro.privavel.mydigi.tools.others.CallableStates
import ro.privavel.mydigi.ui.wifi.WiFiActivity
import ro.privavel.mydigi.ui.wifi.WiFiActivityBase
import ro.privavel.mydigi.ui.wifi.WiFiViewModel

open class GeneralResponseFragmentBase : Fragment(), GeneralErrorDialog.RetryDialogInterface {

    protected lateinit var mBinding: FragmentWifiGeneralResponseDiagnoseBinding
    /**
     * Scoped to the host activity, so the location, phone number and flags set on other Wi-Fi
     * screens are seen here too.
     */
    protected val mViewModel: WiFiViewModel by activityViewModels()

    protected fun setUpDataBinding(mInflater: LayoutInflater, mContainer: ViewGroup?) {
        mBinding = DataBindingUtil.inflate(
            mInflater,
            R.layout.fragment_wifi_general_response_diagnose,
            mContainer,
            false
        )

        mBinding.apply {
            vViewModel = mViewModel
            vFragment = this@GeneralResponseFragmentBase
            // The host must be a WiFiActivityBase, and a WiFiActivity for the error dialogs, or
            // these casts throw.
            vActivity = activity as WiFiActivityBase
            lifecycleOwner = this@GeneralResponseFragmentBase
            // Applies the bound values now, before the visibility defaults below set the message
            // and buttons shown and the phone form hidden.
            executePendingBindings()
            mMessageAndButtons.visibility = View.VISIBLE
            mAddPhoneNumber.visibility = View.GONE
        }
    }

    protected fun setupFlags() {
        mViewModel.mFlagReport.observe(viewLifecycleOwner) {
            when (it) {
                CallableStates.SUCCESS -> showUIOnError()
                CallableStates.ERROR -> {
                    hideUIOnError()
                    GeneralErrorDialog(activity as WiFiActivity, mViewModel.mError, this).show()
                }
                CallableStates.ERROR_HTTP -> {
                    hideUIOnError()
                    httpError()
                }
                else -> Unit
            }
        }

        mViewModel.mWifiPhoneNumber.observe(viewLifecycleOwner) {
            // Ten characters or more counts as valid. For example "0712" (4) shows the error and
            // sets the flag false, while "0712345678" (10) sets it true.
            if (it.length < 10) {
                mBinding.phoneNumber.error = resources.getString(R.string.wifi_error_phone)
                mViewModel.mWifiPhoneNumberValid = false
            } else mViewModel.mWifiPhoneNumberValid = true

        }
    }

    /**
     * Swaps the message and buttons for the phone form and raises the keyboard on its field.
     */
    fun formSwitch() {
        mBinding.mMessageAndButtons.visibility = View.GONE
        mBinding.mAddPhoneNumber.visibility = View.VISIBLE
        mBinding.phoneNumber.showKeyboard()
    }

    private fun httpError() {
        // Not cancelable, so the user must either retry the report or leave.
        MaterialAlertDialogBuilder(activity as WiFiActivity)
            .setCancelable(false)
            .setTitle(getString(R.string.wifi_text_12))
            .setMessage(getString(R.string.wifi_text_13))
            .setPositiveButton(getString(R.string.wifi_text_14)) { _, _ ->
                mViewModel.setWifiReport()
            }
            .setNegativeButton(getString(R.string.wifi_text_5)) { _, _ ->
                (activity as WiFiActivity).onBackPressedDispatcher.onBackPressed()
            }
            .show()
    }

    private fun hideUIOnError() {
        mBinding.clContainer.visibility = View.GONE
    }

    private fun showUIOnError() {
        mBinding.clContainer.visibility = View.VISIBLE
        mBinding.mAddPhoneNumber.visibility = View.GONE
        mBinding.mMessageAndButtons.visibility = View.VISIBLE
    }

    /**
     * Called from GeneralErrorDialog's retry, and resends the report with the current location and
     * phone number.
     */
    override fun onApiErrorRetry() {
        mViewModel.setWifiReport()
    }
}
