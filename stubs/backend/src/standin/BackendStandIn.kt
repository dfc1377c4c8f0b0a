// Stand-in for the app's backend (boot and menu config, crypt service, images), which can't be had here:
// a small HTTP server on loopback for runs and tests. The app reaches it through the setting
// mydigi.base.url, which start() sets.
package standin

import com.google.gson.Gson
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

    /** Data files: the boot and menu config; {{base}} stands for this server's address */
    private val DATA = File("stubs/backend")
    private const val KEY_VERSION = "1"

    private var mServer: HttpServer? = null
    lateinit var mBaseUrl: String

    /** Paths that answer 503, as a backend that is down would */
    val mFailing: MutableSet<String> = mutableSetOf()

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
        return Gson().toJson(
            if (mResult != null) mapOf("jsonrpc" to "2.0", "id" to 1, "result" to mResult)
            else mapOf("jsonrpc" to "2.0", "id" to 1, "error" to mapOf("code" to -32000, "message" to "crypt failed"))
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
