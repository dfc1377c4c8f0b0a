// Stand-in for Huawei AGConnect Core's AGConnectOptions (not served by any registry here): only the members this app calls.
package com.huawei.agconnect;

import android.content.Context;

/**
 * Config values read from the app's string resources. Rule: the key's leading '/' is dropped and
 * every other '/' becomes '_', and the string resource of that name is the value, e.g.
 * getString("/client/app_id") reads R.string.client_app_id. A key with no such resource gives null.
 */
public class AGConnectOptions {

    private final Context mContext;

    AGConnectOptions(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public String getString(String key) {
        if (key == null) {
            return null;
        }
        String mName = key.replaceFirst("^/+", "").replace('/', '_');
        int mId = mContext.getResources().getIdentifier(mName, "string", mContext.getPackageName());
        return mId == 0 ? null : mContext.getString(mId);
    }
}
