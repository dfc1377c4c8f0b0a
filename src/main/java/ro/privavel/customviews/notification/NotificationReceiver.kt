package ro.privavel.customviews.notification

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import ro.privavel.customviews.gallery.extensions.getSerializable
import ro.privavel.customviews.notification.model.NotificationKeys

/**
 * Handles notification action taps and then redirects to an activity or a broadcast.
 */
class NotificationReceiver : BroadcastReceiver() {
    private var mContext: Context? = null
    private var mNotificationValues = HashMap<String, String>()
    /**
     * The state is kept in fields, so redirect relies on onReceive having set them first.
     */
    override fun onReceive(context: Context, intent: Intent) {
        mContext = context
        if (intent.extras != null) {
            // This throws if the extras exist but hold no values map.
            mNotificationValues =
                intent.getSerializable(NotificationKeys.NOTIFICATION_VALUES.toString(), mNotificationValues.javaClass)
            intent.removeExtra(NotificationKeys.NOTIFICATION_VALUES.toString())
            redirect(checkActionValue(intent))
        }
    }

    private fun redirect(nIsBroadcast: Boolean) {
        try {
            // If the class cannot be loaded, the exception is printed and no redirect happens,
            // but the notification is still cancelled below.
            val mRedirectTarget: Any? = mNotificationValues[NotificationKeys.ACTION_REDIRECT.toString()]?.let { Class.forName(it).newInstance() }
            val mActivityToOpen = Intent(mContext, mRedirectTarget?.javaClass ?: null)
            mActivityToOpen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mActivityToOpen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            mActivityToOpen.putExtra(
                NotificationKeys.NOTIFICATION_VALUES.toString(),
                mNotificationValues
            )
            if (nIsBroadcast) mContext?.sendBroadcast(mActivityToOpen)
            else mContext?.startActivity(mActivityToOpen)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //Removing the notification from screen
        val notificationManager = mContext?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification is cancelled only if the values carry REQUEST_CODE, and that value must
        // parse as an Int.
        mNotificationValues[NotificationKeys.REQUEST_CODE.toString()]?.let { notificationManager.cancel(it.toInt()) }
    }

    private fun checkActionValue(intent: Intent): Boolean {
        //ACTION_SET means the redirect is sent as a broadcast
        return intent.getStringExtra(NotificationKeys.ACTION_VALUES.toString()) == NotificationKeys.ACTION_SET.toString()
    }
}
