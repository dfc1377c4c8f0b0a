/*
 * GDPR intro screen: once the platform's onCreate has run, the base class binds the platform
 * layout.
 */
package ro.privavel.mydigi.ui.gdpr.intro

import android.os.Bundle

class GdprIntroActivity : GdprIntroActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /** Setup data binding */
        setupDataBinding()
    }
}
