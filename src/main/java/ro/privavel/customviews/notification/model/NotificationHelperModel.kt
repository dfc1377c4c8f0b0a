/*
 * Holds the settings for one notification in a serializable builder, where each setter stores its
 * arguments and returns the same instance so calls can be chained. The activity to open and the
 * list of actions are both NotificationRedirectModel values, kept apart from each other. Java
 * serialization calls the private writeObject and readObject hooks, which carry the sound
 * separately from the default fields.
 */
package ro.privavel.customviews.notification.model

import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

class NotificationHelperModel : Serializable {
    var mAutoCancel = true // delete after click
    var mChannelId: String? = null
    var mChannelName: String? = null
    var mTitle: String? = null
    var mImportance = NotificationManagerCompat.IMPORTANCE_DEFAULT
    /**
     * A Uri is not Serializable, so the sound is written and read as its text (writeObject,
     * readObject).
     */
    @Transient
    var mSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

    /**
     * Both icon ids stay -1 until setIcons replaces them.
     */
    var mIconSmall = -1
    var mIconLarge = -1

    var mSubtitleShort: String? = null
    var mSubtitleLong: String? = null

    var mActivityToOpen: NotificationRedirectModel? = null
    /**
     * Starts as an empty list, and addAction appends to it in call order.
     */
    var mActions: MutableList<NotificationRedirectModel>? = mutableListOf()

    fun setAutoCancel(nAutoCancel: Boolean): NotificationHelperModel {
        mAutoCancel = nAutoCancel
        return this
    }

    fun setSound(nSound: Uri): NotificationHelperModel {
        mSound = nSound
        return this
    }

    fun setImportance(nImportance: Int): NotificationHelperModel {
        mImportance = nImportance
        return this
    }

    fun setActivityToOpen(nActivityToOpen: NotificationRedirectModel?): NotificationHelperModel {
        mActivityToOpen = nActivityToOpen
        return this
    }
    fun setChannel(nChannelId: String?, nChannelName: String?): NotificationHelperModel {
        mChannelId = nChannelId
        mChannelName = nChannelName
        return this
    }

    fun setIcons(nIconSmall: Int, nIconLarge: Int): NotificationHelperModel {
        mIconSmall = nIconSmall
        mIconLarge = nIconLarge
        return this
    }

    fun setTexts(nTitle: String?, nSubtitleShort: String?, nSubtitleLong: String?): NotificationHelperModel {
        mTitle = nTitle
        mSubtitleShort = nSubtitleShort
        mSubtitleLong = nSubtitleLong
        return this
    }

    fun addAction(nAction: NotificationRedirectModel): NotificationHelperModel {
        // The !! throws a NullPointerException if mActions has been set to null.
        mActions!!.add(nAction)
        return this
    }

    /**
     * Default fields go first, then the sound as a possibly null String, and readObject must read
     * them back in this same order.
     */
    private fun writeObject(nOut: ObjectOutputStream) {
        nOut.defaultWriteObject()
        nOut.writeObject(mSound?.toString())
    }

    private fun readObject(nIn: ObjectInputStream) {
        nIn.defaultReadObject()
        // A null text leaves mSound null, not the default notification sound, because the field
        // initializer does not run during deserialization.
        mSound = (nIn.readObject() as String?)?.let { Uri.parse(it) }
    }
}
