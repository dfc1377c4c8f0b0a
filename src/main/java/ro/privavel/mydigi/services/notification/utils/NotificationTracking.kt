/*
 * A WorkManager worker that reports a push notification's state with a GET request to the input
 * "url". It adds push_id, device_id, received, cancel and open as query parameters. A device_id of
 * "none" is first replaced by a fresh push token, fetched according to the detected platform:
 * Firebase Messaging on "android", HMS on "huawei", and "UnknownToken" otherwise. Request failures
 * go to the crash reporter. The work always returns success, so WorkManager never retries it.
 */
package ro.privavel.mydigi.services.notification.utils

import android.content.Context
import android.text.TextUtils
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.huawei.agconnect.AGConnectOptionsBuilder
import com.huawei.hms.aaid.HmsInstanceId
import kotlinx.coroutines.tasks.await
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import ro.privavel.mydigi.data.shared.CustomDataStorePreferences
import ro.privavel.mydigi.tools.customCrashReporter.CustomCrashReporter
import ro.privavel.mydigi.tools.detection.DetectServices
import ro.privavel.mydigi.tools.extensions.extractPlatform
import ro.privavel.mydigi.tools.extensions.myCheckNotNullOrEmpty

class NotificationTracking(
  private val mContext : Context,
  private val mParams : WorkerParameters
) : CoroutineWorker(mContext, mParams) {
  /*<editor-fold desc="notificationTracking http / https">*/
  override suspend fun doWork() : Result {
    val ggURL = mParams.inputData.getString("url").myCheckNotNullOrEmpty()
    val ggDeviceId = mParams.inputData.getString("device_id").myCheckNotNullOrEmpty()
    val finalToken = checkOrCalculateToken(ggDeviceId)

    // The url must parse as an http or https URL, because a null result throws here, before the
    // try block.
    val ggBuilder = ggURL.toHttpUrlOrNull()!!.newBuilder()
    ggBuilder.addQueryParameter("push_id", mParams.inputData.getString("push_id").myCheckNotNullOrEmpty())
    // The sent device_id is the possibly recalculated token, not the raw input.
    ggBuilder.addQueryParameter("device_id", finalToken)
    ggBuilder.addQueryParameter("received", mParams.inputData.getString("received").myCheckNotNullOrEmpty())
    ggBuilder.addQueryParameter("cancel", mParams.inputData.getString("cancel").myCheckNotNullOrEmpty())
    ggBuilder.addQueryParameter("open", mParams.inputData.getString("open").myCheckNotNullOrEmpty())
    val finalURL = ggBuilder.build().toString()
    try {
      val ggRequest = Request.Builder().url(finalURL).build()
      val ggClient = OkHttpClient()
      val ggCall = ggClient.newCall(ggRequest)
      // The call runs synchronously and the response is closed at once. Its status code is not
      // checked, so a non-2xx reply still ends normally.
      FirebasePerfOkHttpClient.execute(ggCall).close()
    } catch (_ex : Exception) {
      // The crash report carries the original device_id input, not the recalculated token.
      CustomCrashReporter().notificationTracking(mParams.inputData.getString("push_id").myCheckNotNullOrEmpty(), mParams.inputData.getString("device_id").myCheckNotNullOrEmpty())
      _ex.printStackTrace()
    }
    return Result.success()
  }
  /*</editor-fold>*/
  /*<editor-fold desc="checkOrCalculateToken">*/
  private suspend fun checkOrCalculateToken(nCurrentToken: String) : String {
    var ggToken = nCurrentToken
    // Only the exact value "none" fetches a new token. Any other id, including an empty one, is
    // sent unchanged.
    if(ggToken == "none" && ggToken.isNotEmpty()) {
      val ggPlatform = DetectServices.getInstance().startSynchronously(mContext)
      ggToken = recalculateToken(ggPlatform)
    }
    return ggToken
  }
  /*</editor-fold>*/
  /*<editor-fold desc="recalculateToken">*/
  private suspend fun recalculateToken(nPlatform: String) : String {
    var ggToken = ""

    if(nPlatform.extractPlatform() == "android") {
      // These listeners only keep SP_TOKEN stored. The returned value is set again by the await
      // below, which overwrites anything they assign.
      FirebaseMessaging.getInstance().token.addOnSuccessListener {
        ggToken = if(!TextUtils.isEmpty(it)) {
          CustomDataStorePreferences.getInstance().saveData(CustomDataStorePreferences.SP_TOKEN, it)
          it
        } else {
          CustomDataStorePreferences.getInstance().saveData(CustomDataStorePreferences.SP_TOKEN, "UnknownTokenGMS")
          "UnknownTokenGMS"
        }
      }.addOnFailureListener {
        CustomDataStorePreferences.getInstance().saveData(CustomDataStorePreferences.SP_TOKEN, "UnknownTokenGMS")
        ggToken = "UnknownTokenGMS"
      }
    } else if(nPlatform.extractPlatform() == "huawei") {
      val ggAppId = AGConnectOptionsBuilder().build(mContext).getString("/client/app_id")
      // This call blocks, so it must not run on the main thread. An empty result, or a failed
      // fetch, is stored as "UnknownTokenHMS".
      val ggHmsToken : String? = runCatching { HmsInstanceId.getInstance(mContext).getToken(ggAppId, "HCM") }.getOrNull()

      // TextUtils.isEmpty treats null as empty, so the !! below only runs on a non-null token.
      ggToken = if(!TextUtils.isEmpty(ggHmsToken)) {
        CustomDataStorePreferences.getInstance().saveData(CustomDataStorePreferences.SP_TOKEN, ggHmsToken!!)
        ggHmsToken
      } else {
        CustomDataStorePreferences.getInstance().saveData(CustomDataStorePreferences.SP_TOKEN, "UnknownTokenHMS")
        "UnknownTokenHMS"
      }
    } else {
      // Other platforms get this value without it being saved to preferences.
      ggToken = "UnknownToken"
    }

    // The await here suspends until the token task finishes and its result is returned, since the
    // listeners above may run later on the main thread; a failed fetch gives "UnknownTokenGMS".
    if(nPlatform.extractPlatform() == "android") {
      // An empty token also falls back to "UnknownTokenGMS". That fallback is returned but not
      // saved here.
      ggToken = runCatching { FirebaseMessaging.getInstance().token.await() }.getOrNull()
        .takeUnless { TextUtils.isEmpty(it) } ?: "UnknownTokenGMS"
    }

    return ggToken
  }
  /*</editor-fold>*/
}
