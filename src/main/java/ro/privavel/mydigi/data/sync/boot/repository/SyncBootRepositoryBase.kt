/*
 * Holds the state shared by the boot repository and maps an ApiBoot into the UiBootData held in
 * mBootDataReturn. Callers must set mBootDataReturn before extracting, and must also set
 * mBootResponse before extractBootItems, or the lateinit fields throw. Both extract paths run the
 * same mapping, but the fallback path feeds it a locally built ApiBoot with four default topics.
 */
package ro.privavel.mydigi.data.sync.boot.repository

import ro.privavel.mydigi.data.model.api.ApiBoot
import ro.privavel.mydigi.data.model.ui.TopicItem
import ro.privavel.mydigi.data.model.ui.UiBootData
import ro.privavel.mydigi.data.shared.CustomDataStorePreferences
import ro.privavel.mydigi.data.sync.SyncManager

open class SyncBootRepositoryBase {

    lateinit var mRepositoryWs: SyncBootRepositoryWs
    lateinit var mSyncManager: SyncManager

    lateinit var mBootResponse: ApiBoot
    lateinit var mBootDataReturn: UiBootData

    fun extractBootItems() {
        extractAndMapBoot(mBootResponse)
    }

    fun extractFallbackBootItems(){
        extractAndMapBoot(getBootDefaultWithNotificationsList())
    }

    /**
     * Copies each URL across and also saves the encryption URL in CustomDataStorePreferences. It
     * appends one TopicItem per topic rather than replacing the list, so mapping twice into the
     * same UiBootData duplicates topics.
     */
    private fun extractAndMapBoot(nApiBoot: ApiBoot) {
        val apiBootData = nApiBoot.data

        //Map api to uidata
        mBootDataReturn.urls.BASE_URL = apiBootData.urlHome
        mBootDataReturn.urls.MENU_URL = apiBootData.urlMenu
        mBootDataReturn.urls.NOTIFICATION_URL = apiBootData.urlNotificationsManagement
        mBootDataReturn.urls.PRIVACY_URL = apiBootData.urlPrivacyPolicy
        mBootDataReturn.urls.TERMS_COND_URL = apiBootData.urlTermsAndConditions
        mBootDataReturn.urls.CRYPTO_URL = apiBootData.urlEncryption
        CustomDataStorePreferences.getInstance().saveData(CustomDataStorePreferences.SP_ENCRYPT_URL,apiBootData.urlEncryption)

        for (notificationItem in apiBootData.notificationsTopics) {
            mBootDataReturn.notifTopics.add(
                TopicItem(
                    id = notificationItem.id,
                    name = notificationItem.name,
                    topic = notificationItem.topic,
                    isActive = notificationItem.isActive
                )
            )
        }
    }

    private fun getBootDefaultWithNotificationsList():ApiBoot{

        val apiBoot = ApiBoot()

        val notificationsNameDefaultList = arrayListOf(
            "Servicii TV",
            "Servicii Internet",
            "Servicii Mobile",
            "Administrative"
        )

        val notificationsUrlDefaultList = arrayListOf(
            "serviciitv",
            "serviciiinternet",
            "serviciimobile",
            "administrative"
        )

        // Indices 0..3 fit both four-entry lists, and ids are 1-based strings, so i = 0 gives id
        // "1" with the first name and topic. isActive is not set here, so it keeps
        // NotificationItem's default.
        for(i in 0..3){
            apiBoot.data.notificationsTopics.add(
                ApiBoot.NotificationItem().apply {
                    id = (i+1).toString()
                    name = notificationsNameDefaultList[i]
                    topic = notificationsUrlDefaultList[i]
                }
            )
        }

        return apiBoot
    }
}
