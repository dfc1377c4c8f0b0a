/*
 * Enum constants used as action types and, through toString, as map keys.
 */
package ro.privavel.customviews.notification.model

enum class NotificationKeys {
    NOTIFICATION_VALUES,
    NOTIFICATION_TYPE, NOTIFICATION_TYPE_CROSS,  REQUEST_CODE,
    ACTION_VALUES, ACTION_REDIRECT, ACTION_OPEN, ACTION_SET,
}
