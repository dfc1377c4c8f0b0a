/*
 * Inflates the notification layout and binds this activity as both the activity and the
 * UtilsInterface variables. It also copies a URL from the launching intent into the binding. Most
 * UtilsInterface callbacks are empty here. Only the upload pair does work: it stores the file
 * callback and launches resultLauncherUploadFile. checkNotifcationAvailable always answers true.
 */
package ro.privavel.mydigi.ui.notification

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback

import androidx.databinding.DataBindingUtil

import ro.privavel.mydigi.R
import ro.privavel.mydigi.data.model.api.CartInfo
import ro.privavel.mydigi.data.model.api.ClientInfo
import ro.privavel.mydigi.data.model.api.UserMenuItem
import ro.privavel.mydigi.data.model.ui.UIMenuItem
import ro.privavel.mydigi.databinding.ActivityNotificationBinding
import ro.privavel.mydigi.tools.interfaces.UtilsInterface
import ro.privavel.mydigi.ui.ActivityToolbar

open class NotificationActivityBase : ActivityToolbar(), UtilsInterface {

    /**
     * Reading this before setupDataBinding throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityNotificationBinding

    fun setupDataBinding() {
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_notification)
        mBinding.vActivity = this
        mBinding.vUtilInterface = this
        mBinding.executePendingBindings()
    }

    /** Get intent from Notification **/
    protected fun checkFirebaseNotification() {
        if (intent.hasExtra("openUrlFromNotification")) {
            // If getStringExtra returns null, toString on the nullable result produces the text
            // "null", and that text is bound.
            mBinding.vUrlString = intent.getStringExtra("openUrlFromNotification").toString()
            // Applies the new URL to the bound views now instead of at the next frame.
            mBinding.executePendingBindings()
        }
    }


    /********************************************* INTERFACE ACTIONS **************************************************************/
    override fun setCartInfo(nCartInfo: CartInfo?) {
        /** On Load Cart Info **/
    }

    override fun setLogedUserInfo(nClientInfo: ClientInfo?) {
        /** On Load User Info **/
    }

    override fun setTopHorizontalMenu(nUserMenuItemList: ArrayList<UserMenuItem>?) {
        /** On Load Top Horizontal menu **/
    }

    override fun setLoadUrl(nUiMenuItem: UIMenuItem?) {
        /** On Menu item action **/
    }

    override fun setUploadMessage(nUploadMessage: ValueCallback<Array<Uri>>) {
        // Replaces any callback stored earlier.
        mUploadMessage = nUploadMessage
    }

    override fun launchActivityResult(nIntent: Intent?) {
        resultLauncherUploadFile.launch(nIntent)
    }

    override fun resetLogedUserInfo() {
        /** On Reset User Info **/
    }

    /**
     * Returns true unconditionally, whatever the state of the activity.
     */
    override fun checkNotifcationAvailable(): Boolean {
        return true
    }

}
