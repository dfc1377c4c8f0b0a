package ro.privavel.mydigi.ui.gdpr.details

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import ro.privavel.mydigi.R
import ro.privavel.mydigi.databinding.ActivityGdprDetailsGoogleBinding
import ro.privavel.mydigi.tools.GDPTools
import ro.privavel.mydigi.tools.constants.GeneralConstants
import ro.privavel.mydigi.ui.gdpr.intro.GdprIntroActivityBase

open class GdprDetailsActivityBase : AppCompatActivity() {
    /**
     * Vars
     */
    lateinit var mBinding: ActivityGdprDetailsGoogleBinding

    /** Where the GDPR screens were opened from: the onboarding (first run) or the menu */
    private var mGdprType = GeneralConstants.GDPR_ONBOARDING

    /**
     * Main functions
     */

    /** Setup data binding: the checkboxes start from the saved choices */
    fun setupDataBinding() {
        // A missing extra counts as onboarding, which clears the task when the screen exits.
        mGdprType = intent.getStringExtra(GeneralConstants.INTENT_KEY_GDPR_TYPE) ?: GeneralConstants.GDPR_ONBOARDING

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_gdpr_details_google)
        // Set before executePendingBindings so the first pass already sees the activity.
        mBinding.vActivity = this
        mBinding.executePendingBindings()
    }

    /** Save the ticked choices, then the main screen */
    fun setSavePrivacy() {
        // Each box is saved as it is now, checked or not, each consent on its own.
        GDPTools().setAnalytics(this, mBinding.checkboxAnalytics.isChecked)
        GDPTools().setCrashlytics(mBinding.checkboxCrashlytics.isChecked)
        GDPTools().setPerformance(mBinding.checkboxPerformance.isChecked)

        GdprIntroActivityBase.goToMainAfterGdpr(this, mGdprType)
    }
}
