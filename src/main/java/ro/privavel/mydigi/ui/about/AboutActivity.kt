/*
 * Shows the about screen: setupBinding must run before setVersion, because setVersion writes into
 * the binding it creates.
 */
package ro.privavel.mydigi.ui.about

import android.os.Bundle
import ro.privavel.mydigi.R
import ro.privavel.mydigi.tools.extensions.checkSyncFallback

class AboutActivity : AboutActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkSyncFallback()

        setupBinding()
        setupToolbar(resources.getString(R.string.toolbar_about))
        setVersion()
    }

}
