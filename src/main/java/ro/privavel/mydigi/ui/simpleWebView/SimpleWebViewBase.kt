/*
 * Base activity for the simple web view: it inflates the data-bound layout with itself as both
 * activity and utility interface, then copies the url and toolbar title from intent extras.
 * setupBinding must run before checkIntentForUrl, because the latter writes into mBinding. Every
 * interface callback does nothing except the notification check, which always answers true.
 */
package ro.privavel.mydigi.ui.simpleWebView

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import androidx.databinding.DataBindingUtil
import ro.privavel.mydigi.R
import ro.privavel.mydigi.data.model.api.CartInfo
import ro.privavel.mydigi.data.model.api.ClientInfo
import ro.privavel.mydigi.data.model.api.UserMenuItem
import ro.privavel.mydigi.data.model.ui.UIMenuItem
import ro.privavel.mydigi.databinding.ActivitySimpleWebviewBinding
import ro.privavel.mydigi.tools.interfaces.UtilsInterface
import ro.privavel.mydigi.ui.ActivityToolbar

open class SimpleWebViewBase : ActivityToolbar(), UtilsInterface {

    /**
     * Vars
     */

    /** Binding */
    lateinit var mBinding: ActivitySimpleWebviewBinding

    /**
     * Main functions
     */

    /** Setup binding */
    fun setupBinding() {
        // setContentView both inflates and attaches the layout; the binding is kept so later calls
        // can set more variables.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_simple_webview)
        mBinding.vActivity = this
        mBinding.vUtilInterface = this
        // Applies the variables set above at once rather than on the next frame.
        mBinding.executePendingBindings()
    }

    /** Setup intent for url */
    fun checkIntentForUrl(){
        // The url is bound only when the extra exists; if getStringExtra still returns null, that
        // null is bound as it is.
        if (intent.hasExtra("openUrlForSimpleWebView")){
            mBinding.vUrlString = intent.getStringExtra("openUrlForSimpleWebView")
            mBinding.executePendingBindings()
        }

        /** Check rest */
        if (intent.hasExtra("toolbarTitle")){
            // A null title is skipped, leaving the earlier toolbar text in place.
            intent.getStringExtra("toolbarTitle")?.let { setupToolbar(it) }
        }
    }

    /**
     * Util interface
     */

    /** Set url loading */
    override fun setLoadUrl(nUiMenuItem: UIMenuItem?) {}

    /** Set logged user's info */
    override fun setLogedUserInfo(nClientInfo: ClientInfo?) {}

    /** Reset logged user's info */
    override fun resetLogedUserInfo() {}

    /** Set top horizontal menu */
    override fun setTopHorizontalMenu(nUserMenuItemList: ArrayList<UserMenuItem>?) {}

    /** Set cart info */
    override fun setCartInfo(nCartInfo: CartInfo?) {}

    /** Notifications available */
    override fun checkNotifcationAvailable(): Boolean {
        // Answers true whatever the actual state.
        return true
    }

    /** Launch activity for res */
    override fun launchActivityResult(nIntent: Intent?) {}

    /** Set uploaded message */
    override fun setUploadMessage(nUploadMessage: ValueCallback<Array<Uri>>) {}
}
