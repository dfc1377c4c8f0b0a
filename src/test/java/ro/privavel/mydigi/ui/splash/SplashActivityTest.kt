/*
 * Starts SplashActivity and checks which screen it opens next, or which GeneralErrorDialog it
 * shows. The cases are a returning user, a first run, failing backend paths and a platform that is
 * not detected. Preferences persist between tests in the process, so firstRun writes the first-run
 * flag and payload and waits until the cached fields show them. Every controller started is kept
 * in mScreens so tearDown can end it after the background work finishes.
 */
package ro.privavel.mydigi.ui.splash

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import ro.privavel.mydigi.backend
import ro.privavel.mydigi.hmsDevice
import ro.privavel.mydigi.startProcess
import ro.privavel.mydigi.data.shared.CustomDataStorePreferences
import ro.privavel.mydigi.services.notification.pushSetUp
import ro.privavel.mydigi.tools.generalError.GeneralErrorDialog
import ro.privavel.mydigi.ui.main.MainActivity
import ro.privavel.mydigi.ui.onboarding.OnBoardingActivity
import ro.privavel.mydigi.waitFor
import ro.privavel.mydigi.waitForIdle
import standin.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Before
    fun setUp() {
        backend()
        startProcess()
        // Resetting the dialogs makes the latest dialog one that this test's splash opened.
        ShadowDialog.reset()
    }

    /** Settings outlive a test (the data store is one per process): each test sets what it reads */
    private fun firstRun(nFirstRun: Boolean, nPayload: String = "") {
        CustomDataStorePreferences.getInstance().saveData(CustomDataStorePreferences.SP_FIRST_RUN, nFirstRun)
        CustomDataStorePreferences.getInstance().saveData(CustomDataStorePreferences.SP_CRYPTED_PAYLOAD, nPayload)
        // saveData reaches the cached fields later, so this waits until both match the values just
        // written.
        waitFor { CustomDataStorePreferences.mSpFirstRun == nFirstRun && CustomDataStorePreferences.mSpCryptedPayload == nPayload }
    }

    private val mScreens = ArrayList<ActivityController<SplashActivity>>()

    /** Each test's screen and background work end with it, as the process would end */
    @After
    fun tearDown() {
        waitForIdle()
        // Each splash is paused, stopped and destroyed only after waitForIdle, so no work is still
        // running against a destroyed screen.
        mScreens.forEach { it.pause().stop().destroy() }
    }

    private fun start(): SplashActivity = Robolectric.buildActivity(SplashActivity::class.java).also { mScreens.add(it) }.setup().get()

    /** The next screen that the splash opens (the permission request is not one) */
    private fun next(nActivity: SplashActivity): String? {
        var mNext: String? = null
        // Each read takes one started intent off the queue; intents without a component, like the
        // permission request, are passed over until one with a class name appears.
        waitFor { (shadowOf(nActivity).nextStartedActivity?.component?.className)?.also { mNext = it } != null }
        return mNext
    }

    private fun nothingOpened(nActivity: SplashActivity) =
        generateSequence { shadowOf(nActivity).nextStartedActivity }.none { it.component != null }

    private fun errorDialog(): GeneralErrorDialog {
        // Polls until the latest dialog is a showing GeneralErrorDialog, then returns it.
        waitFor { (ShadowDialog.getLatestDialog() as? GeneralErrorDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as GeneralErrorDialog
    }

    @Test
    fun returningUserLandsOnTheMainScreen() {
        hmsDevice()
        firstRun(false)
        val mSplash = start()

        assertEquals(MainActivity::class.java.name, next(mSplash))
        // After opening the main screen the splash finishes itself.
        assertTrue(mSplash.isFinishing)
        waitFor { CustomDataStorePreferences.mSpPlatform == "HMS" }
    }

    @Test
    fun firstRunOpensTheOnboarding() {
        pushSetUp()
        hmsDevice()
        firstRun(true)
        assertEquals(OnBoardingActivity::class.java.name, next(start()))

        /** The token from the HMS stand-in, and the boot config's topics subscribed and saved */
        waitFor { CustomDataStorePreferences.mSpToken.length == 64 && CustomDataStorePreferences.mSpTopics.contains("serviciitv") }
    }

    @Test
    fun failedMenuShowsTheErrorAndRetryRecovers() {
        hmsDevice()
        firstRun(false)
        // With "/mob-menu" in mFailing the start must stop on the "Serverul nu răspunde" dialog;
        // after clearing the list, retry must reach MainActivity.
        BackendStandIn.mFailing.add("/mob-menu")
        val mSplash = start()

        val mDialog = errorDialog()
        assertEquals("Serverul nu răspunde", mDialog.mBinding.tvTitle.text.toString())

        BackendStandIn.mFailing.clear()
        mDialog.mBinding.tvRetry.performClick()
        assertEquals(MainActivity::class.java.name, next(mSplash))
    }

    @Test
    fun failedAccountsShowTheError() {
        hmsDevice()
        // A non-empty payload, with which the start is expected to reach the accounts path that is
        // made to fail below.
        firstRun(false, "saved")
        BackendStandIn.mFailing.add("/api-ws/user-crypt")
        val mSplash = start()

        errorDialog()
        // Idles before checking, so a screen opened late would still be seen.
        waitForIdle()
        assertTrue(nothingOpened(mSplash))
    }

    @Test
    fun undetectedPlatformShowsTheDetectionError() {
        // Without hmsDevice or firstRun, the detection error dialog must be the one shown.
        start()

        assertEquals("Servicii indisponibile", errorDialog().mBinding.tvTitle.text.toString())
    }
}
