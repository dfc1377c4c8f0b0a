/*
 * Tests the consent screens of a first run. setUp starts the process, picks the GMS platform, and
 * marks the first run with all three consents on through the static preference fields. intro() and
 * details() open each screen with the onboarding type. Each test taps accept or save, checks that
 * MainActivity was started in a cleared task, and waits for the first run and the consents to be
 * saved. The last tests then change the fields in memory and reload them, or open the splash
 * screen, so the checks show what was persisted rather than what is held in memory.
 */
package ro.privavel.mydigi.ui.gdpr

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ro.privavel.mydigi.DigiRo
import ro.privavel.mydigi.R
import ro.privavel.mydigi.data.shared.CustomDataStorePreferences
import ro.privavel.mydigi.tools.constants.GeneralConstants
import ro.privavel.mydigi.ui.gdpr.details.GdprDetailsActivity
import ro.privavel.mydigi.ui.gdpr.intro.GdprIntroActivity
import ro.privavel.mydigi.ui.main.MainActivity
import ro.privavel.mydigi.backend
import ro.privavel.mydigi.hmsDevice
import ro.privavel.mydigi.startProcess
import ro.privavel.mydigi.ui.splash.SplashActivity
import ro.privavel.mydigi.waitFor
import ro.privavel.mydigi.waitForIdle

@RunWith(RobolectricTestRunner::class)
class GdprActivitiesTest {

    /**
     * Template intent; each helper copies it with Intent(mOnboarding) before setClass, so this
     * shared one never gets a component.
     */
    private val mOnboarding = Intent().putExtra(GeneralConstants.INTENT_KEY_GDPR_TYPE, GeneralConstants.GDPR_ONBOARDING)

    @Before
    fun setUp() {
        startProcess()
        CustomDataStorePreferences.mSpPlatform = GeneralConstants.SERVICE_GMS
        // First run true and all consents true are every test's starting state, set directly on
        // the fields without saveData.
        CustomDataStorePreferences.mSpFirstRun = true
        CustomDataStorePreferences.mSpAnalytics = true
        CustomDataStorePreferences.mSpCrashlytics = true
        CustomDataStorePreferences.mSpPerformance = true
    }

    /** The app's background work that a test started ends with it */
    @After
    fun tearDown() = waitForIdle()

    private fun intro() = Robolectric.buildActivity(GdprIntroActivity::class.java, Intent(mOnboarding)
        .setClass(DigiRo.app, GdprIntroActivity::class.java)).setup().get()

    private fun details() = Robolectric.buildActivity(GdprDetailsActivity::class.java, Intent(mOnboarding)
        .setClass(DigiRo.app, GdprDetailsActivity::class.java)).setup().get()

    /**
     * Taps, then waits for idle so the started activity and the saved values can be checked.
     */
    private fun View.tap() {
        performClick()
        waitForIdle()
    }

    /** The main screen was opened as a new task and the first run is saved as done */
    private fun assertWentToMain(nNext: Intent) {
        assertEquals(MainActivity::class.java.name, nNext.component?.className)
        // FLAG_ACTIVITY_CLEAR_TASK must be among the flags; other flags may also be set.
        assertTrue(nNext.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // The first run is saved as done in the background, so the check polls.
        waitFor { !CustomDataStorePreferences.mSpFirstRun }
    }

    @Test
    fun theIntroGoesOnToTheDetails() {
        val mActivity = intro()

        mActivity.findViewById<View>(R.id.main_privacy_dialog_modific).tap()

        val mNext = shadowOf(mActivity).nextStartedActivity
        assertEquals(GdprDetailsActivity::class.java.name, mNext.component?.className)
        assertEquals(GeneralConstants.GDPR_ONBOARDING, mNext.getStringExtra(GeneralConstants.INTENT_KEY_GDPR_TYPE))
    }

    @Test
    fun theIntroAcceptGoesToTheMainScreenWithTheDefaultConsent() {
        // Analytics is saved off first, so the accept can be seen to turn it back on.
        CustomDataStorePreferences.getInstance().saveData(CustomDataStorePreferences.SP_ANALYTICS, false)
        waitFor { !CustomDataStorePreferences.mSpAnalytics }
        val mActivity = intro()

        mActivity.findViewById<View>(R.id.main_privacy_dialog_accept).tap()

        assertWentToMain(shadowOf(mActivity).nextStartedActivity)
        assertTrue(mActivity.isFinishing)
        waitForIdle()
        assertTrue(CustomDataStorePreferences.mSpAnalytics)
        assertTrue(CustomDataStorePreferences.mSpCrashlytics && CustomDataStorePreferences.mSpPerformance)
    }

    @Test
    fun theIntroOnHmsShowsTheHuaweiLayout() {
        CustomDataStorePreferences.mSpPlatform = GeneralConstants.SERVICE_HMS
        val mActivity = intro()

        // The Huawei layout has no modify button, so the lookup gives null.
        assertNull(mActivity.findViewById<View>(R.id.main_privacy_dialog_modific))
        assertEquals(mActivity.getString(R.string.str_main_privacy_dialog_text_1_huawei),
            mActivity.findViewById<TextView>(R.id.main_privacy_dialog_text_1).text.toString())

        mActivity.findViewById<View>(R.id.main_privacy_dialog_accept).tap()
        assertWentToMain(shadowOf(mActivity).nextStartedActivity)
    }

    /** Unticks one choice on the details screen, saves, and checks what was stored */
    private fun saveWithout(nCheckbox: Int) {
        val mActivity = details()
        // The details screen opens with every box ticked, matching the consents setUp set.
        listOf(R.id.checkbox_analytics, R.id.checkbox_crashlytics, R.id.checkbox_performance).forEach {
            assertTrue(mActivity.findViewById<CheckBox>(it).isChecked)
        }
        mActivity.findViewById<CheckBox>(nCheckbox).isChecked = false

        mActivity.findViewById<View>(R.id.detail_privacy_dialog_salvare).tap()

        assertWentToMain(shadowOf(mActivity).nextStartedActivity)
        val mExpected = mapOf(
            R.id.checkbox_analytics to { CustomDataStorePreferences.mSpAnalytics },
            R.id.checkbox_crashlytics to { CustomDataStorePreferences.mSpCrashlytics },
            R.id.checkbox_performance to { CustomDataStorePreferences.mSpPerformance })
        // Each choice must be saved as ticked except the cleared one. For crashlytics, that is
        // analytics true, crashlytics false and performance true.
        waitFor { mExpected.all { (nId, nSaved) -> nSaved() == (nId != nCheckbox) } }

        /** What the next start reads back from the DataStore */
        CustomDataStorePreferences.mSpFirstRun = true
        // Wrong values in memory make the reload meaningful: after loadUp, the first run and every
        // consent must match what was saved, not these.
        CustomDataStorePreferences.mSpAnalytics = !CustomDataStorePreferences.mSpAnalytics
        // A new CustomDataStorePreferences object loads into the same static fields that the
        // checks read.
        runBlocking { CustomDataStorePreferences().loadUp(DigiRo.app) }
        assertFalse(CustomDataStorePreferences.mSpFirstRun)
        mExpected.forEach { (nId, nSaved) -> assertEquals(nId != nCheckbox, nSaved()) }
    }

    @Test
    fun theDetailsSaveAnalyticsAsTicked() = saveWithout(R.id.checkbox_analytics)

    @Test
    fun theDetailsSaveCrashlyticsAsTicked() = saveWithout(R.id.checkbox_crashlytics)

    @Test
    fun theDetailsSavePerformanceAsTicked() = saveWithout(R.id.checkbox_performance)

    @Test
    fun afterTheConsentTheNextStartIsAReturningUsersStartOnTheMainScreen() {
        backend()
        hmsDevice()
        val mDetails = details()
        mDetails.findViewById<View>(R.id.detail_privacy_dialog_salvare).tap()
        assertWentToMain(shadowOf(mDetails).nextStartedActivity)

        /** The next start reads the first run back from the DataStore */
        CustomDataStorePreferences.mSpFirstRun = true
        // The splash screen has to take the saved first run as done and go on to the main screen
        // rather than to the consent intro.
        val mSplash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        /** The notification permission request comes first; the next screen after the sync */
        val mStarted = mutableListOf<String?>()
        waitFor {
            // Each poll drains every intent started so far and keeps its class name; the wait ends
            // only when the latest one has a component.
            generateSequence { shadowOf(mSplash).nextStartedActivity }.forEach { mStarted.add(it.component?.className) }
            mStarted.lastOrNull() != null
        }
        waitForIdle()
        assertFalse(CustomDataStorePreferences.mSpFirstRun)
        // The last screen started must be the main one.
        assertEquals(MainActivity::class.java.name, mStarted.last())
    }
}
