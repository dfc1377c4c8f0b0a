/*
 * Plain holder for push-notification fields. notificationFromFirebase starts false and every
 * string starts empty.
 */
package ro.privavel.mydigi.data.model.internal

class FirebaseNotificationModel {
    var notificationFromFirebase: Boolean = false
    var pushId: String = ""
    var redirectType: String = ""
    var url: String = ""
    var trackingUrl: String = ""
}
