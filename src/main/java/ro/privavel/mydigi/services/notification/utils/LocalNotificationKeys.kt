/*
 * Declares a fixed set of three enum keys for local notifications.
 */
package ro.privavel.mydigi.services.notification.utils

enum class LocalNotificationKeys {
  NOTIFICATION_TYPE_FIREBASE,
  NOTIFICATION_ID,
  NOTIFICATION_MODEL
}
