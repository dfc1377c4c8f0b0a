package ro.privavel.mydigi.ui.gdpr.intro

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import ro.privavel.mydigi.R
import ro.privavel.mydigi.data.shared.CustomDataStorePreferences
import ro.privavel.mydigi.databinding.ActivityGdprIntroGoogleBinding
import ro.privavel.mydigi.databinding.ActivityGdprIntroHuaweiBinding
import ro.privavel.mydigi.tools.GDPTools
import ro.privavel.mydigi.tools.constants.GeneralConstants
import ro.privavel.mydigi.ui.gdpr.details.GdprDetailsActivity

open class GdprIntroActivityBase : AppCompatActivity() {
    /**
     * Vars
     */

    /** Where the GDPR screens were opened from: the onboarding (first run) or the menu */
    protected var mGdprType = GeneralConstants.GDPR_ONBOARDING

    companion object {
        /** The main screen, by name: it is written apart from these screens */
        const val MAIN_ACTIVITY = "ro.privavel.mydigi.ui.main.MainActivity"

        /**
         * Marks the first run done and opens the main screen: after the onboarding as a new task
         * (nothing to go back to), from the menu on top of the main screen already running.
         */
        fun goToMainAfterGdpr(nActivity: AppCompatActivity, nGdprType: String) {
            CustomDataStorePreferences.getInstance().saveData(CustomDataStorePreferences.SP_FIRST_RUN, false)

            val nIntent = Intent().setClassName(nActivity, MAIN_ACTIVITY)
            if (nGdprType == GeneralConstants.GDPR_ONBOARDING) {
                nIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            nActivity.startActivity(nIntent)
            nActivity.finish()
        }
    }

    /**
     * Main functions
     */

    /** Setup data binding: the Huawei layout on the HMS platform, the Google one otherwise */
    fun setupDataBinding() {
        mGdprType = intent.getStringExtra(GeneralConstants.INTENT_KEY_GDPR_TYPE) ?: GeneralConstants.GDPR_ONBOARDING

        if (CustomDataStorePreferences.mSpPlatform == GeneralConstants.SERVICE_HMS) {
            val nBinding: ActivityGdprIntroHuaweiBinding = DataBindingUtil.setContentView(this, R.layout.activity_gdpr_intro_huawei)
            nBinding.vActivity = this
            nBinding.executePendingBindings()
        } else {
            val nBinding: ActivityGdprIntroGoogleBinding = DataBindingUtil.setContentView(this, R.layout.activity_gdpr_intro_google)
            nBinding.vActivity = this
            nBinding.executePendingBindings()
        }
    }

    /** Go to the consent choices */
    fun goToGdprDetails() {
        val nIntent = Intent(this, GdprDetailsActivity::class.java)
        nIntent.putExtra(GeneralConstants.INTENT_KEY_GDPR_TYPE, mGdprType)
        startActivity(nIntent)
    }

    /** Accept: every consent on, then the main screen */
    fun goToMain() {
        GDPTools().setAnalytics(this, true)
        GDPTools().setCrashlytics(true)
        GDPTools().setPerformance(true)

        goToMainAfterGdpr(this, mGdprType)
    }
}
