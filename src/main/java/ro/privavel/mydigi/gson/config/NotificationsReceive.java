/*
 * Gson model for the list under the JSON key "topics.generic.items". Gson matches that dotted key
 * as one literal name, not as nested objects.
 */
package ro.privavel.mydigi.gson.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationsReceive {
    @SerializedName("topics.generic.items")
    @Expose
    private List<TopicsGenericItem> topicsGenericItems = null;

    public List<TopicsGenericItem> getTopicsGenericItems() {
        return topicsGenericItems;
    }

    public void setTopicsGenericItems(List<TopicsGenericItem> topicsGenericItems) {
        this.topicsGenericItems = topicsGenericItems;
    }
}
