/*
 * Tests the accounts screen and how it stores accounts encrypted. setUp empties the stored payload
 * and version, waits until the static fields show that, then runs syncStart, so every test starts
 * with no accounts; saveAndSync instead encrypts a JSON list, stores it and syncs again. The
 * helpers open the screen, drive the add and delete dialogs by tapping their buttons, and read
 * rows back from the data binding of each child of llAccounts. Some tests mimic a later start by
 * clearing mSync.mAccountsCache and calling syncStart, so what is listed afterwards must come from
 * what was saved.
 */
package ro.privavel.mydigi.ui.accounts

import android.content.DialogInterface
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ro.privavel.mydigi.R
import ro.privavel.mydigi.backend
import ro.privavel.mydigi.data.model.api.CryptedDataResponse
import ro.privavel.mydigi.data.model.api.MyResult
import ro.privavel.mydigi.data.model.gson.UA
import ro.privavel.mydigi.data.model.ui.UIAccounts
import ro.privavel.mydigi.data.shared.CustomDataStorePreferences
import ro.privavel.mydigi.data.sync.SyncManager
import ro.privavel.mydigi.databinding.ItemAccountBinding
import ro.privavel.mydigi.services.account.CriptographyUtil
import ro.privavel.mydigi.tools.interfaces.CryptedInterface
import ro.privavel.mydigi.ui.syncStart
import ro.privavel.mydigi.waitFor
import ro.privavel.mydigi.waitForIdle

@RunWith(RobolectricTestRunner::class)
class AccountsActivityTest {

    /**
     * The same SyncManager.instance object that syncStart uses, so clearing its cache here affects
     * the next sync.
     */
    private val mSync = SyncManager.instance
    /**
     * Scope on the main dispatcher, handed to the encryption call in saveAndSync.
     */
    private val mScope = CoroutineScope(Dispatchers.Main)

    /** No saved accounts, then what the start syncs */
    @Before
    fun setUp() {
        // Called for its effect before the preferences are touched; its returned base URL is not
        // needed here.
        backend()
        CustomDataStorePreferences.getInstance().saveData(CustomDataStorePreferences.SP_CRYPTED_PAYLOAD, "")
        CustomDataStorePreferences.getInstance().saveData(CustomDataStorePreferences.SP_CRYPTED_VERSION, "")
        // The test does not assume saveData has updated the static fields when it returns; it
        // polls until both read empty before syncing.
        waitFor { CustomDataStorePreferences.mSpCryptedPayload == "" && CustomDataStorePreferences.mSpCryptedVersion == "" }
        syncStart()
    }

    /** The app's background work that a test started ends with it */
    @After
    fun tearDown() = waitForIdle()

    /** Saves the accounts encrypted, the way the app stores them, and syncs them as a start does */
    private fun saveAndSync(nJson: String) {
        // Filled by the callback below, because setStart reports its result through
        // setEncryptedData rather than returning it.
        var mEncrypted: CryptedDataResponse? = null
        CriptographyUtil.getInstance().setStart(mScope, "encrypt", object : CryptedInterface {
            override fun setEncryptedData(nCryptedDataResult: CryptedDataResponse) { mEncrypted = nCryptedDataResult }
            override fun getDecryptedData(nUsers: ArrayList<UA>) {}
        }, nJson)
        waitFor { mEncrypted != null }
        // Version and payload go under the keys the app reads; a null result, version or payload
        // makes the !! throw and fails the test.
        CustomDataStorePreferences.getInstance().saveData(CustomDataStorePreferences.SP_CRYPTED_VERSION, mEncrypted!!.result!!.version!!)
        CustomDataStorePreferences.getInstance().saveData(CustomDataStorePreferences.SP_CRYPTED_PAYLOAD, mEncrypted!!.result!!.payload!!)
        // Only the payload field is awaited; the version is saved first, in the line above.
        waitFor { CustomDataStorePreferences.mSpCryptedPayload == mEncrypted!!.result!!.payload }
        // An empty cache makes the following syncStart build the list from the stored payload
        // instead of keeping accounts from an earlier step.
        mSync.mAccountsCache = UIAccounts()
        syncStart()
    }

    private fun open(): AccountsActivity = Robolectric.buildActivity(AccountsActivity::class.java).setup().get()

    /** Rows as (client id, e-mail) */
    private fun rows(nActivity: AccountsActivity): List<Pair<String, String>> {
        // The result follows child order. Every child must carry an ItemAccountBinding, or the !!
        // throws.
        val mList: LinearLayout = nActivity.mBinding.llAccounts
        return (0 until mList.childCount).map {
            val mRow = DataBindingUtil.getBinding<ItemAccountBinding>(mList.getChildAt(it))!!
            mRow.tvIdClient.text.toString() to mRow.tvEmail.text.toString()
        }
    }

    /** Opens the add dialog, types the fields and presses add */
    private fun add(nActivity: AccountsActivity, nAccount: String, nPassword: String): AlertDialog {
        // The add dialog is taken as the most recent dialog, and the title check confirms it
        // before the fields are typed.
        nActivity.mBinding.bAddAccount.performClick()
        val mDialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(nActivity.getString(R.string.add_new_account), titleOf(mDialog))
        mDialog.findViewById<TextInputEditText>(R.id.etAddNew)!!.setText(nAccount)
        mDialog.findViewById<TextInputEditText>(R.id.etPassword)!!.setText(nPassword)
        mDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets validation, toasts and saving run before the caller checks errors, rows or stored
        // values.
        waitForIdle()
        return mDialog
    }

    /**
     * The title is read from the AppCompat alertTitle view inside the dialog.
     */
    private fun titleOf(nDialog: AlertDialog) = nDialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()

    /**
     * Gives null when the field layout shows no error, which the tests take to mean the field was
     * accepted.
     */
    private fun errorOf(nDialog: AlertDialog, nId: Int) = nDialog.findViewById<TextInputLayout>(nId)!!.error?.toString()

    @Test
    fun savedAccountsAreListed() {
        // The second account has an empty e-mail, and its row still appears with an empty string
        // rather than being dropped.
        saveAndSync("""[{"email":"ana@example.com","pass":"secret1","idclient":"1234"},{"email":"","pass":"secret2","idclient":"5678"}]""")

        assertEquals(listOf("1234" to "ana@example.com", "5678" to ""), rows(open()))
    }

    @Test
    fun anAddedAccountIsSavedEncryptedAndShownAgainOnTheNextStart() {
        val mActivity = open()

        val mDialog = add(mActivity, "ion@example.com", "parola1")
        assertNull(errorOf(mDialog, R.id.tilAddNew))
        // The new account shows an empty client id with the typed e-mail.
        assertEquals(listOf("" to "ion@example.com"), rows(mActivity))
        waitFor { CustomDataStorePreferences.mSpCryptedPayload.isNotEmpty() && CustomDataStorePreferences.mSpCryptedVersion.isNotEmpty() }
        // The payload must be written and not empty, yet must not hold the e-mail as plain text.
        assertFalse(CustomDataStorePreferences.mSpCryptedPayload.contains("ion@example.com"))

        /** Next start */
        mSync.mAccountsCache = UIAccounts()
        // Only the static field is emptied, not the stored value, so the account below must come
        // back from what was saved.
        CustomDataStorePreferences.mSpCryptedPayload = ""
        syncStart()
        // single() fails on zero or several accounts; the password must come back as the typed
        // text "parola1".
        val mAccount = mSync.mAccountsCache.listAccounts!!.single()
        assertEquals("parola1", mAccount.pass)
        assertEquals(listOf("" to "ion@example.com"), rows(open()))
    }

    @Test
    fun anAddedAccountKeepsTheClientIdsOfTheSavedOnes() {
        saveAndSync("""[{"email":"","pass":"secret2","idclient":"5678"}]""")
        // Payload before the add, so the wait below can tell when the new one has been written.
        val mPayload = CustomDataStorePreferences.mSpCryptedPayload

        add(open(), "ion@example.com", "parola1")
        waitFor { CustomDataStorePreferences.mSpCryptedPayload != mPayload }

        /** Next start */
        mSync.mAccountsCache = UIAccounts()
        syncStart()
        // The saved account keeps its place and client id "5678", and the added one follows it
        // with an empty id.
        assertEquals(listOf("5678" to "", "" to "ion@example.com"), rows(open()))
    }

    @Test
    fun aCryptAnswerWithoutPayloadKeepsTheSavedAccounts() {
        saveAndSync("""[{"email":"ana@example.com","pass":"secret1","idclient":"1234"}]""")
        val mPayload = CustomDataStorePreferences.mSpCryptedPayload

        // A successful answer with no payload goes straight to the activity's callback, and the
        // stored payload must stay exactly as it was.
        open().setEncryptedData(CryptedDataResponse().apply { result = MyResult().apply { success = true } })
        waitForIdle()

        assertEquals(mPayload, CustomDataStorePreferences.mSpCryptedPayload)
    }

    @Test
    fun aClientIdOfDigitsIsAccepted() {
        val mActivity = open()

        // "123456" is accepted, shown in the e-mail column with an empty client id.
        add(mActivity, "123456", "parola1")

        assertEquals(listOf("" to "123456"), rows(mActivity))
    }

    @Test
    fun tooShortFieldsAreRefused() {
        val mActivity = open()

        // Both values are too short, so both fields show the minimum error, the dialog stays open,
        // nothing is listed and the payload stays empty.
        val mDialog = add(mActivity, "ab", "123")

        assertEquals(mActivity.getString(R.string.minimum_characters), errorOf(mDialog, R.id.tilAddNew))
        assertEquals(mActivity.getString(R.string.minimum_characters), errorOf(mDialog, R.id.tilPassword))
        assertTrue(mDialog.isShowing)
        assertTrue(rows(mActivity).isEmpty())
        assertEquals("", CustomDataStorePreferences.mSpCryptedPayload)
    }

    @Test
    fun neitherClientIdNorEmailIsRefused() {
        val mActivity = open()

        // "ana12" gets the id-or-e-mail error, not the length error, while the password "parola1"
        // gets no error at all.
        val mDialog = add(mActivity, "ana12", "parola1")

        assertEquals(mActivity.getString(R.string.please_add_valid_id_email), errorOf(mDialog, R.id.tilAddNew))
        assertNull(errorOf(mDialog, R.id.tilPassword))
        assertTrue(rows(mActivity).isEmpty())
    }

    @Test
    fun aDuplicateIsRefusedWithTheToast() {
        saveAndSync("""[{"email":"ana@example.com","pass":"secret1","idclient":"1234"}]""")
        val mActivity = open()

        // The same e-mail with another password counts as a duplicate, so the list keeps one row.
        add(mActivity, "ana@example.com", "altaparola")

        assertEquals(mActivity.getString(R.string.account_already_added), ShadowToast.getTextOfLatestToast())
        assertEquals(1, rows(mActivity).size)
    }

    @Test
    fun deleteAsksThenRemovesAndAnEmptyListClearsThePayload() {
        saveAndSync("""[{"email":"ana@example.com","pass":"secret1","idclient":"1234"}]""")
        val mActivity = open()

        // Taps the delete button of the first row; the dialog must carry the delete title before
        // its positive button is pressed.
        DataBindingUtil.getBinding<ItemAccountBinding>(mActivity.mBinding.llAccounts.getChildAt(0))!!.bDeleteAccount.performClick()
        val mDialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(mActivity.getString(R.string.account_delete_dialog_title), titleOf(mDialog))
        mDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitForIdle()

        assertTrue(rows(mActivity).isEmpty())
        // Once the last account is gone, the payload is stored as empty and the cached list must
        // be empty, not null, or the !! throws.
        waitFor { CustomDataStorePreferences.mSpCryptedPayload == "" }
        waitFor { mSync.mAccountsCache.listAccounts!!.isEmpty() }
    }
}
