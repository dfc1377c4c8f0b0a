/*
 * Callback contract through which a host screen receives menu, cart, URL and signed-in client
 * updates, starts activities for a result, stores a file-upload callback, and reports whether
 * notifications are available.
 */
package ro.privavel.mydigi.tools.interfaces

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback

import ro.privavel.mydigi.data.model.api.CartInfo
import ro.privavel.mydigi.data.model.api.ClientInfo
import ro.privavel.mydigi.data.model.api.UserMenuItem
import ro.privavel.mydigi.data.model.ui.UIMenuItem

interface UtilsInterface {
    fun setTopHorizontalMenu(nUserMenuItemList : ArrayList<UserMenuItem>?)
    fun setCartInfo(nCartInfo : CartInfo?)
    fun setLoadUrl(nUiMenuItem : UIMenuItem?)
    fun checkNotifcationAvailable() : Boolean
    fun launchActivityResult(nIntent: Intent?)
    fun setUploadMessage(nUploadMessage : ValueCallback<Array<Uri>>)
    fun setLogedUserInfo(nClientInfo : ClientInfo?)
    fun resetLogedUserInfo()
}
