/*
 * Base fragment for the Wi-Fi address-picking screen: it inflates the shared layout bound to the
 * activity-scoped WiFiViewModel, then reacts to the diagnose flag. Success shows the content,
 * navigates to the general response screen and resets the flag. Errors hide the content and open a
 * dialog whose retry calls getWiFiDiagnose again. setUpDataBinding must run before setupFlags or
 * the visibility helpers, because they all use mBinding.
 */
package ro.privavel.mydigi.ui.wifi.fragments.pickAddress

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ro.privavel.mydigi.R
import ro.privavel.mydigi.databinding.FragmentWifiFirstScreenBinding
import ro.privavel.mydigi.tools.generalError.GeneralErrorDialog
import ro.privavel.mydigi.tools.others.CallableStates
import ro.privavel.mydigi.ui.wifi.WiFiActivity
import ro.privavel.mydigi.ui.wifi.WiFiActivityBase
import ro.privavel.mydigi.ui.wifi.WiFiViewModel

open class PickAddressFragmentBase: Fragment(), GeneralErrorDialog.RetryDialogInterface {

    protected lateinit var mBinding: FragmentWifiFirstScreenBinding
    /**
     * Scoped to the host activity, so the diagnose state and error are shared with it and outlive
     * this fragment's view.
     */
    protected val mViewModel: WiFiViewModel by activityViewModels()

    protected fun setUpDataBinding(mInflater: LayoutInflater, mContainer: ViewGroup?) {
        mBinding = DataBindingUtil.inflate( mInflater , R.layout.fragment_wifi_first_screen , mContainer , false )
        mBinding.vViewModel = mViewModel
        mBinding.lifecycleOwner = this
        // The cast throws if the fragment is hosted by any activity other than WiFiActivity.
        mBinding.vActivity = activity as WiFiActivity
        mBinding.executePendingBindings()
    }

    protected fun setupFlags() {
        // Tied to the view lifecycle, so this must be called after the view exists.
        mViewModel.mFlagDiagnose.observe(viewLifecycleOwner) {
            when (it) {

                CallableStates.SUCCESS -> {
                    showUIOnError()
                    (activity as WiFiActivity).navigateTo(R.id.toGeneralResponse)
                    // Without this reset, returning to this fragment would redeliver SUCCESS and
                    // navigate again.
                    mViewModel.mFlagDiagnose.postValue(CallableStates.FLOW_NOT_STARTED)
                }

                CallableStates.ERROR -> {
                    hideUIOnError()
                    // Passing this makes the dialog's retry come back through onApiErrorRetry.
                    GeneralErrorDialog(activity as WiFiActivity, mViewModel.mError, this).show()
                }

                CallableStates.ERROR_HTTP -> {
                    hideUIOnError()

                    httpError()

                }

                else -> {
                    //IGNORE
                }
            }
        }
    }



    private fun httpError() {
        // Not cancelable, so the user must either retry the diagnose or leave the screen.
        MaterialAlertDialogBuilder(activity as WiFiActivity)
            .setCancelable(false)
            .setTitle(getString(R.string.wifi_text_12))
            .setMessage(getString(R.string.wifi_text_13))

            .setPositiveButton(getString(R.string.wifi_text_14)) { _, _ ->
                mViewModel.getWiFiDiagnose()
            }
            .setNegativeButton(getString(R.string.wifi_text_5)) { _, _ ->
                (activity as WiFiActivity).onBackPressedDispatcher.onBackPressed()
            }
            .show()
    }

    fun hideUIOnError() {
        mBinding.clContainer.visibility = View.GONE
    }

    fun showUIOnError() {
        mBinding.clContainer.visibility = View.VISIBLE
    }



    override fun onApiErrorRetry() {
        mViewModel.getWiFiDiagnose()
    }
}
