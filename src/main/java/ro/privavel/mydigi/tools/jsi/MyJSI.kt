/*
 * Bridges a WebView page and the native app: each JavaScript-callable method takes or returns a
 * JSON string built with Gson. The methods read or update the saved accounts in SyncManager's
 * account cache, and the topics, consent and last-login keys in CustomDataStorePreferences.
 * Account changes all go through saveUpdatedUserListAndEcrypt, which serializes the list on an IO
 * coroutine and hands it to CriptographyUtil with this object as callback. setEncryptedData then
 * stores the returned payload and version. Three cached strings let repeated identical calls from
 * the page skip reprocessing, and most setters first require a resumed activity.
 */
package ro.privavel.mydigi.tools.jsi

import android.util.Log
import android.webkit.JavascriptInterface
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus.DENIED
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus.GRANTED
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import ro.privavel.mydigi.R
import ro.privavel.mydigi.data.model.api.CartInfo
import ro.privavel.mydigi.data.model.api.ClientInfo
import ro.privavel.mydigi.data.model.api.CryptedDataResponse
import ro.privavel.mydigi.data.model.api.NotificationTopicsState
import ro.privavel.mydigi.data.model.api.TopicItem
import ro.privavel.mydigi.data.model.api.UserAccountDetails
import ro.privavel.mydigi.data.model.api.UserMenuItem
import ro.privavel.mydigi.data.model.gson.UA
import ro.privavel.mydigi.data.model.internal.JsiConsent
import ro.privavel.mydigi.data.model.internal.JsiResponseSubscribedTopics
import ro.privavel.mydigi.data.model.internal.JsiResponseTokenAndIdClient
import ro.privavel.mydigi.data.model.internal.JsiResponseUserAccounts
import ro.privavel.mydigi.data.model.internal.JsiResponseUserInfo
import ro.privavel.mydigi.data.model.internal.JsiResponseValidate
import ro.privavel.mydigi.data.model.ui.UIAccount
import ro.privavel.mydigi.data.model.ui.UIAccounts
import ro.privavel.mydigi.data.model.ui.UIMenuItem
import ro.privavel.mydigi.data.shared.CustomDataStorePreferences
import ro.privavel.mydigi.data.sync.SyncManager
import ro.privavel.mydigi.services.account.CriptographyUtil
import ro.privavel.mydigi.services.notification.NotificationService
import ro.privavel.mydigi.tools.extensions.myCheckNotNullOrEmpty
import ro.privavel.mydigi.tools.interfaces.CryptedInterface
import ro.privavel.mydigi.tools.interfaces.UtilsInterface
import ro.privavel.mydigi.ui.main.MainActivity

/**
 * Holds the activity for lifecycle checks, resources and toasts, and the UtilsInterface through
 * which parsed results reach the native UI; methods marked JavascriptInterface are invoked by the
 * WebView on a background thread, not the main thread.
 */
class MyJSI(
    private val mActivity: AppCompatActivity,
    private val mUtilsInterface: UtilsInterface
) : MyJSIBase(), CryptedInterface {

    /**
     * Last raw JSON accepted by setClientInfo; an identical string returns a default
     * JsiResponseValidate without reparsing. It starts empty, so the first non-empty call is
     * always processed.
     */
    private var mClientInfoString: String = ""
    /**
     * Last raw JSON accepted by setCartInfo; an identical string skips parsing but still reports
     * true.
     */
    private var mCartInfoString: String = ""
    /**
     * Last raw JSON accepted by setUserMenu; an identical string skips parsing and reports the
     * default result.
     */
    private var mUserMenuString: String = ""

    /**
     * Sends the device token and the last logged client id
     */
    @JavascriptInterface
    fun getIdDeviceNotifications(): String {
        val gSon = Gson()
        val accountsDataResponse = JsiResponseTokenAndIdClient()
        accountsDataResponse.main.iddevice = CustomDataStorePreferences.mSpToken
        // Both values are read from the preference cache as they are at call time and sent
        // together in one main object.
        accountsDataResponse.main.extra = CustomDataStorePreferences.mSpLastLoggedId
        return gSon.toJson(accountsDataResponse)
    }

    /**
     * Sends the ids and emails of the saved accounts
     */
    @JavascriptInterface
    fun getUserAccounts(): String {
        val mAccountsCache = SyncManager.getInstance().mAccountsCache
        val data = JSONArray()

        // A non-null but empty list returns a default JsiResponseUserAccounts as is; a null list
        // falls to the else branch, adds nothing, and ends with userlist set to an empty list.
        if (mAccountsCache.listAccounts != null && mAccountsCache.listAccounts!!.isEmpty()) {

            return Gson().toJson(JsiResponseUserAccounts())
        } else {
            mAccountsCache.listAccounts?.forEach {
                val user = JSONObject()
                user.put("id", it.idclient)
                user.put("email", it.email)

                data.put(user)
            }
        }

        // The org.json array of id/email objects is parsed back by Gson into
        // JsiResponseUserAccounts.User items, so only those two fields of each account reach the
        // page; two saved accounts give a userlist of two entries.
        val details = Gson().fromJson(
            data.toString(),
            Array<JsiResponseUserAccounts.User>::class.java
        ).toList()

        val getAccountsDataResponse = JsiResponseUserAccounts()

        getAccountsDataResponse.main.userlist = details

        return Gson().toJson(getAccountsDataResponse)
    }

    /**
     * Finds a saved account by client id or email and sends its details
     */
    @JavascriptInterface
    fun getUserAccountDetails(nUserAccountDetails: String): String {
        val mAccountsCache = SyncManager.getInstance().mAccountsCache

        // Gson yields null for an empty string, which ends in the default JsiResponseUserInfo.
        val userAccountDetails = Gson().fromJson(
            nUserAccountDetails,
            UserAccountDetails::class.java
        )
        var result: JsiResponseUserInfo

        if (userAccountDetails != null) {
            mAccountsCache.listAccounts?.forEach {

                // For each account in list order the id is checked before the email, so the first
                // account matching either wins. Example: request id "5" with email "a@b" against
                // accounts [id "3", email "a@b"] and [id "5"] returns the first one, by email. An
                // empty email in the request never matches by email.
                if (it.idclient == userAccountDetails.main.idclient) {

                    result = JsiResponseUserInfo()

                    // The whole stored account object is serialized as userinfo.
                    result.main.userinfo = it

                    return Gson().toJson(result)
                }

                if (userAccountDetails.main.email.isNotEmpty() && it.email == userAccountDetails.main.email) {

                    result = JsiResponseUserInfo()

                    result.main.userinfo = it

                    return Gson().toJson(result)
                }
            }
        }

        return Gson().toJson(JsiResponseUserInfo())
    }

    /**
     * Updates the email and password of the saved account with the given client id
     */
    @JavascriptInterface
    fun updateUserAccountDetails(nUpdateUserAccountDetails: String): String {

        val mAccountsCache = SyncManager.getInstance().mAccountsCache

        val userAccountDetails = Gson().fromJson(
            nUpdateUserAccountDetails,
            UserAccountDetails::class.java
        )

        if (userAccountDetails != null) {
            mAccountsCache.listAccounts?.forEach {

                // Only the first account with the matching client id is changed. Its email changes
                // only when a non-empty, different email is sent, while the password is always
                // overwritten with the sent value.
                if (it.idclient == userAccountDetails.main.idclient) {

                    if (userAccountDetails.main.email.isNotEmpty() && it.email != userAccountDetails.main.email) {
                        it.email = userAccountDetails.main.email
                    }

                    it.pass = userAccountDetails.main.password

                    // Encryption and saving run asynchronously, so the true result reports the
                    // in-memory change, not that the encrypted copy was stored.
                    saveUpdatedUserListAndEcrypt(mAccountsCache)

                    return Gson().toJson(JsiResponseValidate().apply { main.result = true })
                }
            }
        }

        // A null request, a null list or no matching id all give the default JsiResponseValidate.
        return Gson().toJson(JsiResponseValidate())
    }

    /**
     * Sends the stored notification topics
     */
    @JavascriptInterface
    fun getSubscribedTopicsNotifications(): String {

        // Without notification availability the empty default response is returned before the
        // stored topics are read.
        val isNotificationAvailable = mUtilsInterface.checkNotifcationAvailable()
        if(!isNotificationAvailable) {
            return Gson().toJson(JsiResponseSubscribedTopics())
        }

        // mSpTopics holds a JSON array of TopicItem.
        val details = Gson().fromJson(
            CustomDataStorePreferences.mSpTopics,
            Array<TopicItem>::class.java
        )?.toList()

        val topicsResult =
            if(CustomDataStorePreferences.mSpTopics.myCheckNotNullOrEmpty().isNotEmpty()) {
                var gSonRes = Gson().toJson(details)

                // Removes the startsubscribed key from each serialized topic, in either value,
                // when it follows another key, before the text is reparsed as the page-facing
                // Topic type.
                gSonRes = gSonRes.replace(",\"startsubscribed\":true", "")
                gSonRes = gSonRes.replace(",\"startsubscribed\":false", "")

                if(!isNotificationAvailable) {
                    gSonRes = gSonRes.replace("true", "false")
                }

                gSonRes
            } else {
                "[]"
            }

        // With no stored topics the text is "[]", giving an empty topic list.
        val topicsList = Gson().fromJson(
            topicsResult,
            Array<JsiResponseSubscribedTopics.Topic>::class.java
        ).toList()

        val subscribedTopics = JsiResponseSubscribedTopics()

        subscribedTopics.main.topics = topicsList

        return Gson().toJson(subscribedTopics)
    }

    @JavascriptInterface
    fun setSubscribedTopicsNotifications(nNotificationTopics: String) {
        // Calls arriving while the activity is not resumed are ignored.
        if(mActivity.lifecycle.currentState != Lifecycle.State.RESUMED) {
            return
        }

        val mJSIResult = Gson().fromJson(
            nNotificationTopics,
            NotificationTopicsState::class.java
        )

        // The save object is built and the page is sent back to BASE_URL before the availability
        // check. Topics are applied, saved and confirmed with a toast only when notifications are
        // available.
        val saveTopicsItem = NotificationService.getInstance(mActivity).getTopicsObjectToSave(mJSIResult)

        val isNotificationAvailable = mUtilsInterface.checkNotifcationAvailable()

        mUtilsInterface.setLoadUrl(UIMenuItem(redirectUri = SyncManager.getInstance().mBootCache.urls.BASE_URL))

        if(!isNotificationAvailable) {
            return
        }

        NotificationService.getInstance(mActivity).setTopicsAndStartAndSave(saveTopicsItem)

        Toast.makeText(
            mActivity,
            mActivity.resources.getString(R.string.saved_notifications),
            Toast.LENGTH_SHORT
        ).show()
    }

    @JavascriptInterface
    fun setConsent(nWebConsent: String) {

        Log.d("ghs", nWebConsent)

        val consent = Gson().fromJson(
            nWebConsent,
            JsiConsent::class.java
        )

        val consentMapToSave = HashMap<ConsentType,ConsentStatus>()

        // Each of the four consent fields maps to DENIED only for the exact text "denied"; any
        // other value, a missing field included, maps to GRANTED. Example: ad_storage "denied"
        // gives DENIED, while ad_storage "granted" or absent gives GRANTED.
        val AD_STORAGE =
            if (consent.ad_storage == "denied") DENIED
            else GRANTED

        val ANALYTICS_STORAGE =
            if (consent.analytics_storage == "denied") DENIED
            else GRANTED

        val AD_USER_DATA =
            if (consent.ad_user_data == "denied") DENIED
            else GRANTED

        val AD_PERSONALIZATION =
            if (consent.ad_personalization == "denied") DENIED
            else GRANTED

        Log.d("ghs", "AD_STORAGE : $AD_STORAGE")
        Log.d("ghs", "ANALYTICS_STORAGE : $ANALYTICS_STORAGE")
        Log.d("ghs", "AD_USER_DATA : $AD_USER_DATA")
        Log.d("ghs", "AD_PERSONALIZATION : $AD_PERSONALIZATION")

        consentMapToSave[ConsentType.AD_STORAGE] = AD_STORAGE
        consentMapToSave[ConsentType.ANALYTICS_STORAGE] = ANALYTICS_STORAGE
        consentMapToSave[ConsentType.AD_USER_DATA] = AD_USER_DATA
        consentMapToSave[ConsentType.AD_PERSONALIZATION] = AD_PERSONALIZATION

        // Failures from the analytics consent call are caught and only logged, so the page gets no
        // error.
        try {
            val firebaseNativeScopeAnalytics = Firebase.analytics
            firebaseNativeScopeAnalytics.setConsent(consentMapToSave)
            Log.d("ghs", "setConsentNativ :  OK")
        } catch (e: Exception) {
            Log.d("ghs", "setConsentNativ : NOT OK")
        }
    }

    @JavascriptInterface
    fun setClientInfo(nClientInfo: String): String {
        // When not resumed the string is not cached, so the same payload is processed on a later
        // call.
        if(mActivity.lifecycle.currentState != Lifecycle.State.RESUMED) {
            return Gson().toJson(JsiResponseValidate())
        }

        if (mClientInfoString != nClientInfo) {
            mClientInfoString = nClientInfo

            val clientInfoObject = Gson().fromJson(
                nClientInfo,
                ClientInfo::class.java
            )

            var hasAdded = false
            var isOk = false

            // A login counts only when displayname, email and idclient are all present. Then the
            // UI gets the user and the id and token are saved as last logged; otherwise the UI
            // state is reset and both keys are cleared.
            if (clientInfoObject.main.displayname != null && clientInfoObject.main.email != null && clientInfoObject.main.idclient != null) {
                mUtilsInterface.setLogedUserInfo(clientInfoObject)
                isOk = true

                CustomDataStorePreferences.getInstance().saveData(
                    CustomDataStorePreferences.SP_LAST_LOGGED_ID,
                    clientInfoObject.main.idclient.toString()
                )

                CustomDataStorePreferences.getInstance().saveData(
                    CustomDataStorePreferences.SP_LAST_LOGGED_TOKEN,
                    clientInfoObject.main.token.toString()
                )
            } else {
                mUtilsInterface.resetLogedUserInfo()

                CustomDataStorePreferences.getInstance().saveData(
                    CustomDataStorePreferences.SP_LAST_LOGGED_ID,
                    ""
                )

                CustomDataStorePreferences.getInstance().saveData(
                    CustomDataStorePreferences.SP_LAST_LOGGED_TOKEN,
                    ""
                )
            }

            val mAccountsCache = SyncManager.getInstance().mAccountsCache

            // Completes existing accounts. One with the same email and an empty id gets the id;
            // one with the same id and an empty email gets the email. Either case sets hasAdded,
            // so the list is re-saved and no new account is created.
            if (mAccountsCache.listAccounts != null && mAccountsCache.listAccounts!!.isNotEmpty()) {
                mAccountsCache.listAccounts!!.forEach {

                    if (it.email == clientInfoObject.main.email && it.idclient!!.isEmpty()) {
                        hasAdded = true

                        it.idclient = clientInfoObject.main.idclient.toString()
                    }

                    if (it.idclient == clientInfoObject.main.idclient && it.email!!.isEmpty()) {
                        hasAdded = true

                        it.email = clientInfoObject.main.email.toString()
                    }
                }
            }

            // A new account is added only for a valid login with remember set, when no account was
            // completed above and none shares the client id. Its password passes through
            // getBaseDecoded first.
            if (isOk && clientInfoObject.remember && !hasAdded) {
                val user = UIAccount()

                user.idclient = clientInfoObject.main.idclient.toString()
                user.email = clientInfoObject.main.email.toString()
                user.pass = getBaseDecoded(clientInfoObject.extra.pass.toString())

                if (!mAccountsCache.listAccounts.customContains(user)) {
                    hasAdded = true

                    mAccountsCache.listAccounts?.add(user)
                }
            }

            // The encrypted copy is rewritten only when the list changed.
            if (hasAdded) {
                saveUpdatedUserListAndEcrypt(mAccountsCache)
            }

            // The result is true only for a valid login, whatever was saved.
            return Gson().toJson(JsiResponseValidate().apply { main.result = isOk })
        } else {
            return Gson().toJson(JsiResponseValidate())
        }
    }

    /**
     * Accounts are treated as equal by client id alone; a null list contains nothing.
     */
    private fun ArrayList<UIAccount>?.customContains(nItem: UIAccount): Boolean {
        this?.forEach {
            if (it.idclient == nItem.idclient) {
                return true
            }
        }
        return false
    }

    /**
     * Runs in a new IO scope not tied to the activity. Each account becomes a UA item, and the
     * JSON list goes to CriptographyUtil with caller "encrypt"; the outcome returns through
     * setEncryptedData.
     */
    private fun saveUpdatedUserListAndEcrypt(nAccounts: UIAccounts) {
        CoroutineScope(Dispatchers.IO).launch {
            val crytoList = arrayListOf<UA>()

            nAccounts.listAccounts?.forEach {
                crytoList.add(UA().apply {

                    setsEmail(it.email)
                    setsPassword(it.pass)
                    setsClientID(it.idclient)
                })
            }

            CriptographyUtil.getInstance().setStart(
                this,
                caller = "encrypt",
                mCryptedInterface = this@MyJSI,
                Gson().toJson(crytoList)
            )
        }
    }

    @JavascriptInterface
    fun setCartInfo(nCartInfo: String): String {

        // Calls arriving while the activity is not resumed return the default result and leave the
        // cached string unchanged.
        if(mActivity.lifecycle.currentState != Lifecycle.State.RESUMED) {
            return Gson().toJson(JsiResponseValidate())
        }

        if (mCartInfoString != nCartInfo) {
            mCartInfoString = nCartInfo

            val cartInfo = Gson().fromJson(
                nCartInfo,
                CartInfo::class.java
            )

            mUtilsInterface.setCartInfo(cartInfo)

            return Gson().toJson(JsiResponseValidate().apply { main.result = true })
        } else {
            return Gson().toJson(JsiResponseValidate().apply { main.result = true })
        }
    }

    @JavascriptInterface
    fun setUserMenu(nTopMenu: String): String {

        // Only a MainActivity host accepts menu updates; others get the default result.
        if (mActivity !is MainActivity) {
            return Gson().toJson(JsiResponseValidate())
        }

        if (mUserMenuString != nTopMenu) {
            mUserMenuString = nTopMenu

            // An empty array yields false, and the UI menu is left as it was.
            val userMenuList: ArrayList<UserMenuItem> =
                Gson().fromJson(nTopMenu, Array<UserMenuItem>::class.java).toCollection(ArrayList())

            var isOk = false

            if (userMenuList.isNotEmpty()) {
                mUtilsInterface.setTopHorizontalMenu(userMenuList)
                isOk = true
            }

            return Gson().toJson(JsiResponseValidate().apply { main.result = isOk })
        } else {
            return Gson().toJson(JsiResponseValidate())
        }
    }

    /**
     * Receives CriptographyUtil's answer to saveUpdatedUserListAndEcrypt and stores the payload
     * and version under separate keys.
     */
    override fun setEncryptedData(nCryptedDataResult: CryptedDataResponse) {
        // An answer without payload or version keeps the saved ones
        val nPayload = nCryptedDataResult.result?.payload ?: return
        val nVersion = nCryptedDataResult.result?.version ?: return

        // Both values are saved only when both are present, payload first.
        CustomDataStorePreferences.getInstance().saveData(
            CustomDataStorePreferences.SP_CRYPTED_PAYLOAD,
            nPayload
        )
        CustomDataStorePreferences.getInstance().saveData(
            CustomDataStorePreferences.SP_CRYPTED_VERSION,
            nVersion
        )
    }

    override fun getDecryptedData(nUsers: ArrayList<UA>) {
    }
}
