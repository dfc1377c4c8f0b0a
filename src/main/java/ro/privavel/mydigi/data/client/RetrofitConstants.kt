package ro.privavel.mydigi.data.client

/**
 * These are getters, not constants, so each read looks the system property up again.
 */
object RetrofitConstants {

    /** The backend; a setting (system property mydigi.base.url), so runs and tests can point it at another server */
    val BASE_URL: String
        get() = System.getProperty("mydigi.base.url") ?: "https://www.app-portal.example/"

    /** The Wi-Fi diagnose service (JSON-RPC) */
    val BASE_WIFI: String
        get() = BASE_URL + "api-ws/wifi-diagnose/jsonRpc"
}
