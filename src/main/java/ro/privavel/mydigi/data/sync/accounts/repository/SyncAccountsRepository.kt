/*
 * Requests account decryption and turns the result into the manager's accounts cache.
 * getAccountsFromUtilWs posts the request state and starts the cryptography utility with this
 * object as its callback. That callback, getDecryptedData, stores the users, builds a fresh
 * UIAccounts through extractAccounts and then swaps it into the cache.
 */
package ro.privavel.mydigi.data.sync.accounts.repository

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope

import ro.privavel.mydigi.data.model.api.CryptedDataResponse
import ro.privavel.mydigi.data.model.gson.UA
import ro.privavel.mydigi.data.model.ui.UIAccounts
import ro.privavel.mydigi.data.sync.SyncManager
import ro.privavel.mydigi.services.account.CriptographyUtil
import ro.privavel.mydigi.tools.interfaces.CryptedInterface
import ro.privavel.mydigi.tools.others.CallableStates

class SyncAccountsRepository(nSyncManager: SyncManager) : SyncAccountsRepositoryBase(), CryptedInterface {

    init {
        mSyncManager = nSyncManager
    }

    fun getAccountsFromUtilWs(nScope: CoroutineScope) {
        mSyncManager.mFlagAccounts.postValue(CallableStates.DS_REQUEST)
        CriptographyUtil.getInstance().setStart(nScope, "decrypt", this)
    }

    override fun getDecryptedData(nUsers: ArrayList<UA>) {
            mAccountsResponse = nUsers
            // A new container on each callback, so accounts are never appended to an earlier
            // batch's object.
            mAccountsReturn = UIAccounts()
            extractAccounts()
            mSyncManager.clearAccountsCache()
            mSyncManager.setAccountsCache(mAccountsReturn)
    }

    override fun setEncryptedData(nCryptedDataResult: CryptedDataResponse) {
    }
}
