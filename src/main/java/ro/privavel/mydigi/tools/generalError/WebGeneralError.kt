package ro.privavel.mydigi.tools.generalError

import android.webkit.WebView

class WebGeneralError(private var nErrorCode : Int, private var nWebView : WebView) {

    init{
        showErrorWebView()
    }

    private fun showErrorWebView(){
        // Codes outside -15 to -1, such as 0 or a positive HTTP status, match no branch and leave
        // the WebView's current content untouched.
        when(nErrorCode){
            //TOO_MANY_REQUESTS
            -15 ->{
                nWebView.loadUrl("file:///android_asset/too_many_req.html")
            }
            //FILE_NOT_FOUND
            -14 ->{
                nWebView.loadUrl("file:///android_asset/file.html")
            }
            //FILE
            -13 ->{
                nWebView.loadUrl("file:///android_asset/generic_file.html")
            }
            //BAD_URL
            -12 ->{
                nWebView.loadUrl("file:///android_asset/malformed_url.html")
            }
            //FAILED_SSL_HANDSHAKE
            -11 ->{
                nWebView.loadUrl("file:///android_asset/ssl_handshake_error.html")
            }
            //UNSUPPORTED_SCHEME
            -10 ->{
                nWebView.loadUrl("file:///android_asset/unsuported_scheme_uri.html")

            }
            //REDIRECT_LOOP
            -9 ->{
                nWebView.loadUrl("file:///android_asset/redirect_loop_error.html")
            }
            //TIMEOUT
            -8 ->{
                nWebView.loadUrl("file:///android_asset/server_timeout.html")
            }
            //IO
            -7 ->{
                nWebView.loadUrl("file:///android_asset/io.html")
            }
            //CONNECT
            -6 ->{
                nWebView.loadUrl("file:///android_asset/no_connection.html")
            }
            //PROXY_AUTHENTICATION
            -5 ->{
                nWebView.loadUrl("file:///android_asset/u_auth_fail_proxy.html")
            }
            //AUTHENTICATION
            -4 ->{
                nWebView.loadUrl("file:///android_asset/u_auth_server_failure.html")
            }
            //UNSUPPORTED_AUTH_SCHEME
            -3 ->{
                nWebView.loadUrl("file:///android_asset/unsuported_scheme_auth.html")
            }
            //HOST_LOOKUP
            -2 ->{
                nWebView.loadUrl("file:///android_asset/host_lookup_failed.html")
            }
            //UNKNOWN
            -1 ->{
                nWebView.loadUrl("file:///android_asset/unknown.html")
            }
        }
    }
}
