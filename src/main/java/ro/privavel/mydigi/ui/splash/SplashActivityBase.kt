/*
 * startSync runs the steps in order in lifecycleScope. The data store and boot steps are awaited
 * with join, and platform detection can end the chain. Menu and accounts then run side by side and
 * are watched through LiveData. Two shared observers turn their results into the outcome:
 * mFlagsObserver moves on once both flags read SUCCESS, and mErrorObserver shows the first error.
 * stopObserving detaches both on success, on error and before each new run, so each run has one
 * outcome. The error dialog's retry calls startSync again.
 */
package ro.privavel.mydigi.ui.splash

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ro.privavel.mydigi.R
import ro.privavel.mydigi.data.shared.CustomDataStorePreferences
import ro.privavel.mydigi.data.sync.SyncManager
import ro.privavel.mydigi.databinding.ActivitySplashScreenBinding
import ro.privavel.mydigi.services.notification.NotificationService
import ro.privavel.mydigi.tools.customCrashReporter.CustomCrashReporter
import ro.privavel.mydigi.tools.detection.DetectServices
import ro.privavel.mydigi.tools.detection.DetectionException
import ro.privavel.mydigi.tools.generalError.GeneralErrorDialog
import ro.privavel.mydigi.tools.others.CallableStates
import ro.privavel.mydigi.ui.main.MainActivity
import ro.privavel.mydigi.ui.onboarding.OnBoardingActivity

/**
 * The start: runs the start-up sync (data store, platform, boot, then menu and accounts) and opens
 * the onboarding on a first run, else the main screen; a failed step shows the error dialog.
 */
open class SplashActivityBase : AppCompatActivity(), GeneralErrorDialog.RetryDialogInterface {

    /** Binding */
    lateinit var mBinding: ActivitySplashScreenBinding

    /** Sync */
    private val mSyncManager = SyncManager.getInstance()
    /**
     * Registered in setUpPermissionLauncher, which must run before the activity reaches STARTED,
     * as registerForActivityResult requires.
     */
    private lateinit var mPermissionLauncher: ActivityResultLauncher<String>
    /**
     * One instance observes both flags, so either change rechecks both, and removeObserver can
     * detach it by reference.
     */
    private val mFlagsObserver = Observer<CallableStates> { checkSyncDone() }
    /**
     * A null value, as set at the start of each run, is ignored.
     */
    private val mErrorObserver = Observer<Throwable?> { it?.let { showSyncError(it) } }

    /** Data binding */
    fun setupDataBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash_screen)
        // The lifecycle owner lets layout expressions follow LiveData.
        mBinding.lifecycleOwner = this
    }

    /** Notification permission, asked once the screen is up (Android 13 and later) */
    fun setUpPermissionLauncher() {
        // The result is ignored, so the start goes on whether the permission is granted or
        // refused.
        mPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            mPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /** Start-up sync */
    fun startSync() {
        // Detaches the previous run's observers first, so a retry does not react to stale flags or
        // errors.
        stopObserving()
        mSyncManager.resetFlags(lifecycleScope)
        // Errors are cleared before the new observers attach. LiveData hands a newly attached
        // observer its current value, so an old error would reopen the dialog at once.
        mSyncManager.mErrorSyncMenuThrowable.value = null
        mSyncManager.mErrorSyncAccountsThrowable.value = null
        lifecycleScope.launch {
            /** Data store */
            mSyncManager.syncDataStore(lifecycleScope).join()

            /** Platform */
            if (!detectPlatform()) return@launch

            /** Boot */
            mSyncManager.syncBoot(lifecycleScope).join()
            // A boot error is only reported here; the start still goes on to menu and accounts.
            mSyncManager.mErrorSyncBootThrowable.value?.let { CustomCrashReporter().syncBootFailure(it) }

            /** Menu and accounts */
            mSyncManager.syncMenu(lifecycleScope)
            // Neither sync is joined; their flags and errors arrive through the observers attached
            // below.
            mSyncManager.syncAccounts(lifecycleScope)
            // Attached after both syncs have started. LiveData delivers the current value on
            // attach, so a state set before this line is not missed.
            mSyncManager.mFlagMenu.observe(this@SplashActivityBase, mFlagsObserver)
            mSyncManager.mFlagAccounts.observe(this@SplashActivityBase, mFlagsObserver)
            mSyncManager.mErrorSyncMenuThrowable.observe(this@SplashActivityBase, mErrorObserver)
            mSyncManager.mErrorSyncAccountsThrowable.observe(this@SplashActivityBase, mErrorObserver)
        }
    }

    /** GMS or HMS goes into SP_PLATFORM; none of them stops the start with the error dialog */
    private fun detectPlatform(): Boolean {
        val mDetect = DetectServices.getInstance()
        mDetect.start(this)
        // A missing result counts as ERROR and so falls through to the error dialog.
        val mResult = mDetect.mResult.value ?: DetectServices.RESULT.ERROR
        val mDetected = mResult == DetectServices.RESULT.GMS || mResult == DetectServices.RESULT.HMS
        // Reported before the branch, so every outcome is recorded, including the ones that stop
        // the start.
        CustomCrashReporter().platformDetection(mResult, mDetect.mGoogleCode, mDetect.mHuaweiCode, mDetected)
        when (mResult) {
            DetectServices.RESULT.GMS, DetectServices.RESULT.HMS -> {
                // The enum's name is saved, which GdprIntroActivityBase later compares with
                // SERVICE_HMS.
                CustomDataStorePreferences.getInstance().saveData(CustomDataStorePreferences.SP_PLATFORM, mResult.toString())
            }
            // The services' own dialog is up; the next resume starts again.
            DetectServices.RESULT.GMS_ERROR_USER_RESOLVE, DetectServices.RESULT.HMS_ERROR_USER_RESOLVE -> {}
            else -> {
                // The exception carries both platform codes for the dialog.
                GeneralErrorDialog(this, DetectionException(mResult, mDetect.mGoogleCode, mDetect.mHuaweiCode), this).show()
            }
        }
        // Only GMS or HMS lets startSync go on. The user-resolve cases return false without a
        // dialog.
        return mDetected
    }

    /** Both done: topics, the start-up report and the next screen */
    private fun checkSyncDone() {
        // Runs on every flag change and returns until both flags read SUCCESS. For example, menu
        // SUCCESS with accounts still running does nothing; failures come through mErrorObserver
        // instead.
        if (mSyncManager.mFlagMenu.value != CallableStates.SUCCESS || mSyncManager.mFlagAccounts.value != CallableStates.SUCCESS) return
        stopObserving()
        CustomCrashReporter().recordStartUp(mSyncManager)
        val mNotificationService = NotificationService.getInstance(applicationContext)
        // A first run gets the full topic and Firebase setup; later runs only check the topic
        // update.
        if (CustomDataStorePreferences.mSpFirstRun) {
            mNotificationService.checkSubscribeTopicsAndFirebaseServices()
        } else {
            mNotificationService.checkForUpdateTopicsFromV2ToV3()
        }
        // The same first-run flag decides the next screen: onboarding first, and the main screen
        // after the first run is marked done.
        val mNext = if (CustomDataStorePreferences.mSpFirstRun) OnBoardingActivity::class.java else MainActivity::class.java
        startActivity(Intent(this, mNext))
        finish()
    }

    private fun showSyncError(nError: Throwable) {
        // Detaching first means a later error from the other sync can't open a second dialog.
        stopObserving()
        CustomCrashReporter().syncFailure()
        CustomCrashReporter().recordStartUp(mSyncManager)
        GeneralErrorDialog(this, nError, this).show()
    }

    private fun stopObserving() {
        mSyncManager.mFlagMenu.removeObserver(mFlagsObserver)
        mSyncManager.mFlagAccounts.removeObserver(mFlagsObserver)
        mSyncManager.mErrorSyncMenuThrowable.removeObserver(mErrorObserver)
        mSyncManager.mErrorSyncAccountsThrowable.removeObserver(mErrorObserver)
    }

    /** Error dialog retry */
    override fun onApiErrorRetry() {
        // A retry reruns the whole chain, starting again from the data store step.
        startSync()
    }
}
