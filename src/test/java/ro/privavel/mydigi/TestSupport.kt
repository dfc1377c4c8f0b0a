package ro.privavel.mydigi

import android.app.Service
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** Runs the main looper until the condition holds (at most 30 s) */
fun waitFor(nCondition: () -> Boolean) {
    val mEnd = System.currentTimeMillis() + 30_000
    while (!nCondition()) {
        // Throws IllegalStateException after 30 s, so a condition that never holds fails the test
        // instead of hanging it.
        check(System.currentTimeMillis() < mEnd) { "condition not met in time" }
        shadowOf(Looper.getMainLooper()).idle()
        // The sleep lets background threads move on between looper runs.
        Thread.sleep(10)
    }
}

/**
 * Runs the main looper until the background work that the app started has ended: nothing queued
 * or running on Dispatchers.IO or Default, no OkHttp call under way, nothing ready on the main
 * looper, seen three times in a row (at most 30 s)
 */
fun waitForIdle() {
    // Reads an internal field of kotlinx.coroutines: Default and IO share this scheduler, and its
    // toString is the only state read.
    val mScheduler = Class.forName("kotlinx.coroutines.scheduling.SchedulerCoroutineDispatcher").getDeclaredField("coroutineScheduler")
        .apply { isAccessible = true }.get(Dispatchers.Default)
    var mQuiet = 0
    waitFor {
        // e.g. "Worker States {CPU = 0, blocking = 0, ...}, running workers queues = [], global CPU queue size = 0, ..."
        val mState = mScheduler.toString()
        val mSchedulerIdle = mState.contains("running workers queues = []") &&
            Regex("(CPU|blocking|queue size|tasks|acquired) ?= (\\d+)").findAll(mState).all { it.groupValues[2] == "0" }
        // OkHttp names its call threads starting with "OkHttp http", so any such thread is a call
        // in progress.
        val mCalls = Thread.getAllStackTraces().keys.count { it.name.startsWith("OkHttp http") }
        // Any busy poll resets the count, so work that starts more work is waited for too.
        mQuiet = if (mSchedulerIdle && mCalls == 0 && shadowOf(Looper.getMainLooper()).isIdle) mQuiet + 1 else 0
        mQuiet == 3
    }
}

/** The backend stand-in, answering every call */
fun backend(): String = BackendStandIn.start().also { BackendStandIn.mFailing.clear() }

/**
 * The app's process as Android starts it: named as the package manager names it (Robolectric
 * leaves the app's own process name out; WorkManager runs work in process only in the default
 * process), and the manifest's content providers created before any activity (highest initOrder
 * first), which Robolectric does only when one is first used. Firebase's init provider starts
 * Firebase, androidx.startup's starts WorkManager and the process lifecycle. Firebase's sessions
 * part binds to its own service, which Robolectric hands over only when told, so that comes first.
 */
@Suppress("UNCHECKED_CAST")
fun startProcess() {
    DigiRo.app.applicationInfo.processName = DigiRo.app.packageManager.getApplicationInfo(DigiRo.app.packageName, 0).processName
    val mClass = Class.forName("com.google.firebase.sessions.SessionLifecycleService") as Class<Service>
    val mService = Robolectric.buildService(mClass).create().get()
    shadowOf(DigiRo.app).setComponentNameAndServiceForBindService(ComponentName(DigiRo.app, mClass), mService.onBind(Intent()))
    DigiRo.app.packageManager.getPackageInfo(DigiRo.app.packageName, PackageManager.GET_PROVIDERS).providers
        .sortedByDescending { it.initOrder }
        .forEach { Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it) }
}

/** A device with HMS Core installed: the app detects the HMS platform */
fun hmsDevice() = shadowOf(DigiRo.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.huawei.hwid" })
