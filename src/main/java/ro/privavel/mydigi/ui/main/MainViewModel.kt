package ro.privavel.mydigi.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ro.privavel.mydigi.data.model.api.CartInfo
import ro.privavel.mydigi.data.model.api.ClientInfo
import ro.privavel.mydigi.data.model.api.UserMenuItem

/**
 * What the portal's page tells the main screen: the top menu, the logged client and the cart.
 * The bridge calls come on a background thread, so the values are posted.
 */
class MainViewModel : ViewModel() {

    /** Top horizontal menu; null until the page sends one */
    var mTopMenu = MutableLiveData<ArrayList<UserMenuItem>>()

    /** Logged client of the drawer's account header; null hides the header */
    var mClientInfo = MutableLiveData<ClientInfo?>()

    /** Cart of the logged client, shown on the toolbar's cart action */
    var mCartInfo = MutableLiveData<CartInfo?>()
}
