/*
 * Fetches the menu configuration from the given URL through the shared Retrofit client's
 * getMenuDrawer call.
 */
package ro.privavel.mydigi.data.sync.menu.repository

import ro.privavel.mydigi.data.client.RetrofitClient
import ro.privavel.mydigi.data.model.api.ApiMenuConfig

class SyncMenuRepositoryWs {

    //Menu Items
    suspend fun getMenuItems(nMenuUrl: String): ApiMenuConfig = RetrofitClient.instance.`interface`.getMenuDrawer(nMenuUrl)

}
