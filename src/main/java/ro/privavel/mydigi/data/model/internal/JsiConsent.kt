/*
 * Holds five consent flags, each starting as the string denied until set otherwise.
 */
package ro.privavel.mydigi.data.model.internal

class JsiConsent {
    var ad_storage: String = "denied"
    var analytics_storage: String = "denied"
    var ad_user_data: String = "denied"
    var ad_personalization: String = "denied"
    var functionality_storage: String = "denied"
}
