/*
 * Builds one Retrofit client that decodes JSON with Gson and exposes the ApiInterface it creates;
 * callers reach it through the shared instance.
 */
package ro.privavel.mydigi.data.client

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** One Retrofit client per process, on RetrofitConstants.BASE_URL */
class RetrofitClient private constructor() {

    /**
     * BASE_URL is read only here, so changing the mydigi.base.url property after the instance
     * exists does not move this client.
     */
    @JvmField
    val `interface`: ApiInterface = Retrofit.Builder()
        .baseUrl(RetrofitConstants.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiInterface::class.java)

    fun getInterface(): ApiInterface = `interface`

    companion object {
        @JvmField
        val instance = RetrofitClient()

        fun getInstance(): RetrofitClient = instance
    }
}
