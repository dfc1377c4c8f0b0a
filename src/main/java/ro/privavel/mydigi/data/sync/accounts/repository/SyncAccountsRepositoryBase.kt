/*
 * Keeps the state shared with SyncAccountsRepository and maps decrypted users into UI account
 * entries.
 */
package ro.privavel.mydigi.data.sync.accounts.repository

import java.util.ArrayList

import ro.privavel.mydigi.data.model.gson.UA
import ro.privavel.mydigi.data.model.ui.UIAccount
import ro.privavel.mydigi.data.model.ui.UIAccounts
import ro.privavel.mydigi.data.sync.SyncManager

open class SyncAccountsRepositoryBase {

    lateinit var mSyncManager: SyncManager
    lateinit var mAccountsResponse: ArrayList<UA>
    lateinit var mAccountsReturn: UIAccounts


    /**
     * Needs mAccountsResponse and mAccountsReturn set first. Each UA becomes one UIAccount, with a
     * null id or email turned into an empty string. If listAccounts is null, nothing is added.
     */
    fun extractAccounts() {
        if (mAccountsResponse.isEmpty()) return
        for (acc in mAccountsResponse) {
            mAccountsReturn.listAccounts?.also {
                it +=
                    UIAccount().apply {
                        idclient = acc.id ?: ""
                        email = acc.email ?: ""
                        pass = acc.password
                    }
            }
        }

    }
}
