/*
 * Groups notification topics and URL settings, both starting non-null and empty.
 */
package ro.privavel.mydigi.data.model.ui

class UiBootData(
    var notifTopics: ArrayList<TopicItem> = ArrayList(),
    var urls: UrlsData = UrlsData()
)
