package ro.privavel.mydigi.services.notification

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import ro.privavel.mydigi.DigiRo
import ro.privavel.mydigi.backend
import ro.privavel.mydigi.data.shared.CustomDataStorePreferences
import ro.privavel.mydigi.services.SingletonHolder
import ro.privavel.mydigi.waitFor
import standin.BackendStandIn

/** Push tests: a fresh NotificationService, a test WorkManager, the backend stand-in and a saved token */
fun pushSetUp(): String {
    // NotificationService's companion keeps its instance in SingletonHolder's private field
    // "mInstance". Clearing it gives each test a new service. Renaming that field only fails at
    // run time.
    val mField = SingletonHolder::class.java.getDeclaredField("mInstance")
    mField.isAccessible = true
    mField.set(NotificationService, null)
    // SynchronousExecutor runs work on the calling thread as soon as its constraints are met.
    WorkManagerTestInitHelper.initializeTestWorkManager(
        DigiRo.app, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
    )
    // A known token, so tracking hits carry device_id "token-test"; no saved topics until the app
    // saves some.
    CustomDataStorePreferences.mSpToken = "token-test"
    CustomDataStorePreferences.mSpTopics = ""
    // Cleared so trackingHit reads this test's hits first.
    BackendStandIn.mTrackingHits.clear()
    return backend()
}

/** A data message as the push server sends it, with the stand-in's tracking URL */
fun pushData(nBase: String, nTopic: String, nPushId: String?, nOpen: String = ""): Bundle = Bundle().apply {
    putString("topic", nTopic)
    putString("title", "Factura noua")
    putString("body", "Factura ta este disponibila")
    putString("url", nBase + "portal/invoices")
    putString("open", nOpen)
    putString("ws_track_url", nBase + "push-tracking")
    // A null id leaves the key out, not empty.
    nPushId?.let { putString("push_id", it) }
}

fun notificationManager(): NotificationManager =
    DigiRo.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

/** Lets the queued tracking work of that name run, as once a network is there */
fun runTracking(nName: String): WorkInfo {
    // Throws if no work of that name was queued yet, or if more than one was.
    val mInfo = WorkManager.getInstance(DigiRo.app).getWorkInfosForUniqueWork(nName).get().single()
    // The network constraint is what holds it back.
    WorkManagerTestInitHelper.getTestDriver(DigiRo.app)!!.setAllConstraintsMet(mInfo.id)
    return mInfo
}

/** The tracking call's query parameters, once the stand-in has it */
fun trackingHit(): Map<String, String> {
    waitFor { BackendStandIn.mTrackingHits.isNotEmpty() }
    // Values are not URL-decoded. "push_id=101&received=1" gives {push_id=101, received=1}; a part
    // without "=" maps to itself.
    return BackendStandIn.mTrackingHits.removeAt(0).split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
}
