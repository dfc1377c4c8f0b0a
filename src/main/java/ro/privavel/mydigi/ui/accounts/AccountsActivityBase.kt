/*
 * Shows the user's saved accounts, adds new ones through a validated dialog, and deletes them
 * after a confirmation, keeping them in an in-memory UIAccounts list. setupBinding must run before
 * setExistingAccounts, because drawing the rows needs mBinding; add and delete need mAccounts,
 * which setExistingAccounts sets. After each change the list goes to SyncManager's cache, is
 * turned into UA objects, serialized with Gson and passed to CriptographyUtil to encrypt, and the
 * rows are redrawn. Input checks share two flags: resetOkFlags sets them and the checkers can only
 * clear them.
 */
package ro.privavel.mydigi.ui.accounts

import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson

import ro.privavel.mydigi.R
import ro.privavel.mydigi.data.model.gson.UA
import ro.privavel.mydigi.data.model.ui.UIAccount
import ro.privavel.mydigi.data.model.ui.UIAccounts
import ro.privavel.mydigi.data.shared.CustomDataStorePreferences
import ro.privavel.mydigi.data.sync.SyncManager
import ro.privavel.mydigi.databinding.ActivityAccountsBinding
import ro.privavel.mydigi.databinding.DialogAddAccountBinding
import ro.privavel.mydigi.databinding.ItemAccountBinding
import ro.privavel.mydigi.services.account.CriptographyUtil
import ro.privavel.mydigi.tools.extensions.isValidEmail
import ro.privavel.mydigi.tools.extensions.isValidNumber
import ro.privavel.mydigi.ui.ActivityToolbar

open class AccountsActivityBase : ActivityToolbar() {

    /**
     * Set only by setExistingAccounts; adding or deleting before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAccounts : UIAccounts

    lateinit var mBinding : ActivityAccountsBinding
    private lateinit var mDialogLayoutBinding : DialogAddAccountBinding

    /**
     * Tags passed to textObserver so that each watcher knows which checker to run.
     */
    internal val mUserName = "username"
    internal val mPass = "pass"
    /**
     * Start true; observerAccountChecker and observerPasswordChecker only ever set them to false,
     * so they hold the result since the last reset.
     */
    private var mIsAccountOkFlag = true
    private var mIsPasswordOkFlag = true

    protected fun setupBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_accounts)
        mBinding.apply {
            vActivity = this@AccountsActivityBase
            executePendingBindings()
        }
    }

    /**
     * A non-empty list is drawn and kept. A null or empty one is replaced by a new UIAccounts
     * without calling showAccounts, so any rows already in llAccounts stay on screen.
     */
    protected fun setExistingAccounts(nAccounts : UIAccounts) {

        val accounts = if (!nAccounts.listAccounts.isNullOrEmpty()) {
            showAccounts(nAccounts)
            nAccounts
        } else
            UIAccounts()

        mAccounts = accounts
    }

    /**
     * Each call inflates a new dialog binding and attaches new watchers to its fields. The
     * positive button gets a null listener here and a real click listener below.
     */
    fun setAddActions() {

        //Dialog layout
        mDialogLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_add_account, null, false)

        val nDialog = MaterialAlertDialogBuilder(this)
            .setView(mDialogLayoutBinding.root)
            .setTitle(resources.getString(R.string.add_new_account))
            .setPositiveButton(resources.getString(R.string.add_account), null)
            .show()
        // Set on the shown button, so a failed check keeps the dialog open with its error hints.
        nDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            setupCheck()
            // Both flags start true, are reset by setupCheck and can only be cleared by the
            // checkers, so this reads the result of the checks just run.
            if (mIsAccountOkFlag && mIsPasswordOkFlag) {
                checkAndAddAccount()
                nDialog.dismiss()
            } else {
                // Sets the flags back to true so typing before the next press starts from a clean
                // state.
                resetOkFlags()
            }
        }

        //Observers
        setupCheckObserver()

    }

    /**
     * Reads the raw field text, untrimmed. On a duplicate it only shows a toast, and the caller
     * still dismisses the dialog.
     */
    private fun checkAndAddAccount() {
        val account = mDialogLayoutBinding.etAddNew.text.toString()
        val password = mDialogLayoutBinding.etPassword.text.toString()

        val uiAccount = UIAccount(email = account, pass = password)

        if (checkIfAccountAlready(uiAccount)) {
            Toast.makeText(this, resources.getString(R.string.account_already_added), Toast.LENGTH_LONG).show()
            return
        }

        // If listAccounts is null the add does nothing, but the cache update, encryption and
        // redraw below still run.
        mAccounts.listAccounts?.add(uiAccount)

        // Hands SyncManager the same UIAccounts object that this screen keeps changing.
        SyncManager.getInstance().mAccountsCache = mAccounts

        // Encrypts the whole list, not just the new account.
        addAccount(mAccounts)
        showAccounts(mAccounts)
    }

    /**
     * Lets the user see field errors while typing. Flags cleared here are reset by setupCheck
     * before the button's own check.
     */
    private fun setupCheckObserver() {
        //Login checker
        mDialogLayoutBinding.etAddNew.addTextChangedListener(
            textObserver(mUserName, mDialogLayoutBinding.etAddNew, mDialogLayoutBinding.tilAddNew)
        )
        mDialogLayoutBinding.etPassword.addTextChangedListener(
            textObserver(mPass, mDialogLayoutBinding.etPassword, mDialogLayoutBinding.tilPassword)
        )
    }

    private fun setupCheck(){
        resetOkFlags()

        //Login
        observerAccountChecker(mDialogLayoutBinding.etAddNew, mDialogLayoutBinding.tilAddNew)
        observerPasswordChecker(mDialogLayoutBinding.etPassword, mDialogLayoutBinding.tilPassword)
    }

    /**
     * Clears and rebuilds every row from the list. Each delete button captures the client id and
     * e-mail of its own row.
     */
    private fun showAccounts(nAccounts : UIAccounts) {
        mBinding.llAccounts.removeAllViews()

        nAccounts.listAccounts?.forEach { account ->
            val accountBinding = DataBindingUtil.inflate<ItemAccountBinding>(LayoutInflater.from(this), R.layout.item_account, null, false)
            accountBinding.tvIdClient.text = account.idclient
            accountBinding.tvEmail.text = account.email
            accountBinding.bDeleteAccount.setOnClickListener {
                showDialogToRemoveAccount(account.idclient, account.email)
            }
            mBinding.llAccounts.addView(accountBinding.root)
        }
    }

    private fun showDialogToRemoveAccount(nAccountId : String, nAccountEmail : String) {
        MaterialAlertDialogBuilder(this)
            .setTitle(resources.getString(R.string.account_delete_dialog_title))
            .setPositiveButton(resources.getString(R.string.account_delete_dialog_yes)) { _, _ ->
                deleteAccount(nAccountId, nAccountEmail)
            }
            .setNegativeButton(resources.getString(R.string.account_delete_dialog_no)) { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    /**
     * Scans every entry, so the last match wins. If nothing matches, nothing is removed, but the
     * list is still saved and redrawn. Example: deleting b@x from [a@x, b@x] selects the second
     * entry.
     */
    private fun deleteAccount(nAccountId : String, nAccountEmail : String) {
        var uiAccountToDelete = UIAccount()

            mAccounts.listAccounts?.forEach { account ->

                // Match by e-mail when both have one, otherwise by client id
                if (account.email.isNotEmpty()
                    && nAccountEmail.isNotEmpty()) {
                    if (account.email == nAccountEmail) {
                        uiAccountToDelete = account
                    }
                }
                else if (account.idclient.isNotEmpty()
                    && nAccountId.isNotEmpty()
                    && account.idclient == nAccountId) {
                    uiAccountToDelete = account
                }
            }

            // Removes only when the selected entry has an e-mail or a client id. The removal then
            // relies on UIAccount equality.
            if (uiAccountToDelete.email.isNotEmpty() || uiAccountToDelete.idclient.isNotEmpty() ) {
                mAccounts.listAccounts?.remove(uiAccountToDelete)

                SyncManager.getInstance().setAccountsCache(mAccounts)
            }

        deleteAccountAndSaveCryptedResult(mAccounts)
        showAccounts(mAccounts)
    }

    /**
     * When no accounts are left, stores an empty payload under SP_CRYPTED_PAYLOAD instead of
     * starting encryption. Otherwise it encrypts the JSON of the remaining accounts.
     */
    private fun deleteAccountAndSaveCryptedResult(nUIAccounts: UIAccounts) {
        //SAVE IF ANY
        val accountsToEncrypt = arrayListOf<UA>()
        nUIAccounts.listAccounts?.forEach { account ->
            val uA = UA()
            uA.setsEmail(account.email)
            uA.setsPassword(account.pass)
            uA.setsClientID(account.idclient)
            accountsToEncrypt.add(uA)
        }

        if (accountsToEncrypt.size == 0) {
            CustomDataStorePreferences
                .getInstance()
                .saveData(CustomDataStorePreferences.SP_CRYPTED_PAYLOAD, "")
        } else {
            // The cast throws ClassCastException unless this instance is an AccountsActivity.
            CriptographyUtil.getInstance().setStart(lifecycleScope, "encrypt", this as AccountsActivity, Gson().toJson(accountsToEncrypt))
        }
    }

    /**
     * Uses the same UA mapping as the delete path, but always starts encryption, even for an empty
     * list.
     */
    private fun addAccount(nUIAccounts: UIAccounts) {
        val accountsToEncrypt = arrayListOf<UA>()
        nUIAccounts.listAccounts?.forEach { account ->
            val uA = UA()
            uA.setsEmail(account.email)
            uA.setsPassword(account.pass)
            uA.setsClientID(account.idclient)
            accountsToEncrypt.add(uA)
        }
        CriptographyUtil.getInstance().setStart(lifecycleScope, "encrypt", this as AccountsActivity, Gson().toJson(accountsToEncrypt))
    }




    /**
     * Re-runs the matching checker on every text change, so the error hint under the field follows
     * the current input.
     */
    private fun textObserver(nType : String, editText: TextInputEditText, textInputLayout: TextInputLayout) :TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (nType == mUserName) {
                    observerAccountChecker(editText, textInputLayout)
                }
                else if (nType == mPass) {
                    observerPasswordChecker(editText, textInputLayout)
                }
            }

            override fun afterTextChanged(p0: Editable?) {}
        }
    }



    /**
     * Text whose trimmed length is under 4 fails with the minimum-length error. Longer text passes
     * if it is a valid number or a valid e-mail, and fails otherwise. Example: "ab " trims to
     * length 2 and fails; "12345" passes when isValidNumber accepts it.
     */
    fun observerAccountChecker(etAccount: TextInputEditText, tilAccount : TextInputLayout) {
        //Account
        if (etAccount.text.toString().trim().length < 4) {
            tilAccount.error = resources.getString(R.string.minimum_characters)
            mIsAccountOkFlag = false
        } else if (etAccount.text.toString().isValidNumber() && etAccount.text.toString().isValidEmail()) {
            tilAccount.error = null
        } else {

            // Ends up true only when the text is neither a valid number nor a valid e-mail. The
            // e-mail check below can turn it back to false.
            var numberIsNotValid = if (!etAccount.text.toString().isValidNumber()) {
                true
            } else {
                tilAccount.error = null
                false
            }

            if (etAccount.text.toString().isValidEmail()) {
                tilAccount.error = null
                numberIsNotValid = false
            }

            if (numberIsNotValid) {
                tilAccount.error = resources.getString(R.string.please_add_valid_id_email)
                mIsAccountOkFlag = false
            }

        }

    }

    /**
     * Fails when the trimmed password is under 4 characters. Example: "abc   " trims to 3 and
     * fails, so spaces do not count toward the length.
     */
    fun observerPasswordChecker(etPassword: TextInputEditText, tilPassword : TextInputLayout) {
        //PASSWORD

        if (etPassword.text.toString().trim().length < 4) {
            tilPassword.error = resources.getString(R.string.minimum_characters)
            mIsPasswordOkFlag = false
        } else {
            tilPassword.error = null
        }

    }

    /**
     * Guards the non-null assertion in checkIfDuplicate against a null list.
     */
    private fun checkIfAccountAlready(nUiAccount : UIAccount) : Boolean {
        return if (mAccounts.listAccounts.isNullOrEmpty()) {
            false
        } else {
            checkIfDuplicate(nUiAccount)
        }
    }

    /**
     * When both accounts have e-mails, only the e-mails are compared. Otherwise the client ids are
     * compared, and only if both are non-empty. Example: a@x against b@x is not a duplicate even
     * if the client ids match.
     */
    private fun checkIfDuplicate(nUiAccount : UIAccount) : Boolean {
        var isDuplicate = false
        mAccounts.listAccounts!!.forEach { uiAccount ->
            // Compare by e-mail when both have one, otherwise by client id
            if (uiAccount.email.isNotEmpty()
                && nUiAccount.email.isNotEmpty()) {
                if (uiAccount.email == nUiAccount.email) {
                    isDuplicate = true
                }
            }
            else if (uiAccount.idclient.isNotEmpty()
                && nUiAccount.idclient.isNotEmpty()
                && uiAccount.idclient == nUiAccount.idclient) {
                    isDuplicate = true
            }
        }
        return isDuplicate
    }






    /**
     * setupCheck calls this first, so the flags reflect only the checks it then runs.
     */
    private fun resetOkFlags() {
        mIsAccountOkFlag = true
        mIsPasswordOkFlag = true
    }



}
