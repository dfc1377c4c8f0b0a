// Stand-in for the app's backend (boot and menu config, crypt service, Wi-Fi diagnose, push tracking,
// images), which can't be had here:
// a small HTTP server on loopback for runs and tests. The app reaches it through the setting
// mydigi.base.url, which start() sets.
package standin

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

object BackendStandIn {

    /** Data files: the boot and menu config, the Wi-Fi clients and locations; {{base}} stands for this server's address */
    private val DATA = File("stubs/backend")
    private const val KEY_VERSION = "1"

    private var mServer: HttpServer? = null
    lateinit var mBaseUrl: String

    /** Paths that answer 503, as a backend that is down would */
    val mFailing: MutableSet<String> = mutableSetOf()

    /** Query strings of the push tracking calls received, oldest first */
    val mTrackingHits: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    @Synchronized
    fun start(): String {
        if (mServer == null) {
            val nServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            nServer.createContext("/") { handle(it) }
            nServer.createContext("/images/") { image(it) }
            nServer.start()
            mServer = nServer
            mBaseUrl = "http://127.0.0.1:${nServer.address.port}/"
        }
        System.setProperty("mydigi.base.url", mBaseUrl)
        return mBaseUrl
    }

    private fun handle(nExchange: HttpExchange) {
        val mPath = nExchange.requestURI.path
        val mBody = nExchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val (mCode, mAnswer) = when {
            mFailing.any { mPath.startsWith(it) } -> 503 to "{}"
            mPath == "/mob-app-boot" -> 200 to data("boot.json")
            mPath == "/mob-menu" -> 200 to data("menu.json")
            mPath == "/api-ws/user-crypt/jsonRpc" -> 200 to crypt(JsonParser.parseString(mBody).asJsonObject)
            mPath == "/api-ws/wifi-diagnose/jsonRpc" -> 200 to wifi(JsonParser.parseString(mBody).asJsonObject)
            mPath == "/push-tracking" -> 200 to "{}".also { mTrackingHits.add(nExchange.requestURI.rawQuery ?: "") }
            else -> 404 to "{}"
        }
        val mBytes = mAnswer.toByteArray()
        nExchange.responseHeaders.add("Content-Type", "application/json")
        nExchange.sendResponseHeaders(mCode, mBytes.size.toLong())
        nExchange.responseBody.use { it.write(mBytes) }
    }

    /** Images for the views that load remote pictures: files of stubs/backend/images, as PNG */
    private fun image(nExchange: HttpExchange) {
        val mFile = File(DATA, nExchange.requestURI.path)
        val mBytes = if (mFile.isFile) mFile.readBytes() else ByteArray(0)
        nExchange.responseHeaders.add("Content-Type", "image/png")
        nExchange.sendResponseHeaders(if (mFile.isFile) 200 else 404, if (mFile.isFile) mBytes.size.toLong() else -1)
        nExchange.responseBody.use { it.write(mBytes) }
    }

    private fun data(nName: String) = File(DATA, nName).readText().replace("{{base}}", mBaseUrl)

    /** JSON-RPC: encrypt or decrypt params.params.payload with AES-GCM under the key of a version */
    private fun crypt(nRequest: JsonObject): String {
        val mParams = nRequest.getAsJsonObject("params").getAsJsonObject("params")
        val mPayload = mParams.get("payload")?.takeIf { !it.isJsonNull }?.asString ?: ""
        val mVersion = mParams.get("version")?.takeIf { !it.isJsonNull }?.asString ?: KEY_VERSION
        val mResult = try {
            when (nRequest.get("method").asString) {
                "encrypt" -> mapOf("success" to true, "payload" to encrypt(mPayload), "version" to KEY_VERSION)
                "decrypt" -> mapOf("success" to true, "payload" to decrypt(mPayload, mVersion), "version" to mVersion)
                else -> null
            }
        } catch (e: Exception) {
            null
        }
        // The answer's id is always 1 whatever id the request sent, though JSON-RPC 2.0 has the
        // answer carry the request's id.
        return Gson().toJson(
            if (mResult != null) mapOf("jsonrpc" to "2.0", "id" to 1, "result" to mResult)
            else mapOf("jsonrpc" to "2.0", "id" to 1, "error" to mapOf("code" to -32000, "message" to "crypt failed"))
        )
    }

    /**
     * JSON-RPC Wi-Fi diagnose (wifi.json): the locations of the client whose id and token it is
     * sent, the diagnose of one of its locations, a report on a location with a phone number.
     * An unknown client or location, or a phone number that is not 10 digits, gets an error answer.
     */
    private fun wifi(nRequest: JsonObject): String {
        val mParams = nRequest.getAsJsonObject("params").getAsJsonObject("params")
        fun param(nName: String) = mParams.get(nName)?.takeIf { !it.isJsonNull }?.asString ?: ""
        val mData = JsonParser.parseString(data("wifi.json")).asJsonObject
        val mClient = mData.getAsJsonArray("clients").map { it.asJsonObject }
            .firstOrNull { it.get("clientId").asString == param("clientId") && it.get("token").asString == param("token") }
        val mLocations = mClient?.getAsJsonArray("locations")?.map { it.asJsonObject } ?: listOf()
        val mLocation = mLocations.firstOrNull { it.get("id").asString == param("addressId") }
        val mResult = JsonObject()
        val mError = when (nRequest.get("method").asString) {
            "getAddressList" -> if (mClient == null) "unknown client" else {
                mResult.addProperty("success", mLocations.isNotEmpty())
                mResult.add("addressList", JsonArray().apply {
                    mLocations.forEach { add(JsonObject().apply { add("id", it.get("id")); add("address", it.get("address")) }) }
                })
                mResult.add("bottomUrl", mData.get("bottomUrl"))
                null
            }
            "getDiagnosis" -> if (mLocation == null) "unknown location" else {
                val mDiagnose = mLocation.getAsJsonObject("diagnose")
                mResult.addProperty("success", true)
                mResult.add("response", JsonObject().apply {
                    add("imageId", mDiagnose.get("imageId"))
                    add("message", mDiagnose.get("message"))
                    add("showButtons", mDiagnose.get("showButtons"))
                })
                mResult.add("bottomUrl", mDiagnose.get("bottomUrl"))
                null
            }
            "setDiagnosisTicket" -> when {
                mLocation == null -> "unknown location"
                !param("phoneNumber").matches(Regex("\\d{10}")) -> "invalid phone number"
                else -> {
                    mResult.addProperty("success", true)
                    mResult.add("response", JsonObject().apply {
                        addProperty("imageId", 1)
                        addProperty("message", "Am înregistrat sesizarea pentru ${mLocation.get("address").asString}. Te vom contacta la ${param("phoneNumber")}.")
                        addProperty("showButtons", false)
                    })
                    null
                }
            }
            else -> "unknown method"
        }
        return Gson().toJson(
            if (mError == null) mapOf("jsonrpc" to "2.0", "id" to 1, "result" to mResult)
            else mapOf("jsonrpc" to "2.0", "id" to 1, "error" to mapOf("code" to -32000, "message" to mError))
        )
    }

    private fun key(nVersion: String): SecretKeySpec {
        require(nVersion == KEY_VERSION) { "unknown key version" }
        return SecretKeySpec(MessageDigest.getInstance("SHA-256").digest("stand-in key $nVersion".toByteArray()), "AES")
    }

    private fun encrypt(nText: String): String {
        val mIv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val mCipher = Cipher.getInstance("AES/GCM/NoPadding")
        mCipher.init(Cipher.ENCRYPT_MODE, key(KEY_VERSION), GCMParameterSpec(128, mIv))
        return Base64.getEncoder().encodeToString(mIv + mCipher.doFinal(nText.toByteArray()))
    }

    private fun decrypt(nPayload: String, nVersion: String): String {
        val mBytes = Base64.getDecoder().decode(nPayload)
        val mCipher = Cipher.getInstance("AES/GCM/NoPadding")
        mCipher.init(Cipher.DECRYPT_MODE, key(nVersion), GCMParameterSpec(128, mBytes, 0, 12))
        return String(mCipher.doFinal(mBytes, 12, mBytes.size - 12))
    }
}
