/*
 * setStart launches in the given scope and picks a branch by the caller string. call posts one
 * JSON-RPC request on the IO dispatcher and either returns the parsed reply or throws. Results go
 * back through the CryptedInterface: the encrypt reply unchanged, and the decrypt reply's payload
 * parsed by Gson into a list of UA. A caller string other than the two handled ones launches a
 * coroutine that does nothing. getInstance gives the one shared instance.
 */
package ro.privavel.mydigi.services.account

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import ro.privavel.mydigi.data.model.api.CryptedDataResponse
import ro.privavel.mydigi.data.model.api.ParamsMain
import ro.privavel.mydigi.data.model.api.ParamsSecond
import ro.privavel.mydigi.data.model.gson.UA
import ro.privavel.mydigi.data.shared.CustomDataStorePreferences
import ro.privavel.mydigi.tools.interfaces.CryptedInterface
import java.io.IOException

/**
 * Saved accounts go through the backend's crypt service (JSON-RPC at the boot config's encryption
 * URL): "encrypt" hands back the payload and version to store, "decrypt" the stored accounts.
 */
class CriptographyUtil {

    /**
     * Runs in the caller's scope, so a failure of the service reaches the caller's error handler.
     */
    fun setStart(nScope: CoroutineScope, caller: String, mCryptedInterface: CryptedInterface, nPayload: String = "") {
        nScope.launch {
            when (caller) {
                "encrypt" -> mCryptedInterface.setEncryptedData(call(caller, ParamsSecond(payload = nPayload)))

                "decrypt" -> {
                    /** No saved accounts: nothing to decrypt */
                    val mPayload = CustomDataStorePreferences.mSpCryptedPayload
                    if (mPayload.isEmpty()) {
                        // The callback still fires, with an empty list and no network call, so the
                        // caller gets an answer.
                        mCryptedInterface.getDecryptedData(ArrayList())
                        return@launch
                    }

                    // The stored payload goes out together with its stored version.
                    val mResponse = call(caller, ParamsSecond(mPayload, CustomDataStorePreferences.mSpCryptedVersion))
                    // The TypeToken keeps the element type, so Gson builds UA objects rather than
                    // generic maps.
                    val nUsers: ArrayList<UA> = Gson().fromJson(mResponse.result?.payload, object : TypeToken<ArrayList<UA>>() {}.type)
                    mCryptedInterface.getDecryptedData(nUsers)
                }
            }
        }
    }

    /**
     * The blocking OkHttp call runs on the IO dispatcher. A non-2xx status, or a reply without
     * success set to true, throws IOException out of the launched coroutine.
     */
    private suspend fun call(nMethod: String, nParams: ParamsSecond): CryptedDataResponse = withContext(Dispatchers.IO) {
        // The body looks like {"jsonrpc":"2.0","method":"decrypt","params":…,"id":1}, where params
        // is the serialized ParamsMain wrapping the given ParamsSecond.
        val mBody = Gson().toJson(
            mapOf("jsonrpc" to "2.0", "method" to nMethod, "params" to ParamsMain().apply { params = nParams }, "id" to 1)
        )
        val mRequest = Request.Builder()
            .url(CustomDataStorePreferences.mSpEncryptUrl)
            .post(mBody.toRequestBody("application/json".toMediaType()))
            .build()

        // use closes the response, and with it the body, even when the check below throws.
        OkHttpClient().newCall(mRequest).execute().use { nResponse ->
            val mResponse = Gson().fromJson(nResponse.body?.string(), CryptedDataResponse::class.java)
            if (!nResponse.isSuccessful || mResponse?.result?.success != true) throw IOException("crypt service: $nMethod failed")
            mResponse
        }
    }

    companion object {
        @Volatile
        private var instance: CriptographyUtil? = null

        /**
         * Double-checked creation: the volatile read skips the lock once the instance exists, and
         * the second check inside the lock stops two threads from each creating one.
         */
        fun getInstance(): CriptographyUtil = instance ?: synchronized(this) {
            instance ?: CriptographyUtil().also { instance = it }
        }
    }
}
