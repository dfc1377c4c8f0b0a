// Stand-in for Huawei AGConnect Core's AGConnectOptionsBuilder (not served by any registry here): only the members this app calls.
package com.huawei.agconnect;

import android.content.Context;

public class AGConnectOptionsBuilder {

    public AGConnectOptions build(Context context) {
        return new AGConnectOptions(context);
    }
}
