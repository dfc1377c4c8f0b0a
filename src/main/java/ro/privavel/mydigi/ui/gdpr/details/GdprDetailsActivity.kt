/*
 * Consent choices screen: once the platform's onCreate has run, the base class binds the layout.
 */
package ro.privavel.mydigi.ui.gdpr.details

import android.os.Bundle

class GdprDetailsActivity : GdprDetailsActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /** Setup data binding */
        setupDataBinding()
    }
}
