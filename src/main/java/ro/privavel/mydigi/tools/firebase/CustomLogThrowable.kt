/*
 * Formats a possibly null Throwable for logging, as a full stack trace, as its message, or as a
 * short category name.
 */
package ro.privavel.mydigi.tools.firebase

import android.accounts.AccountsException

import java.io.IOException

import retrofit2.HttpException

class CustomLogThrowable {
    internal fun logThrowableMessage1(nExceptionMessage : Throwable?) : String {
        return nExceptionMessage?.stackTraceToString() ?: "null"
    }
    internal fun logThrowableMessage2(nExceptionMessage : Throwable?) : String {
        // A null throwable and a null message both come out as the text "null" through toString().
        return nExceptionMessage?.message.toString() ?: "null"
    }
    /**
     * Only uncategorized errors carry their stack trace here; a null throwable gives "none".
     */
    internal fun logThrowable(nExceptionMessage : Throwable?) : String{
        return if(nExceptionMessage != null){
            when(nExceptionMessage){
                is IOException -> {"IOException"}
                is HttpException -> {"HttpException"}
                is AccountsException -> {"AccountsException"}
                else -> {"OtherException : ${nExceptionMessage.stackTraceToString()}"}
            }
        } else {
            "none"
        }
    }
}
