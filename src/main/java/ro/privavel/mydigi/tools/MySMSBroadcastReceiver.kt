/*
 * Receives SMS Retriever broadcasts, pulls a six-digit code out of a retrieved message and hands
 * it to the main screen. onReceive filters by action and reads the status from the extras. On
 * success it passes the message text through getOTPCode to MainActivity.set2FaSmsCode, but only
 * when the app's current activity is a MainActivity.
 */
package ro.privavel.mydigi.tools

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.util.Log
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Pattern
import ro.privavel.mydigi.DigiRo
import ro.privavel.mydigi.ui.main.MainActivity

class MySMSBroadcastReceiver: BroadcastReceiver() {

    companion object {
        private const val TAG = "OtpReceiverTest"
    }

    override fun onReceive(nContext: Context?, nIntent: Intent) {

        if(SmsRetriever.SMS_RETRIEVED_ACTION == nIntent.action){

            val extras = nIntent.extras

            if(extras != null) {

                // From Android 14 the typed getParcelable is used. Older versions use the
                // deprecated untyped call and a safe cast, so a missing or foreign value gives a
                // null status and nothing happens.
                val status: Status? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    extras.getParcelable(SmsRetriever.EXTRA_STATUS, Status::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    extras.getParcelable<Parcelable>(SmsRetriever.EXTRA_STATUS) as? Status
                }

                when (status?.statusCode) {
                    CommonStatusCodes.SUCCESS -> {

                        // Get SMS message contents
                        val nIntentSms = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE)
                        if(nIntentSms != null) {
                            val otpCode = getOTPCode(nIntentSms)
                            (DigiRo.app.mCurrentActivity as? MainActivity)?.set2FaSmsCode(otpCode)
                        }
                    }
                    // A timeout, like any other status, is ignored.
                    CommonStatusCodes.TIMEOUT -> {
                    }
                }
            }
        }
    }

    private fun getOTPCode(nString: String): String {

        var otp = ""

        // The empty alternative lets a match start anywhere, so the first run of six consecutive
        // digits is taken. For example, "Code 1234567" yields "123456".
        val pattern = Pattern.compile("(|^)\\d{6}")
        val matcher = pattern.matcher(nString)
        if (matcher.find()) {
            otp = matcher.group(0)
            Log.i(TAG, "Final OTP extracted")
        } else {
            Log.e(TAG, "Failed to extract the OTP")
        }

        // With no match, the returned string stays empty and is still passed to set2FaSmsCode.
        return otp
    }
}
