/*
 * Turns incoming Firebase messages into system notifications while Singleton reports notifications
 * as active. onMessageReceived takes the title, body, id and channel from either the notification
 * payload or the data payload. It saves the id under notifid and posts a notification whose tap
 * opens MainScreen through an intent built by SendNotificationStats. Data messages are also handed
 * to SendNotificationStats as soon as they arrive, and onNewToken stores each new token under
 * fbToken.
 */
package ro.privavel.mydigi.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import ro.privavel.mydigi.R;
import ro.privavel.mydigi.Singleton;
import ro.privavel.mydigi.activities.MainScreen;

/**
 * @desc Used for handling notifications that come when the app is open / closed.
 */
public class DigiFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Does nothing while notifications are inactive; any exception is logged and the message is
     * dropped.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try{
            Log.e("onMessageReceived","onMessageReceived "+remoteMessage.getData().get("push_id"));
            if(Singleton.getInstance().isNotificationActive())
            {

                // The id counts up from the last saved one and wraps: a saved 10001 gives 0 + 1 =
                // 1, and a saved 42 gives 43.
                int lastNotifId = Singleton.getInstance().getFromShPrefInt("notifid");
                int notifId = lastNotifId > 10000 ? 0: lastNotifId;
                notifId += 1;
                String title = "";
                String body = "";
                // The default is the important channel; only a data message can switch it.
                String CHANNEL_ID = "digiromania_default_2";
                // A notification payload takes precedence, so its push_id and sound data fields
                // are not applied and nothing is sent to SendNotificationStats.
                if(remoteMessage != null && remoteMessage.getNotification()!=null) {

                    title =  "Digi România";
                    if(remoteMessage.getNotification().getTitle() != null)
                    {
                        title = remoteMessage.getNotification().getTitle();
                    }

                    body = "";
                    if(remoteMessage.getNotification().getBody() != null)
                    {
                        body = remoteMessage.getNotification().getBody();
                    }
                }
                else if(remoteMessage != null && remoteMessage.getData() != null) {

                    // Stats are sent for every data message on arrival, before the title and body
                    // check, so they are sent even if nothing is shown.
                    sendReceivedData(remoteMessage);

                    title =  "Digi România";
                    if(remoteMessage.getData().get("title") != null)
                    {
                        title = remoteMessage.getData().get("title");
                    }

                    body = "";
                    if(remoteMessage.getData().get("body") != null)
                    {
                        body = remoteMessage.getData().get("body");
                    }

                    // A numeric push_id replaces the counted id, so a repeated push_id replaces
                    // the earlier notification instead of adding one.
                    if(remoteMessage.getData().get("push_id") != null)
                    {
                        try {
                            notifId = Integer.parseInt(remoteMessage.getData().get("push_id"));
                        } catch (NumberFormatException e) {
                            // A non-numeric push_id keeps the counted id, so the message is still shown.
                        }
                    }

                    // Any sound value other than "true", such as "false", routes to the quiet
                    // channel; a missing value keeps the default.
                    if(remoteMessage.getData().get("sound") != null && !remoteMessage.getData().get("sound").equals("true")){
                        CHANNEL_ID = "digiromania_2";
                    }
                }

                // Both title and body must be non-empty; the title falls back to a fixed text, so
                // in practice only an empty body skips the notification.
                if(!body.equals("") && !(title.equals(""))) {


                    // From API 26 the channel controls sound and priority; below that, these
                    // values are set on the built Notification.
                    boolean attachLegacySettings = Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
                    //Save Last Notif id
                    Singleton.getInstance().saveToShPrefInt("notifid", notifId);


                    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

                    Uri uri = Uri.parse("android.resource://" + getPackageName() + "/raw/notification_v1");

                    // The notification id is also the PendingIntent request code, so different ids
                    // keep separate tap intents.
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID).setContentIntent(clickNotificationPendingIntent(remoteMessage, notifId))
                            .setSmallIcon(R.drawable.ic_notification)
                            .setSound(uri)
                            .setContentTitle(title)
                            .setContentText(body)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                            .setAutoCancel(true);

                    if (Build.VERSION.SDK_INT >= 21) builder.setColor(getResources().getColor(R.color.lightBlue));

                    Notification n = builder.build();
                    // The quiet channel on older versions gets low priority, no defaults and no
                    // sound, overriding the builder's setSound.
                    if (attachLegacySettings) {
                        if(CHANNEL_ID.equals("digiromania_2")){
                            n.priority = Notification.PRIORITY_LOW;
                            n.defaults =0;
                            n.sound = null;
                        }else{
                            // Default priority is set only when the device reports a default
                            // notification sound; otherwise the builder's priority stays.
                            Uri endingSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                            if(endingSound != null){
                                n.priority = Notification.PRIORITY_DEFAULT;
                            }
                        }
                    }


                    if (notificationManager != null) {
                        notificationManager.notify(notifId, n);
                    }

                }
            }
        }
        catch (Exception e){
            Log.e("notif error", Log.getStackTraceString(e));
        }
    }

    /**
     * Builds the same MainScreen intent from the data map as the tap handler, then passes it to
     * intentURLHandler with 0.
     */
    private void sendReceivedData(RemoteMessage remoteMessage){
        Log.e("onMessageReceived","sendReceivedData"+remoteMessage.getMessageId());
        SendNotificationStats sendNotificationStats = new SendNotificationStats();
        Intent notificationIntent = new Intent(this, MainScreen.class);
        sendNotificationStats.generateIntent(notificationIntent, remoteMessage.getData());
        sendNotificationStats.intentURLHandler(notificationIntent,0);
    }

    /**
     * @desc used for different onclick action on the notification
     * @param remoteMessage
     */
    private PendingIntent clickNotificationPendingIntent(RemoteMessage remoteMessage, int notifId){
            // SendNotificationStats fills the MainScreen intent from the message data; CLEAR_TOP
            // clears activities above an existing MainScreen instead of stacking a new one.
            Intent notificationIntent = new Intent(this, MainScreen.class);
            SendNotificationStats sendNotificationStats = new SendNotificationStats();
            Intent endIntent = sendNotificationStats.generateIntent(notificationIntent, remoteMessage.getData());

            endIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


            // With flags 0, an existing PendingIntent with the same request code and an equal
            // intent is returned as it is, so its old extras are kept.
            return PendingIntent.getActivity(
                    this,
                    notifId,
                    endIntent,
                    0);
    }

    /**
     * Uses the same fbToken key that DigiFirebaseInstanceIDService writes on a token refresh.
     */
    @Override
    public void onNewToken(String token) {
        Singleton.getInstance().saveToShPrefStr("fbToken", token);
        return;
    }
}
