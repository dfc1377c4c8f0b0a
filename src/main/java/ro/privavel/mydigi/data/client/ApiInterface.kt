/*
 * Declares the backend calls that Retrofit turns into requests. The boot config uses a path
 * relative to the client's base URL. The menu and the three Wi-Fi calls take their full address
 * from the caller, and the three Wi-Fi calls all decode into the same JSON-RPC answer type.
 */
package ro.privavel.mydigi.data.client

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url
import ro.privavel.mydigi.data.model.api.ApiBoot
import ro.privavel.mydigi.data.model.api.ApiCheckInternet
import ro.privavel.mydigi.data.model.api.ApiMenuConfig
import ro.privavel.mydigi.data.model.api.ApiPostLocationForList
import ro.privavel.mydigi.data.model.api.ApiPostWifiDiagnose
import ro.privavel.mydigi.data.model.api.ApiPostWifiReport

/** The backend's calls */
interface ApiInterface {

    /**
     * This relative path is resolved against the base URL that RetrofitClient was built with.
     */
    @GET("mob-app-boot")
    suspend fun getBoot(): ApiBoot

    @GET
    suspend fun getMenuDrawer(@Url nUrl: String): ApiMenuConfig

    /** Wi-Fi diagnose service (JSON-RPC on BASE_WIFI) */
    @POST
    suspend fun getLocationsList(@Url nUrl: String, @Body nBody: ApiPostLocationForList): ApiCheckInternet

    @POST
    suspend fun getWiFiDiagnoseForLocation(@Url nUrl: String, @Body nBody: ApiPostWifiDiagnose): ApiCheckInternet

    @POST
    suspend fun setWiFiDiagnoseReport(@Url nUrl: String, @Body nBody: ApiPostWifiReport): ApiCheckInternet
}
