package ro.privavel.mydigi.ui.landing

import android.os.Bundle

/**
 * Opened by the tap on a push notification (by class name, from NotificationService): reports the
 * open and hands the message's URL to the screen its redirect type names.
 */
class NotificationLandingActivity : NotificationLandingActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readNotificationModel()?.let { mModel ->
            reportOpen(mModel)
            openUrl(mModel)
        }
        // Finished in every case, with or without a model; no layout is set here.
        finish()
    }
}
