/*
 * Builds the notification screen. setupDataBinding must run before checkFirebaseNotification,
 * which writes to the lateinit mBinding.
 */
package ro.privavel.mydigi.ui.notification

import android.os.Bundle

import ro.privavel.mydigi.R

class NotificationActivity : NotificationActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupDataBinding()
        setupToolbar(resources.getString(R.string.toolbar_notification))
        checkFirebaseNotification()
    }

}
