package ro.privavel.mydigi.ui.main

import android.content.Intent
import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.ValueCallback
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import ro.privavel.mydigi.R
import ro.privavel.mydigi.data.model.api.CartInfo
import ro.privavel.mydigi.data.model.api.ClientInfo
import ro.privavel.mydigi.data.model.api.UserMenuItem
import ro.privavel.mydigi.data.model.ui.UIMenuItem
import ro.privavel.mydigi.data.sync.SyncManager
import ro.privavel.mydigi.databinding.ActivityMainBinding
import ro.privavel.mydigi.tools.constants.GeneralConstants
import ro.privavel.mydigi.tools.interfaces.UtilsInterface
import ro.privavel.mydigi.ui.ActivityToolbar
import ro.privavel.mydigi.ui.about.AboutActivity
import ro.privavel.mydigi.ui.accounts.AccountsActivity
import ro.privavel.mydigi.ui.gdpr.intro.GdprIntroActivity
import ro.privavel.mydigi.ui.main.tools.menu.CustomDrawerMenuProvider
import ro.privavel.mydigi.ui.main.tools.menu.CustomMenu
import ro.privavel.mydigi.ui.wifi.WiFiActivity

open class MainActivityBase : ActivityToolbar(), UtilsInterface {

    /**
     * Vars
     */

    /** Binding */
    lateinit var mBinding: ActivityMainBinding

    /** View model */
    val mViewModel: MainViewModel by viewModels()

    /** Drawer menu */
    lateinit var mDrawerMenuProvider: CustomDrawerMenuProvider

    /** Toolbar's menu, which holds the cart action */
    private var mOptionsMenu: Menu? = null

    /**
     * Main functions
     */

    /** Setup binding: toolbar with the drawer toggle, top menu, account header */
    fun setupBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // The top menu and the account header observe LiveData, which needs the owner.
        mBinding.lifecycleOwner = this
        mBinding.vActivity = this
        mBinding.vViewModel = mViewModel
        mBinding.vUtilInterface = this
        // Runs the pending bindings now instead of on the next frame.
        mBinding.executePendingBindings()
    }

    /** Drawer menu built from the menu cache of the start-up sync */
    fun setupDrawerMenu(nMainActivity: MainActivity) {
        // Needs mBinding, so setupBinding must run first.
        mDrawerMenuProvider = CustomDrawerMenuProvider(nMainActivity, mBinding, this, supportFragmentManager)
        // Built once from the cache the start-up sync filled.
        mDrawerMenuProvider.initMenu(SyncManager.getInstance().mMenuDrawerCache)
    }

    /** The cart badge follows the cart the page sends */
    fun observeCart() {
        // Bound to this activity's lifecycle, so updates stop when it is destroyed.
        mViewModel.mCartInfo.observe(this) { setCartBadge(it) }
    }

    /** First page: the URL of a "loadUrl" extra, else the boot config's home URL */
    fun loadStartUrl() {
        // Set once on create; later URLs go through setLoadUrl, not this binding.
        mBinding.vUrlString = intent.getStringExtra("loadUrl") ?: SyncManager.getInstance().mBootCache.urls.BASE_URL
        mBinding.executePendingBindings()
    }

    /** A new intent to the running screen (singleTask) loads its "loadUrl" extra */
    fun loadIntentUrl(nIntent: Intent) {
        // Without the extra the current page stays.
        nIntent.getStringExtra("loadUrl")?.let { setLoadUrl(UIMenuItem(redirectUri = it)) }
    }

    /** Logo tap: back to the home page */
    fun onLogoTap() {
        setLoadUrl(UIMenuItem(redirectUri = SyncManager.getInstance().mBootCache.urls.BASE_URL))
    }

    /**
     * Toolbar
     */

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu, menu)
        // Kept for setCartBadge; until this runs, badge updates are skipped.
        mOptionsMenu = menu
        // The cart action has its own layout, which takes the taps instead of the menu item.
        val nCartItem = menu.findItem(R.id.action_cart)
        nCartItem.actionView?.setOnClickListener { onOptionsItemSelected(nCartItem) }
        // The cart may have arrived before the menu existed, so the badge starts from the current
        // value.
        setCartBadge(mViewModel.mCartInfo.value)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The navigation icon is the drawer toggle here, not a back arrow.
                if (mBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    mBinding.drawerLayout.closeDrawer(GravityCompat.START)
                } else {
                    mBinding.drawerLayout.openDrawer(GravityCompat.START)
                }
                return true
            }
            R.id.action_cart -> {
                // No cart URL gives an empty string, which setLoadUrl ignores.
                setLoadUrl(UIMenuItem(redirectUri = mViewModel.mCartInfo.value?.main?.cart?.url ?: ""))
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /** Number of items on the cart action; the badge is hidden for an empty cart */
    private fun setCartBadge(nCartInfo: CartInfo?) {
        // Returns while the menu or its action view doesn't exist yet; onCreateOptionsMenu sets
        // the badge then.
        val nBadge = mOptionsMenu?.findItem(R.id.action_cart)?.actionView?.findViewById<TextView>(R.id.cart_badge) ?: return
        // No cart counts as 0 items; e.g. 3 shows "3", while 0 sets "0" and hides the badge.
        val nItems = nCartInfo?.main?.cart?.items ?: 0
        nBadge.text = nItems.toString()
        nBadge.visibility = if (nItems > 0) View.VISIBLE else View.GONE
    }

    /**
     * Util interface
     */

    /** Set url loading: the item's URL in the web view, with the drawer closed */
    override fun setLoadUrl(nUiMenuItem: UIMenuItem?) {
        // A null item or URL does nothing.
        val nUrl = nUiMenuItem?.redirectUri ?: return
        // A group tab has no URL of its own.
        if (nUrl.isEmpty()) return
        // Built-in keys (type "app") name screens, not pages.
        val nScreen = if (nUiMenuItem.redirectType == "app") getCustomMenuIntent(nUrl) ?: return else null
        // The bridge calls this from its own thread.
        runOnUiThread {
            mBinding.drawerLayout.closeDrawer(GravityCompat.START)
            // Both paths run on the UI thread, and the drawer closes in both.
            if (nScreen != null) startActivity(nScreen) else mBinding.webView.loadUrl(nUrl)
        }
    }

    /** The screen of a built-in menu key; personal info is the consent choices, opened from the menu */
    private fun getCustomMenuIntent(nKey: String): Intent? = when (nKey) {
        // Keys not listed give null, and setLoadUrl then does nothing.
        CustomMenu.MENU_DESPRE -> Intent(this, AboutActivity::class.java)
        // GDPR_MENU makes the GDPR screens return here instead of clearing the task.
        CustomMenu.MENU_INFORMATII -> Intent(this, GdprIntroActivity::class.java)
            .putExtra(GeneralConstants.INTENT_KEY_GDPR_TYPE, GeneralConstants.GDPR_MENU)
        CustomMenu.MENU_CONTURI -> Intent(this, AccountsActivity::class.java)
        CustomMenu.MENU_WIFI -> Intent(this, WiFiActivity::class.java)
        else -> null
    }

    /** Set logged user's info */
    override fun setLogedUserInfo(nClientInfo: ClientInfo?) {
        // postValue because bridge calls come off the main thread; if several arrive before it
        // runs, only the last is delivered.
        mViewModel.mClientInfo.postValue(nClientInfo)
    }

    /** Reset logged user's info */
    override fun resetLogedUserInfo() {
        mViewModel.mClientInfo.postValue(null)
    }

    /** Set top horizontal menu, in the order of the items' positions */
    override fun setTopHorizontalMenu(nUserMenuItemList: ArrayList<UserMenuItem>?) {
        // Sorted copy by pos; sortedBy is stable, so equal positions keep the page's order. A null
        // list posts null.
        mViewModel.mTopMenu.postValue(nUserMenuItemList?.sortedBy { it.pos }?.let { ArrayList(it) })
    }

    /** Set cart info */
    override fun setCartInfo(nCartInfo: CartInfo?) {
        mViewModel.mCartInfo.postValue(nCartInfo)
    }

    /** Notifications available: whether the user allows the app's notifications */
    override fun checkNotifcationAvailable(): Boolean {
        // Reads the system setting on every call.
        return NotificationManagerCompat.from(this).areNotificationsEnabled()
    }

    /** Launch activity for res: the web page's file chooser */
    override fun launchActivityResult(nIntent: Intent?) {
        nIntent?.let { resultLauncherUploadFile.launch(it) }
    }

    /** Set uploaded message: answered when the file chooser returns */
    override fun setUploadMessage(nUploadMessage: ValueCallback<Array<Uri>>) {
        // Kept until the chooser returns; a newer callback replaces the old one.
        mUploadMessage = nUploadMessage
    }
}
