// Stand-in for Huawei HMS Push's HmsInstanceId (not served by any registry here): only the members this app calls.
package com.huawei.hms.aaid;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Push tokens. getToken gives a random token made on first request for an (appId, scope) pair
 * and returns the same one for that pair for the rest of the process.
 */
public class HmsInstanceId {

    private static final Map<String, String> sTokens = new HashMap<>();
    private static volatile HmsInstanceId sInstance;

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        if (sInstance == null) {
            synchronized (HmsInstanceId.class) {
                if (sInstance == null) {
                    sInstance = new HmsInstanceId();
                }
            }
        }
        return sInstance;
    }

    /**
     * Never throws, unlike HMS, where getToken declares ApiException.
     */
    public String getToken(String appId, String scope) {
        String mKey = appId + "|" + scope;
        synchronized (sTokens) {
            String mToken = sTokens.get(mKey);
            if (mToken == null) {
                mToken = (UUID.randomUUID().toString() + UUID.randomUUID().toString()).replace("-", "");
                sTokens.put(mKey, mToken);
            }
            return mToken;
        }
    }
}
