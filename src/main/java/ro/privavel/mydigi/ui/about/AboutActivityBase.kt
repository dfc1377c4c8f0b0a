/*
 * Gives the about screen its shared setup. setupBinding sets the layout and gives the binding the
 * activity and the privacy and terms links from the SyncManager boot cache. setVersion then builds
 * the version line from a fixed build label, the stored platform, part of the sender id on GMS,
 * and the token's tail.
 */
package ro.privavel.mydigi.ui.about

import android.content.ClipData
import android.content.ClipboardManager
import androidx.databinding.DataBindingUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ro.privavel.mydigi.R
import ro.privavel.mydigi.data.shared.CustomDataStorePreferences
import ro.privavel.mydigi.data.sync.SyncManager
import ro.privavel.mydigi.databinding.ActivityAboutBinding
import ro.privavel.mydigi.ui.ActivityToolbar

open class AboutActivityBase : ActivityToolbar() {

    /**
     * Set only by setupBinding, so reading it earlier throws.
     */
    lateinit var mBinding: ActivityAboutBinding

    fun setupBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_about)
        mBinding.nActivity = this
        // Links come from SyncManager's boot cache as it stands when the screen opens.
        mBinding.nUrlPoliticaConfi = SyncManager.instance.mBootCache.urls.PRIVACY_URL
        mBinding.nUrlTermeneSiCond = SyncManager.instance.mBootCache.urls.TERMS_COND_URL

        // Applies the bound values at once, rather than on the next frame.
        mBinding.executePendingBindings()
    }

    /**
     * Needs setupBinding first, since it writes mBinding.tvVersion.
     */
    protected fun setVersion() {
        var nVersionText = "Versiunea: 2.1.37(70)\n "
        val nPlatformVersion = CustomDataStorePreferences.mSpPlatform
        val nAfterToken = CustomDataStorePreferences.mSpToken

        nVersionText += nPlatformVersion
        if (CustomDataStorePreferences.mSpPlatform == "GMS") {
            val nSenderId = resources?.getString(R.string.gcm_defaultSenderId)
            nSenderId?.let {
                var nSenderIdReal = it
                // Ids longer than 5 characters show only their first 4, so "123456789012" shows
                // "1234"; shorter ids show in full.
                if (nSenderId.length > 5) {
                    nSenderIdReal = nSenderId.subSequence(0, 4).toString()
                    nVersionText += " - $nSenderIdReal"
                } else {
                    nVersionText += " - $nSenderIdReal"
                }
            }
        }

        // A token of 5 or fewer characters adds nothing to the line.
        if (nAfterToken.length > 5) {
            // Show at most the last 10 characters of the token
            val nToken = nAfterToken.subSequence(maxOf(0, nAfterToken.length - 10), nAfterToken.length).toString()
            nVersionText += " - $nToken"
        }

        mBinding.tvVersion.text = nVersionText
    }

    /**
     * Shows the whole stored token, with a button that copies it to the clipboard as plain text.
     */
    private fun testShowTokenDialog() {
        MaterialAlertDialogBuilder(this@AboutActivityBase)
            .setTitle("My Token")
            .setMessage(CustomDataStorePreferences.mSpToken)
            .setPositiveButton("Copy token") { dialog, which ->
                val clipboard: ClipboardManager =
                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData =
                    ClipData.newPlainText("myClip", CustomDataStorePreferences.mSpToken)
                clipboard.setPrimaryClip(clip)
                // The dialog is closed only after the copy is made.
                dialog?.dismiss()
            }.show()

    }
}
