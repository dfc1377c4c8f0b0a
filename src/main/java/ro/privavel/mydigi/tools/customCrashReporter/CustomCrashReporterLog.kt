/*
 * Helpers that turn sync states and throwables into short strings for crash report keys.
 * logCallable and logThrowableMessage return the text "null" for a null argument, while
 * logThrowable classifies by type.
 */
package ro.privavel.mydigi.tools.customCrashReporter

import android.accounts.AccountsException

import java.io.IOException

import retrofit2.HttpException

import ro.privavel.mydigi.tools.others.CallableStates

open class CustomCrashReporterLog() {

    protected fun logCallable(nValue: CallableStates?): String {
        var nLog = "null"
        nValue?.let {
            nLog = nValue.name + "/" + nValue.ordinal
        }
        return nLog
    }

    /**
     * Joins the full stack trace and the message with -DS-, so a throwable with no message ends in
     * -DS-null.
     */
    protected fun logThrowableMessage(nExceptionMessage: Throwable?): String {
        var nLog = "null"
        nExceptionMessage?.let {
            nLog =
                nExceptionMessage.stackTraceToString() + "-DS-" + nExceptionMessage.message
        }
        return nLog
    }

    /**
     * Checks run in order, so any IOException subclass reports IOException, and null falls through
     * to OtherException.
     */
    protected fun logThrowable(nExceptionMessage: Throwable?): String {
        return if (nExceptionMessage is IOException)
            "IOException"
        else if (nExceptionMessage is HttpException)
            "HttpException"
        else if (nExceptionMessage is AccountsException)
            "AccountsException"
        else
            "OtherException"
    }

}
