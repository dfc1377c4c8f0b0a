/*
 * Tests WiFiActivity after saving client 1001 as last logged with a given token and running the
 * start sync. They drive the pick-address and diagnose-response fragments through their data
 * bindings. open waits until the locations have loaded into the spinner. diagnose selects a
 * position, waits until the view model's location id matches it, taps the Wi-Fi button and returns
 * the response binding. Tests add a path to BackendStandIn.mFailing before a call they expect to
 * fail, then clear it before retrying. The tokens "" and "expired" lead to the login dialogs.
 */
package ro.privavel.mydigi.ui.wifi

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ro.privavel.mydigi.R
import ro.privavel.mydigi.backend
import ro.privavel.mydigi.data.shared.CustomDataStorePreferences
import ro.privavel.mydigi.databinding.FragmentWifiFirstScreenBinding
import ro.privavel.mydigi.databinding.FragmentWifiGeneralResponseDiagnoseBinding
import ro.privavel.mydigi.tools.others.CallableStates.ERROR
import ro.privavel.mydigi.tools.others.CallableStates.SUCCESS
import ro.privavel.mydigi.ui.main.MainActivity
import ro.privavel.mydigi.ui.simpleWebView.SimpleWebView
import ro.privavel.mydigi.ui.syncStart
import ro.privavel.mydigi.ui.wifi.fragments.diagnoze.GeneralResponseFragment
import ro.privavel.mydigi.ui.wifi.fragments.pickAddress.PickAddressFragment
import ro.privavel.mydigi.waitFor
import ro.privavel.mydigi.waitForIdle
import standin.BackendStandIn
import java.time.Duration

/** The Wi-Fi diagnose screens, opened on a start with a logged-in client, against the backend stand-in */
@RunWith(RobolectricTestRunner::class)
class WiFiActivityTest {

    /** The app's background work that a test started ends with it */
    @After
    fun tearDown() = waitForIdle()

    /** A start: the client's last login saved, then the start-up sync against the stand-in */
    private fun start(nToken: String) {
        // backend() runs before the preferences are written and the start sync runs.
        backend()
        val mPrefs = CustomDataStorePreferences.getInstance()
        mPrefs.saveData(CustomDataStorePreferences.SP_LAST_LOGGED_ID, "1001")
        mPrefs.saveData(CustomDataStorePreferences.SP_LAST_LOGGED_TOKEN, nToken)
        // The writes reach the cached fields later, so the sync waits until both show the new id
        // and token.
        waitFor { CustomDataStorePreferences.mSpLastLoggedId == "1001" && CustomDataStorePreferences.mSpLastLoggedToken == nToken }
        syncStart()
    }

    private fun idle() {
        // Advances the main looper by 50 ms so delayed posts run, then waits for the app's
        // background work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        waitForIdle()
    }

    /** Opens the screen and waits for the locations in the spinner */
    private fun open(): WiFiActivity {
        start("token-1001")
        val mActivity = Robolectric.buildActivity(WiFiActivity::class.java).setup().get()
        // Waits for both the SUCCESS flag and a spinner adapter before any test touches the
        // spinner.
        waitFor { mActivity.mViewModel.mFlagLocations.value == SUCCESS && pick(mActivity).sSelectLocation.adapter != null }
        return mActivity
    }

    /** The bindings of the shown screen */
    private fun pick(nActivity: WiFiActivity) =
        DataBindingUtil.getBinding<FragmentWifiFirstScreenBinding>((nActivity.currentFragment as PickAddressFragment).requireView())!!

    /**
     * pick and response fail on their cast when the current fragment is of the other type, and on
     * the !! if its view has no data binding.
     */
    private fun response(nActivity: WiFiActivity) =
        DataBindingUtil.getBinding<FragmentWifiGeneralResponseDiagnoseBinding>((nActivity.currentFragment as GeneralResponseFragment).requireView())!!

    /** Picks a location in the spinner and starts its diagnose */
    private fun diagnose(nActivity: WiFiActivity, nPosition: Int): FragmentWifiGeneralResponseDiagnoseBinding {
        val mBinding = pick(nActivity)
        mBinding.sSelectLocation.setSelection(nPosition)
        // idle runs inside the poll so the spinner's selection callback can set mLocationId to the
        // id of item nPosition.
        waitFor { idle(); nActivity.mViewModel.mLocationId == nActivity.mViewModel.mSpinnerItems.value!![nPosition].id }
        mBinding.ivWifiButton.performClick()
        waitFor { nActivity.currentFragment is GeneralResponseFragment }
        idle()
        return response(nActivity)
    }

    /**
     * Only visible children count; each one's text comes from its tvBottomText.
     */
    private fun bottomTexts(nContainer: android.widget.LinearLayout) = (0 until nContainer.childCount)
        .map { nContainer.getChildAt(it) }
        .filter { it.visibility == View.VISIBLE }
        .map { it.findViewById<TextView>(R.id.tvBottomText).text.toString() }

    @Test
    fun pickAddressLoadsTheLocationsAndStartShowsTheResult() {
        val mActivity = open()
        val mSpinner = pick(mActivity).sSelectLocation
        // Two locations are loaded into the spinner.
        assertEquals(2, mSpinner.adapter.count)

        // Position 0 gives the answer that the internet works, with the buttons shown; position 1
        // gives the error answer.
        val mBinding = diagnose(mActivity, 0)
        assertEquals(View.VISIBLE, mBinding.ivTop.visibility)
        assertTrue(mBinding.tvErrorMessage.text.startsWith("Conexiunea ta la internet funcționează"))
        assertEquals(View.VISIBLE, mBinding.llButtons.visibility)
    }

    @Test
    fun errorAnswerShowsItsBottomUrlsOpeningSimpleWebView() {
        val mActivity = open()
        val mBinding = diagnose(mActivity, 1)
        assertEquals(View.VISIBLE, mBinding.ivError.visibility)
        assertEquals(View.GONE, mBinding.llButtons.visibility)
        assertEquals(listOf("Ghid router", "Contact"), bottomTexts(mBinding.llBottomContainer))

        // Child 0 is "Ghid router"; its tap must open SimpleWebView with the router URL and the
        // link text as title.
        mBinding.llBottomContainer.getChildAt(0).performClick()
        val mIntent = shadowOf(mActivity).nextStartedActivity
        assertEquals(SimpleWebView::class.java.name, mIntent.component!!.className)
        assertEquals(BackendStandIn.mBaseUrl + "portal/wifi/router", mIntent.getStringExtra("openUrlForSimpleWebView"))
        assertEquals("Ghid router", mIntent.getStringExtra("toolbarTitle"))
    }

    @Test
    fun complainsWithValidPhoneNumberSendsTheReport() {
        val mActivity = open()
        val mBinding = diagnose(mActivity, 0)
        // tvOk shows the phone-number entry.
        mBinding.tvOk.performClick()
        assertEquals(View.VISIBLE, mBinding.mAddPhoneNumber.visibility)

        mBinding.phoneNumber.setText("0712345678")
        mBinding.phoneOk.performClick()
        // A valid number is sent in the report and appears in the message, after which the entry
        // hides and the message and buttons show.
        waitFor { mBinding.tvErrorMessage.text.contains("0712345678") }
        assertEquals(View.VISIBLE, mBinding.mMessageAndButtons.visibility)
        assertEquals(View.GONE, mBinding.mAddPhoneNumber.visibility)
    }

    @Test
    fun httpErrorOfTheReportRetriesTheReport() {
        val mActivity = open()
        val mBinding = diagnose(mActivity, 0)
        mBinding.tvOk.performClick()
        mBinding.phoneNumber.setText("0712345678")
        // The path fails only for the report, since the locations and diagnose calls already ran;
        // the error dialog then hides clContainer.
        BackendStandIn.mFailing.add("/api-ws/wifi-diagnose")
        mBinding.phoneOk.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(View.GONE, mBinding.clContainer.visibility)

        BackendStandIn.mFailing.clear()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Retrying resends the report, and idle inside the poll lets its answer reach the message.
        waitFor { idle(); mBinding.tvErrorMessage.text.contains("0712345678") }
        assertEquals(View.VISIBLE, mBinding.clContainer.visibility)
    }

    @Test
    fun complainsWithInvalidPhoneNumberShowsTheToast() {
        val mActivity = open()
        val mBinding = diagnose(mActivity, 0)
        mBinding.tvOk.performClick()

        // A number this short is refused: the wifi_error_phone toast shows and the entry stays
        // open.
        mBinding.phoneNumber.setText("0712")
        mBinding.phoneOk.performClick()
        assertEquals(mActivity.getString(R.string.wifi_error_phone), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, mBinding.mAddPhoneNumber.visibility)
    }

    @Test
    fun unknownLocationShowsTheGeneralError() {
        val mActivity = open()
        // "999" matches no loaded location, so the diagnose ends on wifi_general_error.
        mActivity.mViewModel.mLocationId = "999"
        pick(mActivity).ivWifiButton.performClick()
        waitFor { mActivity.currentFragment is GeneralResponseFragment }
        idle()

        val mBinding = response(mActivity)
        assertEquals(View.VISIBLE, mBinding.ivError.visibility)
        assertEquals(mActivity.getString(R.string.wifi_general_error), mBinding.tvErrorMessage.text.toString())
    }

    @Test
    fun noLoggedTokenOpensTheMainScreenOnTheLoginPage() {
        // With an empty token the wifi_text_3 dialog is already up after setup; its positive
        // button opens MainActivity with a loadUrl ending in "/auth/login".
        start("")
        val mActivity = Robolectric.buildActivity(WiFiActivity::class.java).setup().get()
        val mDialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(mActivity.getString(R.string.wifi_text_3), mDialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        mDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val mIntent = shadowOf(mActivity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, mIntent.component!!.className)
        assertTrue(mIntent.getStringExtra("loadUrl")!!.endsWith("/auth/login"))
    }

    @Test
    fun tokenTheBackendRefusesOffersTheReLogin() {
        // The "expired" token makes the locations load end in ERROR with the wifi_text_2 dialog.
        start("expired")
        val mActivity = Robolectric.buildActivity(WiFiActivity::class.java).setup().get()
        waitFor { mActivity.mViewModel.mFlagLocations.value == ERROR }
        val mDialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(mActivity.getString(R.string.wifi_text_2), mDialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun httpErrorDialogRetryLoadsTheLocationsAgain() {
        start("token-1001")
        // The path fails before the screen opens, so the locations load shows the error dialog and
        // hides clContainer; retry then loads both locations.
        BackendStandIn.mFailing.add("/api-ws/wifi-diagnose")
        val mActivity = Robolectric.buildActivity(WiFiActivity::class.java).setup().get()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val mDialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(View.GONE, pick(mActivity).clContainer.visibility)

        BackendStandIn.mFailing.clear()
        mDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { mActivity.mViewModel.mFlagLocations.value == SUCCESS }
        idle()
        assertEquals(View.VISIBLE, pick(mActivity).clContainer.visibility)
        assertEquals(2, pick(mActivity).sSelectLocation.adapter.count)
    }
}
