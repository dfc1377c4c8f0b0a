package ro.privavel.mydigi.start

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import ro.privavel.mydigi.data.shared.CustomDataStorePreferences
import ro.privavel.mydigi.hmsDevice
import ro.privavel.mydigi.startFirebase
import ro.privavel.mydigi.waitFor
import standin.BackendStandIn
import java.io.File
import java.time.Duration

/**
 * The start command (README): starts the backend stand-in, launches the manifest's launcher
 * activity under Robolectric as Android would, follows each screen that the app opens, and for
 * each prints the activity, its title and its visible texts and saves a PNG under target/screens.
 *
 * Settings (-D): start.returning=true (first run done), start.platform=hms|none (the services
 * the device has), start.failing=/path,... (stand-in paths that answer 503), start.steps=a;b;...
 * with steps "tap:TEXT" (a view with that text or description), "drawer" (the toolbar's drawer
 * toggle), "page:METHOD:JSON" (the portal's page calls the app's bridge), "heal" (the stand-in
 * answers again), "back".
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    private val mApp = RuntimeEnvironment.getApplication()
    private var mScreen = 0
    private var mCurrent: Activity? = null

    @Test
    fun start() {
        BackendStandIn.start()
        startFirebase()
        BackendStandIn.mFailing.clear()
        System.getProperty("start.failing", "").split(",").filter { it.isNotBlank() }.forEach { BackendStandIn.mFailing.add(it) }
        if (System.getProperty("start.platform", "hms") == "hms") {
            hmsDevice()
        }
        if (System.getProperty("start.returning") == "true") {
            CustomDataStorePreferences.getInstance().saveData(CustomDataStorePreferences.SP_FIRST_RUN, false)
            waitFor { !CustomDataStorePreferences.mSpFirstRun }
        }

        launch(mApp.packageManager.getLaunchIntentForPackage(mApp.packageName)!!)
        System.getProperty("start.steps", "").split(";").filter { it.isNotBlank() }.forEach { step(it.trim()) }
    }

    /** Starts the activity of an intent and shows what it reaches */
    private fun launch(nIntent: Intent) {
        val mClass = Class.forName(nIntent.component!!.className).asSubclass(Activity::class.java)
        mCurrent = Robolectric.buildActivity(mClass, nIntent).setup().get()
        settle()
    }

    /** Runs the app until it stands still, following each screen that it opens */
    private fun settle() {
        val mEnd = System.currentTimeMillis() + 4_000
        while (System.currentTimeMillis() < mEnd) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            // A frame, as the screen would draw it: scrolling views (the drawer) move while drawn.
            mCurrent?.window?.decorView?.takeIf { it.width > 0 && it.height > 0 }?.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
            val mNext = shadowOf(mApp).nextStartedActivity
            if (mNext != null && mNext.component?.packageName == mApp.packageName) {
                show()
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
                val mBridge = shadowOf(findWebView(mActivity.window.decorView)!!).getJavascriptInterface("appDgMobIntegration")
                val mAnswer = if (mJson == null) mBridge.javaClass.getMethod(mMethod).invoke(mBridge)
                else mBridge.javaClass.getMethod(mMethod, String::class.java).invoke(mBridge, mJson)
                println("page <- $mAnswer")
            }
            nStep == "heal" -> BackendStandIn.mFailing.clear()
            nStep == "back" -> mActivity.onBackPressed()
            else -> error("unknown step $nStep")
        }
        settle()
    }

    private fun find(nView: View, nText: String): View? {
        if (nView.isShown && ((nView as? TextView)?.text?.toString() == nText || nView.contentDescription?.toString() == nText)) {
            return if (nView.isClickable || nView.parent !is View) nView else clickable(nView)
        }
        if (nView is ViewGroup) (0 until nView.childCount).forEach { i -> find(nView.getChildAt(i), nText)?.let { return it } }
        return null
    }

    private fun clickable(nView: View): View {
        var mView = nView
        while (!mView.isClickable && mView.parent is View) mView = mView.parent as View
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
        val mRoot = mDialog?.window?.decorView ?: mActivity.window.decorView
        if (mRoot.width > 0 && mRoot.height > 0) {
            val mBitmap = Bitmap.createBitmap(mRoot.width, mRoot.height, Bitmap.Config.ARGB_8888)
            mRoot.draw(Canvas(mBitmap))
            val mFile = File("target/screens/$mScreen-${mActivity.javaClass.simpleName}.png")
            mFile.parentFile.mkdirs()
            mFile.outputStream().use { mBitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("picture: ${mFile.path}")
        }
    }

    private fun texts(nView: View, nIndent: String) {
        if (!nView.isShown) return
        when (nView) {
            is WebView -> println("${nIndent}web view: ${nView.url}")
            is TextView -> nView.text?.toString()?.takeIf { it.isNotBlank() }?.let { println("$nIndent$it") }
            is ViewGroup -> (0 until nView.childCount).forEach { texts(nView.getChildAt(it), nIndent) }
        }
    }
}
