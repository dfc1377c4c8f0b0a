/*
 * Holds constant identifier and display-name pairs, one general pair and five topic pairs; as
 * const val, each is a compile-time string that callers inline.
 */
package ro.privavel.mydigi.services.notification

object CustomNotifications {

    const val GENERAL_ID = "DigiRo"
    const val GENERAL_NAME = "DigiRo"

    /**
     * Topic IDs are lowercase with no spaces, while their names are spaced and capitalised.
     */
    const val TOPIC_ID_SMOBILE = "serviciimobile"
    const val TOPIC_NAME_SMOBILE = "Servicii Mobile"

    const val TOPIC_ID_SINTERNET = "serviciiinternet"
    const val TOPIC_NAME_SINTERNET = "Servicii Internet"

    const val TOPIC_ID_STV = "serviciitv"
    const val TOPIC_NAME_STV = "Servicii TV"

    const val TOPIC_ID_OTHER = "other"
    const val TOPIC_NAME_OTHER = "Other"

    const val TOPIC_ID_ADMINISTRATIVE = "administrative"
    const val TOPIC_NAME_ADMINISTRATIVE = "Administrative"

}
