package ro.privavel.mydigi.start

import android.app.Activity
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.service.notification.StatusBarNotification
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import ro.privavel.mydigi.data.shared.CustomDataStorePreferences
import ro.privavel.mydigi.hmsDevice
import ro.privavel.mydigi.services.notification.MyFirebaseMessagingService
import ro.privavel.mydigi.services.notification.MyHuaweiMessagingService
import ro.privavel.mydigi.services.notification.pushData
import ro.privavel.mydigi.startProcess
import ro.privavel.mydigi.waitFor
import standin.BackendStandIn
import java.io.File
import java.time.Duration

/**
 * The start command (README): starts the backend stand-in, creates the manifest's content
 * providers and launches the manifest's launcher activity under Robolectric as Android would,
 * follows each screen that the app opens, and for each prints the activity, its title and its
 * visible texts and saves a PNG under target/screens. The device's network is up: each network
 * callback that the app (WorkManager) registers hears of it, so queued work runs. Each
 * notification shown and each push tracking call that the stand-in gets is printed as it comes.
 *
 * Settings (-D): start.returning=true (first run done), start.platform=hms|none (the services
 * the device has), start.failing=/path,... (stand-in paths that answer 503), start.steps=a;b;...
 * with steps "tap:TEXT" (a view with that text or description), "drawer" (the toolbar's drawer
 * toggle), "page:METHOD:JSON" (the portal's page calls the app's bridge), "heal" (the stand-in
 * answers again), "back", "push:fcm|hms:TOPIC:PUSH_ID:OPEN" (the push server hands a data
 * message to the app's FCM or HMS messaging service; an empty PUSH_ID leaves it out),
 * "notification:tap" and "notification:dismiss" (the system sends the last notification's
 * content or delete intent).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    private val mApp = RuntimeEnvironment.getApplication()
    private var mScreen = 0
    private var mCurrent: Activity? = null
    private val mNotifications = mApp.getSystemService(NotificationManager::class.java)
    /**
     * Notifications already printed, so each is printed once.
     */
    private val mShown = mutableSetOf<Notification>()
    private var mLastNotification: StatusBarNotification? = null
    /**
     * Index of the next hit to print; the list is never cleared here.
     */
    private var mTrackingHits = 0
    private val mConnectivity = mApp.getSystemService(ConnectivityManager::class.java)
    /**
     * Callbacks already told of the network.
     */
    private val mHeard = mutableSetOf<ConnectivityManager.NetworkCallback>()

    @Test
    fun start() {
        BackendStandIn.start()

        /** The device's network: up, with internet, validated, as a device's Wi-Fi */
        val mCapabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(mCapabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // The capabilities of validated Wi-Fi, so work queued for a network sees one that is
        // usable.
        listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED, NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED)
            .forEach { shadowOf(mCapabilities).addCapability(it) }
        // Set on the active network; network() relies on it with its !! on getNetworkCapabilities.
        shadowOf(mConnectivity).setNetworkCapabilities(mConnectivity.activeNetwork, mCapabilities)

        startProcess()
        // From here on, only the paths listed in start.failing answer 503.
        BackendStandIn.mFailing.clear()
        System.getProperty("start.failing", "").split(",").filter { it.isNotBlank() }.forEach { BackendStandIn.mFailing.add(it) }
        // hms is the default: without start.platform the device has HMS.
        if (System.getProperty("start.platform", "hms") == "hms") {
            hmsDevice()
        }
        if (System.getProperty("start.returning") == "true") {
            CustomDataStorePreferences.getInstance().saveData(CustomDataStorePreferences.SP_FIRST_RUN, false)
            // The save is not seen at once; launching before it lands would start as a first run.
            waitFor { !CustomDataStorePreferences.mSpFirstRun }
        }

        // The manifest must declare a launcher activity, or this throws.
        launch(mApp.packageManager.getLaunchIntentForPackage(mApp.packageName)!!)
        // Steps are split on ';', trimmed and blanks skipped; each one ends with settle().
        System.getProperty("start.steps", "").split(";").filter { it.isNotBlank() }.forEach { step(it.trim()) }
    }

    /** Starts the activity of an intent and shows what it reaches */
    private fun launch(nIntent: Intent) {
        // The intent must name its component; an implicit intent throws here.
        val mClass = Class.forName(nIntent.component!!.className).asSubclass(Activity::class.java)
        // setup() takes the activity through create, start, resume and visible.
        mCurrent = Robolectric.buildActivity(mClass, nIntent).setup().get()
        settle()
    }

    /** Runs the app until it stands still, following each screen that it opens */
    private fun settle() {
        // Four seconds of wall time per screen. Each round idles the main looper 100 ms of clock
        // time and sleeps 20 ms real time, so background threads can finish.
        val mEnd = System.currentTimeMillis() + 4_000
        while (System.currentTimeMillis() < mEnd) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            network()
            report()
            // A frame, as the screen would draw it: scrolling views (the drawer) move while drawn.
            mCurrent?.window?.decorView?.takeIf { it.width > 0 && it.height > 0 }?.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
            // Reading the next started activity consumes it, so one outside this package is
            // dropped and not followed.
            val mNext = shadowOf(mApp).nextStartedActivity
            if (mNext != null && mNext.component?.packageName == mApp.packageName) {
                // Prints the screen being left before the next one starts.
                show()
                // launch() settles again, so the new screen gets its own four seconds and this
                // loop ends.
                launch(mNext)
                return
            }
        }
        show()
    }

    private fun step(nStep: String) {
        println("\n>> $nStep")
        val mActivity = mCurrent!!
        when {
            nStep.startsWith("tap:") -> {
                val mText = nStep.removePrefix("tap:")
                // A showing dialog is searched first; if it has no match, the activity is
                // searched.
                val mView = (ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
                    ?.let { find(it, mText) } ?: find(mActivity.window.decorView, mText)
                checkNotNull(mView) { "no view shows \"$mText\"" }.performClick()
            }
            nStep == "drawer" -> {
                val mToolbar = findToolbar(mActivity.window.decorView) as ViewGroup
                (0 until mToolbar.childCount).map { mToolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
            }
            nStep.startsWith("page:") -> {
                // What the portal's page does: a call on the bridge that the web view carries
                val (mMethod, mJson) = nStep.removePrefix("page:").split(":", limit = 2).let { it[0] to it.getOrNull(1) }
                // The bridge is registered on the web view under "appDgMobIntegration"; this
                // throws when no web view is on screen.
                val mBridge = shadowOf(findWebView(mActivity.window.decorView)!!).getJavascriptInterface("appDgMobIntegration")
                val mAnswer = if (mJson == null) mBridge.javaClass.getMethod(mMethod).invoke(mBridge)
                else mBridge.javaClass.getMethod(mMethod, String::class.java).invoke(mBridge, mJson)
                println("page <- $mAnswer")
            }
            nStep == "heal" -> BackendStandIn.mFailing.clear()
            nStep == "back" -> mActivity.onBackPressed()
            nStep.startsWith("push:") -> {
                // What the push server does: a data message handed to the platform's messaging service
                val (mPlatform, mTopic, mPushId, mOpen) = nStep.removePrefix("push:").split(":")
                // An empty PUSH_ID becomes null, so push_id is left out.
                val mData = pushData(BackendStandIn.mBaseUrl, mTopic, mPushId.ifEmpty { null }, mOpen)
                if (mPlatform == "hms") {
                    Robolectric.buildService(MyHuaweiMessagingService::class.java).create().get()
                        .onMessageReceived(com.huawei.hms.push.RemoteMessage(mData))
                } else {
                    Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
                        .onMessageReceived(RemoteMessage(mData.apply { putString("from", "/topics/$mTopic") }))
                }
            }
            nStep == "notification:tap" -> {
                // What the system does on a tap: sends the content intent, removes an auto-cancel notification
                val mLast = checkNotNull(mLastNotification) { "no notification shown" }
                mLast.notification.contentIntent.send()
                // Only a notification with FLAG_AUTO_CANCEL is removed on a tap.
                if (mLast.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) mNotifications.cancel(mLast.tag, mLast.id)
            }
            nStep == "notification:dismiss" -> {
                // What the system does when the user swipes it away: removes it, sends the delete intent
                val mLast = checkNotNull(mLastNotification) { "no notification shown" }
                // Removed before the delete intent is sent, in that order, as on a swipe.
                mNotifications.cancel(mLast.tag, mLast.id)
                mLast.notification.deleteIntent?.send()
            }
            else -> error("unknown step $nStep")
        }
        settle()
    }

    /** The system's part: each network callback registered since hears of the network that is up, as on a device */
    private fun network() {
        val mCallbacks = shadowOf(mConnectivity).networkCallbacks
        // Callbacks unregistered since are dropped, so one registered again is told again.
        mHeard.retainAll(mCallbacks)
        // Without an active network, nobody is told yet; they are told on a later round.
        val mNetwork = mConnectivity.activeNetwork ?: return
        (mCallbacks - mHeard).forEach {
            it.onAvailable(mNetwork)
            it.onCapabilitiesChanged(mNetwork, mConnectivity.getNetworkCapabilities(mNetwork)!!)
            it.onBlockedStatusChanged(mNetwork, false)
            mHeard.add(it)
        }
    }

    /** Prints each notification shown and each push tracking call that the stand-in gets, as they come */
    private fun report() {
        // add() is false for a notification already seen, so only new ones print and become the
        // last one.
        mNotifications.activeNotifications.filter { mShown.add(it.notification) }.forEach {
            mLastNotification = it
            val mExtras = it.notification.extras
            println("notification on ${it.notification.channelId}: ${mExtras.getCharSequence(Notification.EXTRA_TITLE)} / ${mExtras.getCharSequence(Notification.EXTRA_TEXT)}")
        }
        while (mTrackingHits < BackendStandIn.mTrackingHits.size) {
            println("backend <- /push-tracking ${BackendStandIn.mTrackingHits[mTrackingHits++]}")
        }
    }

    private fun find(nView: View, nText: String): View? {
        // Only a shown view whose text or content description equals the whole step text matches.
        if (nView.isShown && ((nView as? TextView)?.text?.toString() == nText || nView.contentDescription?.toString() == nText)) {
            // A match that is not clickable hands the click to its nearest clickable ancestor; a
            // root view is returned as it is.
            return if (nView.isClickable || nView.parent !is View) nView else clickable(nView)
        }
        // Depth first: the first match in child order wins.
        if (nView is ViewGroup) (0 until nView.childCount).forEach { i -> find(nView.getChildAt(i), nText)?.let { return it } }
        return null
    }

    private fun clickable(nView: View): View {
        var mView = nView
        while (!mView.isClickable && mView.parent is View) mView = mView.parent as View
        // With no clickable ancestor, the matched view itself is clicked.
        return if (mView.isClickable) mView else nView
    }

    private fun findWebView(nView: View): WebView? {
        if (nView is WebView) return nView
        if (nView is ViewGroup) (0 until nView.childCount).forEach { i -> findWebView(nView.getChildAt(i))?.let { return it } }
        return null
    }

    private fun findToolbar(nView: View): View? {
        if (nView is androidx.appcompat.widget.Toolbar) return nView
        if (nView is ViewGroup) (0 until nView.childCount).forEach { i -> findToolbar(nView.getChildAt(i))?.let { return it } }
        return null
    }

    /** Prints the screen and saves its picture */
    private fun show() {
        val mActivity = mCurrent ?: return
        val mDialog: Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        mScreen++
        println("\n=== Screen $mScreen: ${mActivity.javaClass.name}" + if (mActivity.isFinishing) " (finished)" else "")
        println("title: ${mActivity.title}")
        texts(mActivity.window.decorView, "")
        mDialog?.let {
            println("dialog ${it.javaClass.simpleName}:")
            texts(it.window!!.decorView, "  ")
        }
        // The picture shows the dialog when one is showing, otherwise the activity.
        val mRoot = mDialog?.window?.decorView ?: mActivity.window.decorView
        // A root not yet laid out has no size and gets no picture.
        if (mRoot.width > 0 && mRoot.height > 0) {
            val mBitmap = Bitmap.createBitmap(mRoot.width, mRoot.height, Bitmap.Config.ARGB_8888)
            mRoot.draw(Canvas(mBitmap))
            // The screen counter and class name, as in "3-MainActivity.png".
            val mFile = File("target/screens/$mScreen-${mActivity.javaClass.simpleName}.png")
            mFile.parentFile.mkdirs()
            mFile.outputStream().use { mBitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("picture: ${mFile.path}")
        }
    }

    private fun texts(nView: View, nIndent: String) {
        // Hidden subtrees print nothing.
        if (!nView.isShown) return
        // WebView is a ViewGroup, so its branch must come before the ViewGroup branch, or its URL
        // would not be printed.
        when (nView) {
            is WebView -> println("${nIndent}web view: ${nView.url}")
            is TextView -> nView.text?.toString()?.takeIf { it.isNotBlank() }?.let { println("$nIndent$it") }
            is ViewGroup -> (0 until nView.childCount).forEach { texts(nView.getChildAt(it), nIndent) }
        }
    }
}
