/*
 * Connects a WebView to the host screen. Load progress is shown on the given progress indicator,
 * and file input requests are passed to UtilsInterface, which receives the callback and launches
 * the chooser intent. A callback still pending from an earlier request is answered with null
 * first, so the page's previous input gets a reply before a new one is taken. onShowFileChooser
 * always returns true, telling the WebView the request is handled here.
 */
package ro.privavel.mydigi.tools.webClients

import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.google.android.material.progressindicator.LinearProgressIndicator
import ro.privavel.mydigi.tools.interfaces.UtilsInterface

class CustomWebChromeClient(private val mProgressBar: LinearProgressIndicator, private val nInterface: UtilsInterface?) : WebChromeClient() {

    private var mUploadMessage: ValueCallback<Array<Uri>>? = null

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        mProgressBar.setProgress(newProgress, true)
        super.onProgressChanged(view, newProgress)
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {

        if (mUploadMessage != null) {
            mUploadMessage!!.onReceiveValue(null)
            mUploadMessage = null
        }

        mUploadMessage = filePathCallback

        if(filePathCallback != null){
            nInterface?.setUploadMessage(filePathCallback)
        }

        val intent = fileChooserParams?.createIntent()

        if(intent != null){
            nInterface?.launchActivityResult(intent)
            mUploadMessage = null
        }

        return true
    }
}
