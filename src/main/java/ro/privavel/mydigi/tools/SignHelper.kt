/*
 * Computes short hashes of this app's signing certificates when the object is constructed and
 * keeps them in signatures. For each certificate, hash joins the package name and the
 * certificate's hex string with a space and takes the SHA-256 digest. It keeps the first 9 bytes
 * of the digest and Base64-encodes them, cut to 11 characters.
 */
package ro.privavel.mydigi.tools

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.util.Base64
import android.util.Log
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class SignHelper(context: Context): ContextWrapper(context) {

    private val TAG = "TestGetHash112"
    private val HASH_TYPE = "SHA-256" // 256-bit

    private val NUM_HASHED_BYTES = 9
    private val NUM_BASE64_CHAR = 11
    val signatures: ArrayList<String> = arrayListOf()

    init {
        try {
            // compute signatures
            val info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)

            // A null signature array gives an empty list, which leaves signatures empty.
            val getSignatures = info.signatures?.toList() ?: listOf()

            getSignatures.forEach { signature ->
                hash(packageName, signature.toCharsString())?.let { hash ->
                    signatures.add(String.format("%s", hash))
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // If the package lookup fails, signatures stays empty and only a log line records it.
            Log.e(TAG, "Unable to find package to obtain hash.", e)
        }
    }

    private fun hash(packageName: String, signature: String): String? {
        var hashResult: String? = null
        try {
            val messageDigest = MessageDigest.getInstance(HASH_TYPE)
            val appInfo = "$packageName $signature"
            messageDigest.update(appInfo.toByteArray(StandardCharsets.UTF_8))
            val rawHash: ByteArray = messageDigest.digest()

            // "truncated into NUM_HASHED_BYTES"
            val base64Hash = Base64.encodeToString(
                rawHash.copyOfRange(0, NUM_HASHED_BYTES),
                Base64.NO_PADDING or Base64.NO_WRAP)

            // Nine bytes are 72 bits, which encode to exactly 12 Base64 characters with no
            // padding. Only the first 11 of those characters are kept.
            hashResult = base64Hash.substring(0, NUM_BASE64_CHAR)

            Log.d(TAG, String.format("pkg: %s -- hash: %s", packageName, hashResult))
        } catch (e: NoSuchAlgorithmException) {
            // If SHA-256 is unavailable, null is returned, and the init block adds nothing for
            // that certificate.
            Log.e(TAG, "hash:NoSuchAlgorithm", e)
        }
        return hashResult
    }

}
