package ro.privavel.mydigi.ui.main

import android.content.Intent
import android.os.Bundle
import ro.privavel.mydigi.tools.extensions.checkSyncFallback

class MainActivity : MainActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkSyncFallback()

        /** Binding: toolbar, drawer, top menu, account header */
        setupBinding()

        /** Drawer menu from the menu cache */
        setupDrawerMenu(this)

        /** Cart on the toolbar */
        observeCart()

        /** First page in the web view */
        loadStartUrl()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent first, so later reads of intent see this one and not the launching intent.
        setIntent(intent)
        loadIntentUrl(intent)
    }

    /** A six-digit code read from an SMS goes to the page that asked for it */
    fun set2FaSmsCode(nCode: String) {
        // Calls the page's set2FaSmsCode with the code as a string argument; its result is not
        // used.
        mBinding.webView.evaluateJavascript("set2FaSmsCode('$nCode')", null)
    }
}
