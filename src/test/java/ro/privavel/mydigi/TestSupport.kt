package ro.privavel.mydigi

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** Runs the main looper until the condition holds (at most 10 s) */
fun waitFor(nCondition: () -> Boolean) {
    val mEnd = System.currentTimeMillis() + 10_000
    while (!nCondition()) {
        check(System.currentTimeMillis() < mEnd) { "condition not met in time" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** The backend stand-in, answering every call */
fun backend(): String = BackendStandIn.start().also { BackendStandIn.mFailing.clear() }
