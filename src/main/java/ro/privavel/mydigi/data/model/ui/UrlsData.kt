package ro.privavel.mydigi.data.model.ui

/** Runtime URL configuration. */
class UrlsData(
    var BASE_URL: String = "",
    var MENU_URL: String = "",
    var NOTIFICATION_URL: String = "",
    var PRIVACY_URL: String = "",
    var TERMS_COND_URL: String = "",
    var CRYPTO_URL: String = ""
)
