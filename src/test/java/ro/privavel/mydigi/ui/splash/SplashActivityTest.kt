package ro.privavel.mydigi.ui.splash

import android.content.pm.PackageInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ro.privavel.mydigi.backend
import ro.privavel.mydigi.data.shared.CustomDataStorePreferences
import ro.privavel.mydigi.tools.generalError.GeneralErrorDialog
import ro.privavel.mydigi.ui.main.MainActivity
import ro.privavel.mydigi.ui.onboarding.OnBoardingActivity
import ro.privavel.mydigi.waitFor
import standin.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Before
    fun setUp() {
        backend()
        ShadowDialog.reset()
    }

    private fun hms() = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        .installPackage(PackageInfo().apply { packageName = "com.huawei.hwid" })

    private fun returning() {
        CustomDataStorePreferences.getInstance().saveData(CustomDataStorePreferences.SP_FIRST_RUN, false)
        waitFor { !CustomDataStorePreferences.mSpFirstRun }
    }

    private fun start(): SplashActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    private fun next(nActivity: SplashActivity): String {
        waitFor { shadowOf(nActivity).peekNextStartedActivity() != null }
        return shadowOf(nActivity).nextStartedActivity.component!!.className
    }

    private fun errorDialog(): GeneralErrorDialog {
        waitFor { (ShadowDialog.getLatestDialog() as? GeneralErrorDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as GeneralErrorDialog
    }

    @Test
    fun returningUserLandsOnTheMainScreen() {
        hms()
        returning()
        val mSplash = start()

        assertEquals(MainActivity::class.java.name, next(mSplash))
        assertTrue(mSplash.isFinishing)
        waitFor { CustomDataStorePreferences.mSpPlatform == "HMS" }
    }

    @Test
    fun firstRunOpensTheOnboarding() {
        hms()
        assertEquals(OnBoardingActivity::class.java.name, next(start()))
    }

    @Test
    fun failedMenuShowsTheErrorAndRetryRecovers() {
        hms()
        returning()
        BackendStandIn.mFailing.add("/mob-menu")
        val mSplash = start()

        val mDialog = errorDialog()
        assertEquals("The server does not answer", mDialog.mBinding.tvTitle.text.toString())

        BackendStandIn.mFailing.clear()
        mDialog.mBinding.tvRetry.performClick()
        assertEquals(MainActivity::class.java.name, next(mSplash))
    }

    @Test
    fun failedAccountsShowTheError() {
        hms()
        returning()
        CustomDataStorePreferences.getInstance().saveData(CustomDataStorePreferences.SP_CRYPTED_PAYLOAD, "saved")
        waitFor { CustomDataStorePreferences.mSpCryptedPayload == "saved" }
        BackendStandIn.mFailing.add("/api-ws/user-crypt")
        val mSplash = start()

        errorDialog()
        assertEquals(null, shadowOf(mSplash).peekNextStartedActivity())
    }

    @Test
    fun undetectedPlatformShowsTheDetectionError() {
        start()

        assertEquals("Services not available", errorDialog().mBinding.tvTitle.text.toString())
    }
}
