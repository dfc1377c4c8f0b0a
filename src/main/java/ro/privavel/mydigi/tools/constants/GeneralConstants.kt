/*
 * Holds shared constants: a base web address, consent data keys for analytics, crash reporting and
 * performance, platform identifiers, a storage permission request code, and intent extra keys for
 * web view, toolbar, notification and GDPR screens.
 */
package ro.privavel.mydigi.tools.constants

object GeneralConstants {

    const val BASE_DIGIRO_URL = "https://www.digi.ro"
    const val DATA_ANALYTICS = "data_analytics"
    const val DATA_CRASHLYTICS = "data_crashlytics"
    const val DATA_PERFORMANCE = "data_performance"

    /**
     * Compared against CustomDataStorePreferences.mSpPlatform by the crash reporter, where only
     * SERVICE_GMS leads to any report.
     */
    const val SERVICE_GMS = "GMS"
    const val SERVICE_HMS = "HMS"

    const val REQUEST_STORAGE_PERMISION = 341
    const val INTENT_KEY_WIFI_URL = "openUrlForSimpleWebView"
    const val INTENT_KEY_WIFI_TOOLBAR = "toolbarTitle"
    const val INTENT_KEY_SHOW_CONFIG_NOTIF = "showConfigNotif"
    const val INTENT_KEY_GDPR_TYPE = "gdprType"
    const val GDPR_ONBOARDING = "gdrp_onboarding"
    const val GDPR_MENU = "gdrp_menu"
    const val NOTIFICATION_PARAM_TOPIC_ID = "mTopicId"
}
