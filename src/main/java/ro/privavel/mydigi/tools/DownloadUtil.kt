/*
 * Hands a WebView download to the system DownloadManager, which fetches the file on its own into
 * the public Downloads folder and shows notifications while it runs and when it completes.
 * getInstance gives out one shared instance, and startDownloadFromWebView builds and queues the
 * request in a single call, then reports the outcome with a toast.
 */
package ro.privavel.mydigi.tools

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import ro.privavel.mydigi.R

class DownloadUtil {

    companion object{
        private var mInstance: DownloadUtil? = null

        /**
         * Creates the instance on the first call; later calls return that same object.
         */
        fun getInstance(): DownloadUtil {
            if (mInstance == null){
                mInstance = DownloadUtil()
            }
            return mInstance ?: synchronized(this){
                mInstance ?: DownloadUtil().also { mInstance = it }
            }
        }
    }


    fun startDownloadFromWebView(nUrl: String,
                                 nUserAgent: String,
                                 nContentDisposition: String,
                                 nMimeType: String,
                                 nActivity: AppCompatActivity){

        try{

            // The name is guessed from the URL, the Content-Disposition header and the MIME type.
            // The regex then strips characters such as # ? * : < > / and quotes, so "a:b?.pdf"
            // becomes "ab.pdf".
            val filename = URLUtil.guessFileName(nUrl, nContentDisposition, nMimeType)
            val correctFileName = filename.replace("[#|?*<\":>+\\[\\]/']".toRegex(), "")

            val request = DownloadManager.Request(Uri.parse(nUrl))
                .setTitle(correctFileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, correctFileName)
                .setMimeType(nMimeType)
                .addRequestHeader("cookie", CookieManager.getInstance().getCookie(nUrl))
                .addRequestHeader("User-Agent", nUserAgent)
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true)

            val downloadManager = nActivity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            downloadManager.enqueue(request)
            Toast.makeText(nActivity, nActivity.getString(R.string.start_download), Toast.LENGTH_SHORT).show()
        }catch (ex: Exception){
            Toast.makeText(nActivity, nActivity.getString(R.string.error_download), Toast.LENGTH_SHORT).show()
        }


    }


}
