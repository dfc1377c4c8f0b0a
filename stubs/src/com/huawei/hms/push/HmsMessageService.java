// Stand-in for Huawei HMS Push's HmsMessageService (not served by any registry here): only the members this app calls.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the push client calls with new tokens and messages. Without a push server here,
 * a test or run builds a RemoteMessage and calls onMessageReceived on the app's subclass.
 */
public class HmsMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
