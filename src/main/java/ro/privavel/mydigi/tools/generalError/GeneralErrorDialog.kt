/*
 * Builds a non-cancelable error dialog whose title and body are picked from the type of the given
 * Throwable, including platform-detection result codes. The layout is inflated and bound in the
 * constructor, so the dialog is ready to show as soon as it is created. Binding the dialog
 * variable to this instance exposes back(), exit() and retry() to the layout. The exit() action
 * ends the app only after setShouldExitApp() is chained, and retry() forwards to the caller's
 * RetryDialogInterface.
 */
package ro.privavel.mydigi.tools.generalError

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import java.io.IOException
import java.io.InterruptedIOException

import kotlin.system.exitProcess

import retrofit2.HttpException

import ro.privavel.mydigi.R
import ro.privavel.mydigi.databinding.DialogGeneralErrorBinding
import ro.privavel.mydigi.tools.detection.DetectServices
import ro.privavel.mydigi.tools.detection.DetectionException

class GeneralErrorDialog constructor(private var mContext: Context, private var nError: Throwable,
                                     private val nInterface: RetryDialogInterface,
                                     private var isBackVisible : Boolean = false):
    Dialog(mContext) {
    lateinit var mBinding : DialogGeneralErrorBinding
    lateinit var mInterface: RetryDialogInterface
    private var mShouldExitApp = false
    init {
        showError()
    }

    private fun showError() {
        mInterface = nInterface
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_general_error, null, false)
        if(!isBackVisible){
            mBinding.tvBack.visibility = View.GONE
        }
        setContentView(mBinding.root)
        // The back key and outside taps do not close it, so the user leaves through the dialog's
        // own actions.
        setCancelable(false)
        val title : String
        val description : String
        // InterruptedIOException, which includes socket timeouts, is a subclass of IOException, so
        // it must be matched first to get the server message instead of the no-internet one.
        when(nError){
            is InterruptedIOException -> {
                title = context.resources.getString(R.string.no_server_title)
                description =  context.resources.getString(R.string.no_server_body)

            }
            is IOException -> {
                title = context.resources.getString(R.string.no_internet_title)
                description =  context.resources.getString(R.string.no_internet_body)
            }
            is HttpException -> {
                title = context.resources.getString(R.string.no_server_title)
                description =  context.resources.getString(R.string.no_server_body)
            }
            is DetectionException -> {
                val exception = (nError as DetectionException)
                when(exception.mDetectionCode){
                    DetectServices.RESULT.UNIDENTIFIED -> {
                        title = mContext.resources.getString(R.string.error_platform_detection_title)
                        // The Google and Huawei codes are appended, e.g. "... G:3H:1".
                        description = "${mContext.resources.getString(R.string.error_platform_detection_message_unidentified)} G:${exception.mGoogleCode}H:${exception.mHuaweiCode}"
                    }
                    DetectServices.RESULT.ERROR -> {
                        title = mContext.resources.getString(R.string.error_platform_detection_title)
                        description = "${mContext.resources.getString(R.string.error_platform_detection_message_error)} G:${exception.mGoogleCode}H:${exception.mHuaweiCode}"
                    }
                    else -> {
                        // Any other detection result leaves both texts empty.
                        title = ""
                        description = ""
                    }
                }
            }
            else -> {
                title = context.resources.getString(R.string.general_error_title)
                description =  context.resources.getString(R.string.general_error_body)
            }
        }
        mBinding.tvTitle.text = title
        mBinding.tvDescription.text = description
        // Reset during construction, so setShouldExitApp() only takes effect when called on the
        // built dialog.
        mShouldExitApp = false
        mBinding.dialog = this
    }

    fun setShouldExitApp() : GeneralErrorDialog{
        mShouldExitApp = true
        return this
    }

    fun back(){
        dismiss()
        // Back navigation is replayed only for an AppCompatActivity context; otherwise the dialog
        // just closes.
        if(mContext is AppCompatActivity){
            (mContext as AppCompatActivity).onBackPressedDispatcher.onBackPressed()
        }
    }
    fun exit(){
        dismiss()
        // Without setShouldExitApp() this only closes the dialog.
        if(mShouldExitApp){
            if (mContext is Activity) {
                (mContext as Activity).finishAffinity()
            }
            // Runs even when the context is not an Activity, ending the process after any task
            // stack is finished.
            exitProcess(0)
        }
    }

    fun retry(){
        dismiss()
        // Dismissed first, so the retry callback runs with this dialog already closed.
        mInterface.onApiErrorRetry()
    }

    interface RetryDialogInterface{
        fun onApiErrorRetry()
    }
}
