package ro.privavel.mydigi.data.client

import retrofit2.http.GET
import retrofit2.http.Url
import ro.privavel.mydigi.data.model.api.ApiBoot
import ro.privavel.mydigi.data.model.api.ApiMenuConfig

/** The backend's calls */
interface ApiInterface {

    @GET("mob-app-boot")
    suspend fun getBoot(): ApiBoot

    @GET
    suspend fun getMenuDrawer(@Url nUrl: String): ApiMenuConfig
}
