/*
 * A WebView subclass that shows the site inside MainScreen; every constructor casts its Context to
 * that activity. Construction runs initWebview, which hides the action bar, applies settings, and
 * registers the JavaScript bridge and download handling. It then installs a chrome client that
 * drives the loading bars and the one-time reveal of the main layout on first load. It also
 * installs a view client that sends foreign hosts to other apps, replaces failed loads with
 * bundled asset pages, cancels SSL failures with a dialog and answers every .css request from a
 * local asset. Touch events go first to a gesture detector whose vertical flings hide or show the
 * action bar. Only the single-argument constructor sets up cookie acceptance.
 */
package ro.privavel.mydigi.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringBufferInputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

import okhttp3.Response;

import ro.privavel.mydigi.R;
import ro.privavel.mydigi.Singleton;
import ro.privavel.mydigi.activities.MainScreen;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewDigi extends WebView {
    /**
     * The hosting activity; any other Context type makes construction throw ClassCastException.
     */
    private MainScreen mainScreen;
    private GestureDetector gestureDetector;

    /**
     * Optional callback told of each page start; when it is null, nobody is notified.
     */
    private onPageStartedListener onPageStartedListner;


    public void setOnPageStartedListner(onPageStartedListener onPageStartedListner) {
        this.onPageStartedListner = onPageStartedListner;
    }

    /**
     * Only this constructor configures cookies. Below API 21 a CookieSyncManager must exist and be
     * syncing before cookies are used, and onPageFinished depends on it. From API 21, third-party
     * cookies are also accepted for this view. Views inflated through the other two constructors
     * skip all of this.
     */
    public WebViewDigi(Context context) {
        super(context);
        mainScreen = (MainScreen) context;
        initWebview();

        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(mainScreen);
            CookieSyncManager.getInstance().startSync();
        }

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.setAcceptThirdPartyCookies(this, true);
        }
    }

    public WebViewDigi(Context context, AttributeSet attr) {
        super(context, attr);
        mainScreen = (MainScreen) context;
        initWebview();
    }

    public WebViewDigi(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        mainScreen = (MainScreen) context;
        initWebview();
    }

    /**
     * The user agent set here matches the one OKRequest puts on its requests, so the server sees
     * the same string from both paths.
     */
    private void initWebViewSettings() {
        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        getSettings().setLoadsImagesAutomatically(true);
        getSettings().setUserAgentString("Android/MyDigi/2.1.15");
        getSettings().setDefaultTextEncodingName("utf-8");
        getSettings().setAppCacheEnabled(true);
        getSettings().setAppCacheMaxSize(1);
        getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        getSettings().setUseWideViewPort(true);
        getSettings().setAllowUniversalAccessFromFileURLs(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setAllowFileAccess(false);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getSettings().setAllowContentAccess(false);
        getSettings().setSavePassword(false);
        getSettings().setSaveFormData(false);
        getSettings().setJavaScriptEnabled(true);
        // Exposes MyDigiJSI to page scripts as window.appDgMobIntegration; page scripts can reach
        // it only because JavaScript is enabled just above.
        addJavascriptInterface(new MyDigiJSI(mainScreen), "appDgMobIntegration");

        // The check is strictly greater than 21, so API 21 itself keeps the WebView's default
        // mixed-content mode.
        if (android.os.Build.VERSION.SDK_INT > 21) {
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Offscreen pre-raster is turned on only from API 24 upward.
        if (android.os.Build.VERSION.SDK_INT > 23) {

            getSettings().setOffscreenPreRaster(true);
        }

        // On API 23 and later, when storage write permission is missing, a permission request is
        // raised. The download closure is handed to MainScreen through setPermissionResult, so it
        // runs only when MainScreen invokes it later. With permission granted, or on older APIs,
        // the download starts at once.
        setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            if (Build.VERSION.SDK_INT >= 23 ) { //Marshmallow+
                if (ContextCompat.checkSelfPermission(mainScreen , Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(mainScreen , new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 341);
                    mainScreen.setPermissionResult(() -> downloadLogic(url, userAgent, contentDisposition, mimeType, contentLength));
                } else {
                    //Code for download

                    downloadLogic(url, userAgent, contentDisposition, mimeType, contentLength);
                }
            } else { //Pre Marshmallow
                downloadLogic(url, userAgent, contentDisposition, mimeType, contentLength);
            }
        });
    }

    /**
     * Order matters: settings and the JavaScript bridge are applied before the clients are
     * attached, and the gesture detector is set during construction so onTouchEvent has one.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initWebview() {
        if (mainScreen.getSupportActionBar() != null) {
            mainScreen.getSupportActionBar().hide();
        }

        initWebViewSettings();

        setGestureDetector(new GestureDetector(mainScreen, new CustomGestureDetector()));

        setWebChromeClient(new WebChromeClient() {

            // While mainScreen.firstLoad is true, the full-screen initial bar is used and the
            // drawer stays locked closed; afterwards the in-page bar is used. For example,
            // progress 40 reveals a hidden bar and shows 40. Progress 100 hides the bar. On the
            // first load it also swaps the logo for the main layout, unlocks the drawer, shows the
            // action bar and clears firstLoad, so this happens once.
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Any failure, such as a missing view or a null action bar, is logged and
                // swallowed so a progress tick cannot crash the activity.
                try {
                    ProgressBar bar;

                    if (mainScreen.firstLoad) {
                        bar = (ProgressBar) mainScreen.findViewById(R.id.initialLoadingPB);
                        DrawerLayout dl = (DrawerLayout) mainScreen.findViewById(R.id.drawer_layout);
                        dl.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    } else {
                        bar = (ProgressBar) mainScreen.findViewById(R.id.webLoadingPB);
                    }

                    if (progress < 100 && bar.getVisibility() == ProgressBar.INVISIBLE) {
                        bar.setVisibility(ProgressBar.VISIBLE);
                    }

                    bar.setProgress(progress);

                    if (progress == 100) {
                        bar.setVisibility(ProgressBar.INVISIBLE);
                        if (mainScreen.firstLoad) {
                            mainScreen.findViewById(R.id.main_layout).setVisibility(View.VISIBLE);
                            mainScreen.findViewById(R.id.logo_layout).setVisibility(View.GONE);
                            DrawerLayout dl = (DrawerLayout) mainScreen.findViewById(R.id.drawer_layout);
                            dl.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                            mainScreen.getSupportActionBar().show();
                            mainScreen.firstLoad = false;

                            // From API 21 the translucent status flag is cleared and the status
                            // bar is painted colorPrimaryDark.
                            if (Build.VERSION.SDK_INT >= 21) {
                                Window win = mainScreen.getWindow();
                                win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                win.setStatusBarColor(ContextCompat.getColor(mainScreen, R.color.colorPrimaryDark));
                            }
                        }
                    }
                } catch (Exception ex) {
                    Log.e("Progress Error", Log.getStackTraceString(ex));
                }

            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Forwards page console output to logcat with its source and line; returning true
                // marks the message as handled.
                String message = consoleMessage.message();
                int line = consoleMessage.lineNumber();
                String source = consoleMessage.sourceId();

                Log.d("MyApplication", message + " -- From line "
                        + line + " of "
                        + source);
                return true;
            }
        });

        setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Every code except ERROR_UNKNOWN replaces the page with a bundled error page
                // through showError, shows the action bar and hides the recycler view.
                if (errorCode != WebViewClient.ERROR_UNKNOWN) {
                    showError(view, errorCode);
                    view.copyBackForwardList();
                    if (mainScreen.getSupportActionBar() != null) {
                        mainScreen.getSupportActionBar().show();
                    }
                    mainScreen.findViewById(R.id.recyclerView).setVisibility(View.GONE);
                    super.onReceivedError(view, errorCode,description, failingUrl);
                }            }

            @Override
            @TargetApi(android.os.Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                int sdkVersion = Build.VERSION.SDK_INT;
                super.onReceivedError(view, req, rerr);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The bridge serves only the app's own https pages: any other page opens outside this WebView
                Uri uri = Uri.parse(url);
                // The allowed host is re-read on every navigation from the BASE_URL preference,
                // with a built-in default. A same-host page over http, or a page on a sibling
                // subdomain, fails this check and is handed off.
                if ("https".equals(uri.getScheme()) && uri.getHost() != null
                        && uri.getHost().equals(Uri.parse(Singleton.getInstance().getFromShPrefStrDefault("BASE_URL", "https://www.digi.ro/")).getHost())) {
                    return false;
                }
                try {
                    // With no app able to handle the URI, the exception is logged. The navigation
                    // is still consumed by returning true, so the view stays on its current page.
                    mainScreen.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception ex) {
                    Log.e("Open Error", Log.getStackTraceString(ex));
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The listener hears of the new URL before the default handling runs.
                if (onPageStartedListner != null) {
                    onPageStartedListner.pageStarted(url);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mainScreen);
                view.loadUrl("file:///android_asset/e_ssl_general_error.html");

                builder.setTitle("Eroare SSL");
                builder.setMessage(createErrorMessage(error));
                builder.setPositiveButton("Ok", (dialog, which) -> dialog.dismiss());
                AlertDialog dialog = builder.create();
                dialog.show();
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Cookies are persisted after each page. Below API 21 this uses
                // CookieSyncManager.getInstance, which throws IllegalStateException unless
                // createInstance ran, as only the single-argument constructor does.
                if (Build.VERSION.SDK_INT >= 21) {
                    CookieManager.getInstance().flush();
                } else {
                    CookieSyncManager.getInstance().sync();
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Called off the UI thread for every resource. Any URL containing ".css" anywhere,
                // even only in its query, is answered with the local style.css asset instead of
                // the network copy.
                if (url.contains(".css")) {
                    return getCssWebResourceResponseFromAsset();
                }
                return super.shouldInterceptRequest(view, url);
            }

            // Return the response from a string containing CSS
            private WebResourceResponse getCssResourceResponseFromString() {
                // StringBufferInputStream keeps only the low byte of each char, so this string
                // must stay ASCII.
                return getUtf8EncodedCssWebResourceResponse(new StringBufferInputStream(
                        "body { background-color: #000000; }"));
            }

            // Return the response from an asset containing CSS
            private WebResourceResponse getCssWebResourceResponseFromAsset() {
                // If style.css cannot be opened, null lets the original request go to the network.
                try {
                    return getUtf8EncodedCssWebResourceResponse(
                            mainScreen.getAssets().open("style.css"));
                } catch (IOException e) {

                }
                return null;
            }

            // Return the response from a raw resource containing CSS
            private WebResourceResponse getCssWebResourceResponseFromRawResource() {
                // Same as the asset variant, but reads the raw resource R.raw.styles instead.
                return getUtf8EncodedCssWebResourceResponse(getResources()
                        .openRawResource(R.raw.styles));
            }

            private WebResourceResponse getUtf8EncodedCssWebResourceResponse(InputStream data) {
                // The response declares UTF-8 whatever the stream's real encoding is.
                return new WebResourceResponse("text/css", "UTF-8", data);
            }
        });
    }

    /**
     * Hands the file to the system DownloadManager with the WebView's cookies for the URL and the
     * page's user agent, so the download is fetched in the same session. The file name is guessed
     * from the URL, Content-Disposition and MIME type. Any exception shows a failure toast
     * instead, including the IllegalArgumentException the Request constructor throws for
     * non-http(s) URIs.
     */
    private void downloadLogic(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setMimeType(mimeType);
            String cookies = CookieManager.getInstance().getCookie(url);
            request.addRequestHeader("cookie", cookies);
            request.addRequestHeader("User-Agent", userAgent);
            request.setDescription(mainScreen.getString(R.string.downloading));
            String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
            // The title uses the guessed name before the stripping below.
            request.setTitle(fileName);
            request.allowScanningByMediaScanner();

            // strip all whitespace from the file name
            fileName = fileName.replaceAll("\\s+","");

            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            // Removes # | ? * < " : > + [ ] / and '; for example, a guessed "My Report?.pdf"
            // becomes "MyReport?.pdf" after the whitespace pass, then "MyReport.pdf".
            fileName = fileName.replaceAll("[#|?*<\":>+\\[\\]/']","");
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            DownloadManager dm = (DownloadManager) mainScreen.getSystemService(Context.DOWNLOAD_SERVICE);
            // getSystemService can return null; then nothing is queued and no toast appears.
            if (dm != null) {
                dm.enqueue(request);
                Toast.makeText(mainScreen, R.string.downloading_file, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(mainScreen, R.string.downloading_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts from the intro text and appends the reason for the primary error plus one certificate
     * detail. Not-yet-valid adds the not-before time and expired adds the not-after time, both as
     * year/month/day and 24-hour time. A host mismatch adds the subject common name, and an
     * untrusted certificate adds the issuer's distinguished name. Any other error, date-invalid
     * for example, gets only the unknown-error text.
     */
    private String createErrorMessage(SslError e) {
        SslCertificate cert = e.getCertificate();
        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        StringBuilder errorMessage = new StringBuilder()
                .append(mainScreen.getString(R.string.SSL_ERROR_INTRO));

        switch (e.getPrimaryError()) {
            case SslError.SSL_NOTYETVALID:
                errorMessage.append(mainScreen.getString(R.string.SSL_NOTYETVALID))
                        .append(dateFormat.format(cert.getValidNotBeforeDate()));
                break;
            case SslError.SSL_EXPIRED:
                errorMessage.append(mainScreen.getString(R.string.SSL_EXPIRED))
                        .append(dateFormat.format(cert.getValidNotAfterDate()));
                break;
            case SslError.SSL_IDMISMATCH:
                errorMessage.append(mainScreen.getString(R.string.SSL_IDMISMATCH))
                        .append(cert.getIssuedTo().getCName());
                break;
            case SslError.SSL_UNTRUSTED:
                errorMessage.append(mainScreen.getString(R.string.SSL_UNTRUSTED))
                        .append(cert.getIssuedBy().getDName());
                break;
            default:
                errorMessage.append(mainScreen.getString(R.string.UNKNOWN_ERROR));
                break;
        }

        return errorMessage.toString();
    }

    /**
     * Reacts only to single-finger flings on non-asset pages when an action bar exists. For
     * example, a fling from y 300 to y 250 travels 50 up, which is more than 20, so the bar hides.
     * The reverse direction shows the bar, and a move of 20 or less does nothing. The listener
     * always returns false, so the WebView still scrolls.
     */
    private class CustomGestureDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (mainScreen.getSupportActionBar() != null && !getUrl().contains("file:///android_asset/") && e1 != null && e2 != null) {
                if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) {
                    return false;
                } else {
                    try {
                        if (e1.getY() - e2.getY() > 20) {
                            mainScreen.getSupportActionBar().hide();
                            invalidate();
                        } else if (e2.getY() - e1.getY() > 20) {
                            mainScreen.getSupportActionBar().show();
                            invalidate();
                        }
                    } catch (Exception ex) {
                        invalidate();
                    }
                }
            }
            return false;
        }
    }

    /**
     * Maps each legacy WebViewClient code from -1 to -15 to a bundled asset page; any other code
     * leaves the current content as it is.
     */
    private void showError(WebView view, int errorCode) {
        if (errorCode == -4) {
            // ERROR_AUTHENTICATION
            view.loadUrl("file:///android_asset/u_auth_server_failure.html");
        } else if (errorCode == -8) {
            // ERROR_TIMEOUT
            view.loadUrl("file:///android_asset/server_timeout.html");
        } else if (errorCode == -15) {
            // ERROR_TOO_MANY_REQUESTS
            view.loadUrl("file:///android_asset/too_many_req.html");
        } else if (errorCode == -1) {
            // ERROR_UNKNOWN
            view.loadUrl("file:///android_asset/unknown.html");
        } else if (errorCode == -12) {
            // ERROR_BAD_URL
            view.loadUrl("file:///android_asset/malformed_url.html");
        } else if (errorCode == -6) {
            // ERROR_CONNECT
            view.loadUrl("file:///android_asset/no_connection.html");
        } else if (errorCode == -11) {
            // ERROR_FAILED_SSL_HANDSHAKE
            view.loadUrl("file:///android_asset/ssl_handshake_error.html");
        } else if (errorCode == -2) {
            // ERROR_HOST_LOOKUP
            view.loadUrl("file:///android_asset/host_lookup_failed.html");
        } else if (errorCode == -5) {
            // ERROR_PROXY_AUTHENTICATION
            view.loadUrl("file:///android_asset/u_auth_fail_proxy.html");
        } else if (errorCode == -9) {
            // ERROR_REDIRECT_LOOP
            view.loadUrl("file:///android_asset/redirect_loop_error.html");
        } else if (errorCode == -3) {
            // ERROR_UNSUPPORTED_AUTH_SCHEME
            view.loadUrl("file:///android_asset/unsuported_scheme_auth.html");
        } else if (errorCode == -10) {
            // ERROR_UNSUPPORTED_SCHEME
            view.loadUrl("file:///android_asset/unsuported_scheme_uri.html");
        } else if (errorCode == -13) {
            // FILE_ERROR
            view.loadUrl("file:///android_asset/generic_file.html");
        } else if (errorCode == -14) {
            // FILE_NOT_FOUND
            view.loadUrl("file:///android_asset/file.html");
        } else if (errorCode == -7) {
            // ERROR_IO
            view.loadUrl("file:///android_asset/io.html");
        }
    }

    /**
     * Fetches the URL through OKRequest and wraps the body stream. The content-encoding header,
     * defaulting to "utf-8", is passed as the charset, and the MIME type is left null. Any failure
     * returns null, which WebView treats as "load normally" when returned from
     * shouldInterceptRequest.
     */
    private WebResourceResponse getNewResponse(String url) {
        try {
            Response res = OKRequest.getInst().okWVResponse(url, null);
            WebResourceResponse webResponse = new WebResourceResponse(null,
                    res.header("content-encoding", "utf-8"), res.body().byteStream());
            return webResponse;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Replaces every non-word character, and underscores, with "_"; for example, "a b-c" becomes
     * "a_b_c".
     */
    private String replaceNonAlphaCharacters(String s) {
        return s.replaceAll("[\\W]|_", "_");
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // WebView's own handling runs only when the detector reports the event as unconsumed.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    /**
     * Deletes both session and persistent cookies.
     */
    public static void clearCookies(Context context)
    {
        // From API 22, removal runs asynchronously with no callback and is then flushed to
        // storage. Older APIs use the synchronous deprecated calls inside a CookieSyncManager
        // session, created here if none exists yet.
        if (Build.VERSION.SDK_INT >= 22) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }

    /**
     * Returns a short Romanian suffix for four network error codes; any other code gives an empty
     * string, so appending it changes nothing.
     */
    private String returnExtraErrorToast(int errorCode) {
        switch (errorCode) {
            case -11: { // SSL_ERROR
                return ": Eroare SSL";
            }
            case -8: { //ERROR_TIMEOUT
                return ": Eroare Timeout";
            }
            case -6: { //ERROR_CONNECT
                return ": Eroare de conexiune";
            }
            case -2: { //ERROR_HOST_LOOKUP
                return ": Verifica\u021bi conexiunea la internet";
            }
            default: {
                return "";
            }
        }
    }

    /**
     * Receives the URL passed to onPageStarted, before WebView's default handling.
     */
    public interface onPageStartedListener {
        void pageStarted(String actualUrl);
    }
}
