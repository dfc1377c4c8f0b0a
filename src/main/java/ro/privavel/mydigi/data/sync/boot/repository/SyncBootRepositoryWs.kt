/*
 * Supplies the raw ApiBoot in one of two ways. getBoot fetches it through the shared Retrofit
 * client interface, while getBootTest parses the embedded JSON text in mBootString with Gson and
 * never touches the network. Neither path catches errors, so network or parse failures reach the
 * caller. In SyncBootRepository that happens before the boot cache is cleared, so the old cache
 * stays in place.
 */
package ro.privavel.mydigi.data.sync.boot.repository

import com.google.gson.Gson
import ro.privavel.mydigi.data.client.RetrofitClient
import ro.privavel.mydigi.data.model.api.ApiBoot

class SyncBootRepositoryWs {

    suspend fun getBoot(): ApiBoot {
        return RetrofitClient.getInstance().getInterface().getBoot()
    }

    /**
     * mBootString holds a full boot payload: the six URLs that SyncBootRepositoryBase maps, a list
     * of allowed iOS versions, and four active notification topics with ids 1 to 4 that match the
     * fallback defaults. Gson ignores keys that have no matching ApiBoot field. The property is
     * initialised at construction, so it is already set by the time this method can be called.
     */
    suspend fun getBootTest(): ApiBoot {
        return Gson().fromJson(mBootString,ApiBoot::class.java)
    }

    //API BOOT DATA
    val mBootString = "{\n" +
            "   \"data\": {\n" +
            "   \n" +
            "        \"urlHome\": \"https://www.app-portal.example\",\n" +
            "        \"urlMenu\": \"https://www.app-portal.example/mob-menu-v3-app-main-xhr\",\n" +
            "        \"urlNotificationsManagement\": \"https://www.app-portal.example/static/theme-ui-frontend/bin/my_account_notifications.php\",\n" +
            "        \"urlPrivacyPolicy\": \"https://www.app-portal.example/confidentialitate\",\n" +
            "        \"urlTermsAndConditions\": \"https://www.app-portal.example/nota-de-informare-privind-regulamentul-ue-679-2016-in-aria-protectiei-datelor-cu-caracter-personal\",\n" +
            "         \"urlEncryption\": \"https://www.app-portal.example/api-ws/user-crypt/jsonRpc\",\n" +
            "        \"iosAllowedVersions\":[\"2.5.0\", \"2.5.1\", \"2.5.2\", \"2.6.0\", \"2.6.1\", \"2.6.2\"],\n" +
            "        \"notificationsTopics\": [\n" +
            "            {\n" +
            "              \"id\": 1,\n" +
            "              \"name\": \"Servicii TV\",\n" +
            "              \"topic\": \"serviciitv\",\n" +
            "\t      \"isActive\": true\n" +
            "            },\n" +
            "            {\n" +
            "              \"id\": 2,\n" +
            "              \"name\": \"Servicii Internet\",\n" +
            "              \"topic\": \"serviciiinternet\",\n" +
            "              \"isActive\": true\n" +
            "            },\n" +
            "            {\n" +
            "              \"id\": 3,\n" +
            "              \"name\": \"Servicii Mobile\",\n" +
            "              \"topic\": \"serviciimobile\",\n" +
            "              \"isActive\": true\n" +
            "            },\n" +
            "            {\n" +
            "              \"id\": 4,\n" +
            "              \"name\": \"Administrative\",\n" +
            "              \"topic\": \"administrative\",\n" +
            "              \"isActive\": true\n" +
            "            }\n" +
            "          ]\n" +
            "  }\n" +
            "}"
}
