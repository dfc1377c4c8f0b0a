/*
 * Carries the eight string fields of a push payload, each defaulting to an empty string.
 */
package ro.privavel.mydigi.services.notification

data class ApiNotificationData (
    val url: String = "",
    val open: String = "",
    val title: String = "",
    val body: String = "",
    val sound: String = "",
    val ws_track_url: String = "",
    val push_id: String = "",
    val topic: String = "",
)
