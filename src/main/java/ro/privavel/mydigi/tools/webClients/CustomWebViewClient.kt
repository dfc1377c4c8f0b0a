package ro.privavel.mydigi.tools.webClients

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import ro.privavel.mydigi.tools.generalError.WebGeneralError

/** Pages open inside the app's WebView; a page that fails to load shows the matching error page */
class CustomWebViewClient : WebViewClient() {

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        // Sub-resource failures such as images or scripts are ignored; only the page's own failure
        // goes to WebGeneralError with its code.
        if (request.isForMainFrame) WebGeneralError(error.errorCode, view)
    }
}
