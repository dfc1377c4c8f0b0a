/*
 * Opens the simple web view: binds the layout, sets a default toolbar title, then lets the
 * launching intent supply the url and possibly another title.
 */
package ro.privavel.mydigi.ui.simpleWebView

import android.os.Bundle
import ro.privavel.mydigi.R

class SimpleWebView : SimpleWebViewBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBinding()

        /** Setting up toolbar */
        val mToolbarTxt = resources.getString(R.string.toolbar_testare_viteza)
        // Set before checkIntentForUrl so that a title from the intent replaces this default.
        setupToolbar(mToolbarTxt)

        /** Check intent for url */
        checkIntentForUrl()
    }

}
