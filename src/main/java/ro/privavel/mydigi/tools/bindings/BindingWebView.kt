/*
 * Binding adapter that sets up a WebView with JavaScript, DOM storage and a JavaScript bridge,
 * loads the given URL, and handles downloads the page starts. CustomWebViewClient receives page
 * navigation, and CustomWebChromeClient gets the loading bar and utils interface. MyJSI exposes
 * the activity and utils interface to page scripts. Downloads go straight to DownloadUtil on
 * Android 13 and above, and on older versions only once the storage write permission is granted.
 */
package ro.privavel.mydigi.tools.bindings

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.google.android.material.progressindicator.LinearProgressIndicator

import ro.privavel.mydigi.tools.DownloadUtil
import ro.privavel.mydigi.tools.constants.GeneralConstants
import ro.privavel.mydigi.tools.interfaces.UtilsInterface
import ro.privavel.mydigi.tools.jsi.MyJSI
import ro.privavel.mydigi.tools.webClients.CustomWebChromeClient
import ro.privavel.mydigi.tools.webClients.CustomWebViewClient

@BindingAdapter("setActivity", "setUtilInterface", "setLoadingBar", "setUrlString")
fun setWebView(nWebView: WebView, nActivity: AppCompatActivity?, nUtilInterface: UtilsInterface?, nLoadingBar: LinearProgressIndicator?, nUrlString: String?) {
    // All four values must be non-null. Otherwise the WebView is left unconfigured and nothing is
    // loaded.
    nActivity?.let {
        nUtilInterface?.let {
            nLoadingBar?.let {
                nUrlString?.let {
                    nWebView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
                    nWebView.settings.loadsImagesAutomatically = true
                    nWebView.settings.userAgentString = "Android/MyDigi/2.1.37"
                    nWebView.settings.defaultTextEncodingName = "utf-8"
                    nWebView.settings.cacheMode = WebSettings.LOAD_DEFAULT
                    nWebView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                    nWebView.settings.useWideViewPort = true
                    nWebView.settings.domStorageEnabled = true
                    // With file access off and content access on, file URLs are refused while
                    // content URIs from providers can still load.
                    nWebView.settings.allowFileAccess = false
                    nWebView.settings.javaScriptCanOpenWindowsAutomatically = true
                    nWebView.settings.allowContentAccess = true
                    nWebView.settings.javaScriptEnabled = true
                    nWebView.webViewClient = CustomWebViewClient()
                    nWebView.webChromeClient = CustomWebChromeClient(nLoadingBar, nUtilInterface)
                    // The bridge is registered before loadUrl, so the page being loaded sees the
                    // object named appDgMobIntegration. Interfaces added later appear only after
                    // the next page load.
                    nWebView.addJavascriptInterface(MyJSI(nActivity, nUtilInterface), "appDgMobIntegration")
                    nWebView.loadUrl(nUrlString)

                    // loadUrl returns before the page loads, so this listener is in place before
                    // the page can start a download.
                    nWebView.setDownloadListener { url, userAgent, contentDisposition, mimeType, _ ->
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                            // Each nullable argument is forced with !!, so a null url, user agent,
                            // disposition or MIME type throws a NullPointerException.
                            DownloadUtil.getInstance().startDownloadFromWebView(url!!, userAgent!!, contentDisposition!!, mimeType!!, nActivity)
                        } else {
                            if (ContextCompat.checkSelfPermission(nActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                // When permission is missing, only the request is made here and
                                // this download is not started. The result goes to the activity
                                // under the REQUEST_STORAGE_PERMISION code.
                                ActivityCompat.requestPermissions(nActivity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), GeneralConstants.REQUEST_STORAGE_PERMISION)
                            } else {
                                DownloadUtil.getInstance().startDownloadFromWebView(url!!, userAgent!!, contentDisposition!!, mimeType!!, nActivity)
                            }
                        }
                    }
                }
            }
        }
    }
}
