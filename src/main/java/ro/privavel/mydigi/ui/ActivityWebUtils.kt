/*
 * Base activity that owns the result launchers web screens need. One delivers files picked for a
 * WebView file input to the pending callback in mUploadMessage; the other handles an IntentSender
 * flow and restarts the app when it returns OK. On every resume it restarts the app if SyncManager
 * reports no cache. If the storage permission is refused and Android will no longer show the
 * rationale, it offers to open the app's settings page.
 */
package ro.privavel.mydigi.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ro.privavel.mydigi.R
import ro.privavel.mydigi.data.sync.SyncManager
import ro.privavel.mydigi.tools.constants.GeneralConstants
import ro.privavel.mydigi.tools.extensions.restartApplication

open class ActivityWebUtils : AppCompatActivity() {

    /**
     * Pending file chooser callback; the upload launcher answers it and, on success, clears it.
     */
    var mUploadMessage: ValueCallback<Array<Uri>>? = null
    lateinit var resultLauncherUploadFile: ActivityResultLauncher<Intent>
    internal val activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>


    /**
     * Registration happens in init because registerForActivityResult must be called before the
     * activity is started.
     */
    init {
        resultLauncherUploadFile = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // With no pending callback, the picked result is dropped.
                if (mUploadMessage == null) {
                    return@registerForActivityResult
                }
                // parseResult turns the returned intent into an array of Uris, or null when it
                // carries no selection.
                mUploadMessage?.onReceiveValue(
                    WebChromeClient.FileChooserParams.parseResult(
                        result.resultCode,
                        result.data
                    )
                )
                mUploadMessage = null
            }else if (result.resultCode == Activity.RESULT_CANCELED){
                // Answering with null lets the page's file input finish instead of waiting for a
                // result.
                mUploadMessage?.onReceiveValue(null)
            }
        }

        // The OK result restarts the app; a cancel does nothing, and any other code is only
        // logged.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            when(result.resultCode) {
                Activity.RESULT_OK -> {
                    restartApplication()
                }
                Activity.RESULT_CANCELED -> {
                    // The user canceled the update.
                }
                else -> {
                    // Handle the update failure.
                    Log.v("updateTest112","Update flow failed with resultCode:${result.resultCode}")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        checkSync()
    }

    private fun checkSync(){
        // This check runs on every resume, so the app restarts whenever the sync cache is found
        // missing.
        if(!SyncManager.getInstance().isCache()){
            restartApplication()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == GeneralConstants.REQUEST_STORAGE_PERMISION) {
            // An empty grantResults is treated the same as a denial.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // The user clicked Deny + Don't ask again
                    showSettingDialog()
                }
            }
        }
    }

    private fun showSettingDialog() {
        MaterialAlertDialogBuilder(this)
            .setTitle(getString(R.string.system_notification_title))
            .setMessage(getString(R.string.system_notification_message))
            .setPositiveButton(getString(R.string.system_notification_yes)) { di, i ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The "package:" URI opens this app's own details page, where the permission can
                // be granted by hand.
                intent.data = Uri.parse("package:$packageName")
                startActivity(intent)
            }
            .setNegativeButton(getString(R.string.dialog_close), null)
            .show()
    }
}
