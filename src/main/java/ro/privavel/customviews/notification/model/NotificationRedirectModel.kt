/*
 * Describes where a notification or one of its actions leads: string extras, class names held as
 * text, intent flags, a request code and an action type. Each method stores its argument and
 * returns the same instance for chaining, and every field type can be serialized.
 */
package ro.privavel.customviews.notification.model

import java.io.Serializable
import java.util.HashMap

class NotificationRedirectModel : Serializable {
    var mValues: HashMap<String, String>? = HashMap()

    var mActivityToOpenByReflection: String? = null
    var mBroadCastForDismissToOpenByReflection: String? = null
    var mActivityToOpenFlags: IntArray? = null
    var mActivityToOpenRequestCode: Int = -1

    var mActionType: NotificationKeys? = null
    var mActionString: String? = null

    fun putKeyValues(nKey: String, nValue: String): NotificationRedirectModel {
        // Putting a key again overwrites its earlier value, and the !! throws if mValues was set
        // to null.
        mValues!![nKey] = nValue
        return this
    }

    fun broadcastForDismissByReflection(nBroadCastForDismissToOpenByReflection: String?): NotificationRedirectModel {
        mBroadCastForDismissToOpenByReflection = nBroadCastForDismissToOpenByReflection
        return this
    }
    fun openByReflection(nActivityToOpenByReflection: String?): NotificationRedirectModel {
        mActivityToOpenByReflection = nActivityToOpenByReflection
        return this
    }

    fun openFlags(nActivityToOpenFlags: IntArray?): NotificationRedirectModel {
        mActivityToOpenFlags = nActivityToOpenFlags
        return this
    }

    fun setActivityAction(nActionType: NotificationKeys): NotificationRedirectModel {
        mActionType = nActionType
        return this
    }

    fun openRequestCode(nActivityToOpenRequestCode: Int): NotificationRedirectModel {
        // The code is stored twice, once as text in mValues and once as an Int, so 7 stores "7"
        // under the key "REQUEST_CODE".
        mValues!![NotificationKeys.REQUEST_CODE.toString()] = nActivityToOpenRequestCode.toString()
        mActivityToOpenRequestCode = nActivityToOpenRequestCode
        return this
    }
}
