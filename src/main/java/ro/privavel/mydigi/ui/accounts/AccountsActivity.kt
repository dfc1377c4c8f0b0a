/*
 * Shows the accounts already held in the SyncManager cache. As a CryptedInterface, it stores the
 * encrypted payload and version from a response in the preferences.
 */
package ro.privavel.mydigi.ui.accounts

import android.os.Bundle
import ro.privavel.mydigi.R
import ro.privavel.mydigi.data.model.api.CryptedDataResponse
import ro.privavel.mydigi.data.model.gson.UA
import ro.privavel.mydigi.data.shared.CustomDataStorePreferences
import ro.privavel.mydigi.data.sync.SyncManager
import ro.privavel.mydigi.tools.interfaces.CryptedInterface

class AccountsActivity : AccountsActivityBase(), CryptedInterface {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupBinding()
        setupToolbar(resources.getString(R.string.toolbar_accounts))

        // The list comes from the cache, with no fresh request made here.
        setExistingAccounts(SyncManager.instance.mAccountsCache)
    }

    override fun setEncryptedData(nCryptedDataResult: CryptedDataResponse) {

        // An answer without payload or version keeps the saved ones rather than storing the text
        // "null".
        val nPayload = nCryptedDataResult.result?.payload ?: return
        val nVersion = nCryptedDataResult.result?.version ?: return
        // The two saves run only when both values are present, so a payload is never stored
        // without its version.
        CustomDataStorePreferences.getInstance().saveData(CustomDataStorePreferences.SP_CRYPTED_PAYLOAD, nPayload)
        CustomDataStorePreferences.getInstance().saveData(CustomDataStorePreferences.SP_CRYPTED_VERSION, nVersion)
    }

    override fun getDecryptedData(nUsers: ArrayList<UA>) {
    }
}
