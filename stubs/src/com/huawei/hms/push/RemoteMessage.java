// Stand-in for Huawei HMS Push's RemoteMessage (not served by any registry here): only the members this app calls.
package com.huawei.hms.push;

import android.os.Bundle;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A data message as the push server hands it to HmsMessageService. Built from a Bundle whose
 * entries are the message's data (each non-null value kept as its string form).
 */
public class RemoteMessage {

    private final Map<String, String> mData = new LinkedHashMap<>();

    public RemoteMessage(Bundle bundle) {
        if (bundle != null) {
            for (String mKey : bundle.keySet()) {
                Object mValue = bundle.get(mKey);
                if (mValue != null) {
                    mData.put(mKey, String.valueOf(mValue));
                }
            }
        }
    }

    /** The data as a JSON object string, e.g. {"title":"..."}; "{}" when there is none. */
    public String getData() {
        return new JSONObject(mData).toString();
    }
}
