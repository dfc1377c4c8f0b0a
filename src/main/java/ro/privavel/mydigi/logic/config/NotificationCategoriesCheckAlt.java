/*
 * Keeps the device's Firebase Cloud Messaging topic subscriptions in line with the topic list in
 * the downloaded configuration, and rebuilds the app's notification channels.
 * checkNotificationCategories is the entry point: it recreates the channels, stores the
 * notifications flag and a topic lookup map in Singleton, then compares the config topics with the
 * copy saved in shared preferences. Two saved JSON lists are kept in step: the last adopted config
 * list (setTopicsGenericItemsFirebaseDefaultData) and the user's choices
 * (setTopicsGenericItemsUserData). The private helpers read or write these lists and subscribe or
 * unsubscribe each topic. When a listener is given, it receives true with an empty message on both
 * the normal and the failure path.
 */
package ro.privavel.mydigi.logic.config;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ro.privavel.mydigi.R;
import ro.privavel.mydigi.Singleton;
import ro.privavel.mydigi.gson.config.ConfigObj;
import ro.privavel.mydigi.gson.config.Features;
import ro.privavel.mydigi.gson.config.TopicsGenericItem;

/**
 * Holds no fields; all shared state lives in Singleton and its shared preferences.
 */
class NotificationCategoriesCheckAlt {

    /**
     * Reads the topic list from configObj and the receive switch from features. With receiving on
     * and a saved config list, a changed topic set drops old subscriptions and merges the new list
     * with the saved user choices, while an unchanged set replays the saved user list. With no
     * saved config list the config list is adopted as it is, and an empty config list unsubscribes
     * the saved topics. With receiving off, every known topic is unsubscribed, but the lists are
     * still saved.
     */
    void checkNotificationCategories(AppCompatActivity activity, ConfigObj configObj, final Features features, final ConfigurationManager.ConfigurationManagerListner listner) {
        try{
            // Channels are rebuilt first, so they exist even if topic handling below throws into
            // the catch.
            initNotificationChannel(activity);

            // A new ArrayList, so the clear and addAll calls below never change the config
            // object's own list; the item objects themselves are shared.
            final ArrayList<TopicsGenericItem> firebaseData= new ArrayList<>(configObj.getData().getApplication().getConfiguration().getNotificationsReceive().getTopicsGenericItems());

            final Gson gson = new Gson();
            Singleton.getInstance().setNotificationActive(features.getNotificationsReceive());
            // Topic to item map of the current config, also stored in Singleton; the branches
            // below use it to check whether the config still marks a topic startSubscribed.
            final HashMap<String,TopicsGenericItem> firebaseDataHash = generateSearchableHashMapForNotificationElements(firebaseData);
            if(features.getNotificationsReceive())
            {
                // Auto-init is enabled only on this path; the notifications-off path leaves it
                // unchanged.
                FirebaseMessaging.getInstance().setAutoInitEnabled(true);

                // An empty config list means no topics are offered, so the previously saved topics
                // are unsubscribed instead.
                if(firebaseData.size() != 0)
                {
                    // A saved config list that exists and is non-empty means an earlier run
                    // already adopted a list; anything else is handled as a first run.
                    if(Singleton.getInstance().shPrefValueExists("setTopicsGenericItemsFirebaseDefaultData") && !Singleton.getInstance().getFromShPrefStr("setTopicsGenericItemsFirebaseDefaultData").equals("")){

                        ArrayList<TopicsGenericItem> oldFirebaseData;
                        HashMap<String, TopicsGenericItem> oldFirebaseDataMap = new HashMap<>();
                        // User choices are indexed by topic so they can be carried over to the new
                        // list; an empty saved string leaves the map empty.
                        if (!Singleton.getInstance().getFromShPrefStr("setTopicsGenericItemsUserData").equals("")) {

                            oldFirebaseData = (ArrayList<TopicsGenericItem>) gson.fromJson(Singleton.getInstance().getFromShPrefStr("setTopicsGenericItemsUserData"), new TypeToken<ArrayList<TopicsGenericItem>>() {
                            }.getType());

                            for (TopicsGenericItem itemData : oldFirebaseData) {
                                oldFirebaseDataMap.put(itemData.getTopic(), itemData);
                            }

                        } else {
                            oldFirebaseData = new ArrayList<>();

                        }

                        // The previously adopted config list, used here only to detect whether the
                        // set of topics changed.
                        ArrayList<TopicsGenericItem> myTopicsFirebase = (ArrayList<TopicsGenericItem>) gson.fromJson(Singleton.getInstance().getFromShPrefStr("setTopicsGenericItemsFirebaseDefaultData"), new TypeToken<ArrayList<TopicsGenericItem>>() {
                        }.getType());

                        // True when the sizes differ or any new topic is absent from the old list.
                        // For example, old [a,b] and new [a,c] give true, while old [a,b] and new
                        // [b,a] give false.
                        boolean requiredDataUpdate = differentTopicCategories(myTopicsFirebase, firebaseData);
                        if(requiredDataUpdate)
                        {

                            // Drops only the topics the user had switched on in the saved user
                            // list.
                            if (oldFirebaseData.size() > 0) {
                                unsubOldData(oldFirebaseData);
                            }

                            // The old list is reused as the working list; after addAll it holds
                            // the same item objects as firebaseData, so the merge below also
                            // changes firebaseData's items.
                            oldFirebaseData.clear();
                            oldFirebaseData.addAll(firebaseData);

                            for (TopicsGenericItem itemData : oldFirebaseData) {
                                if (oldFirebaseDataMap.containsKey(itemData.getTopic())) {
                                    // Keeps the user's earlier choice for topics that still exist.
                                    // The stored isStartSubscribed value is copied into the active
                                    // flag and into startSubscribed, which the subscription reads.
                                    itemData.setActive(oldFirebaseDataMap.get(itemData.getTopic()).isStartSubscribed());
                                    itemData.setStartSubscribed(oldFirebaseDataMap.get(itemData.getTopic()).isStartSubscribed());
                                }

                                // Topics with no saved choice keep the config's own
                                // startSubscribed value; topics with a saved choice follow that
                                // choice.
                                if (itemData.isStartSubscribed()) {
                                    if (firebaseDataHash.get(itemData.getTopic()).isStartSubscribed()) {
                                        FirebaseMessaging.getInstance().subscribeToTopic(itemData.getTopic());
                                    } else {
                                        FirebaseMessaging.getInstance().unsubscribeFromTopic(itemData.getTopic());
                                    }
                                } else {
                                    FirebaseMessaging.getInstance().unsubscribeFromTopic(itemData.getTopic());
                                }

                            }

                            // Both saved lists are written from the same list, so the next run
                            // compares its topics against these.
                            Singleton.getInstance().saveToShPrefStr("setTopicsGenericItemsFirebaseDefaultData", gson.toJson(firebaseData));
                            // The user list is saved from the config list, whose items are the
                            // ones merged with the user's choices in the loop above.
                            Singleton.getInstance().saveToShPrefStr("setTopicsGenericItemsUserData", gson.toJson(firebaseData));
                            // Singleton receives the working list, whose items are the same
                            // objects that were just serialized.
                            Singleton.getInstance().setTopicsGenericItemList(oldFirebaseData);
                        }
                        else
                        {
                            // Unchanged topic set: the saved user list is replayed as it is, and
                            // nothing is written back to preferences.
                            ArrayList<TopicsGenericItem> myTopics = (ArrayList<TopicsGenericItem>) gson.fromJson(Singleton.getInstance().getFromShPrefStr("setTopicsGenericItemsUserData"), new TypeToken<ArrayList<TopicsGenericItem>>() {
                            }.getType());
                            for(TopicsGenericItem myItem : myTopics)
                            {
                                // Subscribes only when both the user's value and the current
                                // config's value are true. For example, user true with config
                                // false unsubscribes, and user false unsubscribes whatever the
                                // config says.
                                if(myItem.isStartSubscribed())
                                {
                                    if(firebaseDataHash.get(myItem.getTopic()).isStartSubscribed())
                                    {
                                        FirebaseMessaging.getInstance().subscribeToTopic(myItem.getTopic());
                                    }
                                    else
                                    {
                                        FirebaseMessaging.getInstance().unsubscribeFromTopic(myItem.getTopic());
                                    }
                                }
                                else
                                {
                                    FirebaseMessaging.getInstance().unsubscribeFromTopic(myItem.getTopic());
                                }
                            }

                            Singleton.getInstance().setTopicsGenericItemList(myTopics);
                        }

                    }
                    else
                    {
                        // First run: the config defaults are applied directly and saved as both
                        // lists.
                        noFirebaseDefaultDataLogic(gson, firebaseData);
                    }

                }
                else
                {
                    // Empty config list: every topic in the saved config list is unsubscribed, and
                    // the saved lists are left as they are.
                    unsubscribeFromSaved(gson);
                }
            }
            else
            {

                // With no usable saved config list, the defaults are applied and saved here, so
                // both lists exist for a later run with receiving on; any subscriptions this makes
                // are undone below.
                if(!(Singleton.getInstance().shPrefValueExists("setTopicsGenericItemsFirebaseDefaultData") && !Singleton.getInstance().getFromShPrefStr("setTopicsGenericItemsFirebaseDefaultData").equals("")))
                {
                        noFirebaseDefaultDataLogic(gson, firebaseData);
                }

                // Seeds the user list only when it is empty, so existing choices survive while
                // notifications are off.
                if (Singleton.getInstance().getFromShPrefStr("setTopicsGenericItemsUserData").equals("")) {

                    Singleton.getInstance().saveToShPrefStr("setTopicsGenericItemsUserData", gson.toJson(firebaseData));

                }

                // Singleton receives the saved user list on this path, whether it was just seeded
                // or came from an earlier run.
                Singleton.getInstance().setTopicsGenericItemList(gson.fromJson(Singleton.getInstance().getFromShPrefStr("setTopicsGenericItemsUserData"), new TypeToken<ArrayList<TopicsGenericItem>>() {
                }.getType()));

                // Unsubscribes both the saved config topics and the current config topics, so
                // topics added or removed since the last run are covered; failures are only
                // logged.
                try {
                    unsubscribeFromSaved(gson);

                    for (TopicsGenericItem itemData : firebaseData) {
                        FirebaseMessaging.getInstance().unsubscribeFromTopic(itemData.getTopic());
                    }

                }
                catch (Exception e)
                {
                    Log.e("unsubFailure","Notifications Disabled");
                }


            }
            // The listener is optional, and on this path it receives true with an empty message.
            if(listner != null)
            {
                listner.onComputingFinished(true,"");
            }
        }
        catch (Exception e)
         {
            // The exception goes to Crashlytics only when Fabric is initialized; the listener then
            // receives the same true result as on success.
            if(Fabric.isInitialized()){
                Crashlytics.logException(e);
            }

             if(listner != null)
             {
                 listner.onComputingFinished(true,"");
             }
         }
    }

    /**
     * When topics repeat, the last item for a topic wins. The map is stored in Singleton as a side
     * effect before it is returned.
     */
    private HashMap<String,TopicsGenericItem> generateSearchableHashMapForNotificationElements(ArrayList<TopicsGenericItem> items)
    {
        HashMap<String,TopicsGenericItem> tempFirebaseHM = new HashMap<>();
        for(TopicsGenericItem item : items)
        {
            tempFirebaseHM.put(item.getTopic(),item);
        }

        Singleton.getInstance().setHMFirebaseTopics(tempFirebaseHM);

        return tempFirebaseHM;
    }

    /**
     * Unsubscribes every topic in the saved config list; it does nothing when nothing is saved,
     * and parse or call failures are logged and ignored.
     */
    private void unsubscribeFromSaved(Gson gson)
    {
        try{
            if(Singleton.getInstance().shPrefValueExists("setTopicsGenericItemsFirebaseDefaultData") && !Singleton.getInstance().getFromShPrefStr("setTopicsGenericItemsFirebaseDefaultData").equals("")){

                ArrayList<TopicsGenericItem> oldFirebaseData = (ArrayList<TopicsGenericItem>) gson.fromJson(Singleton.getInstance().getFromShPrefStr("setTopicsGenericItemsFirebaseDefaultData"),new TypeToken<ArrayList<TopicsGenericItem>>(){}.getType());

                for(TopicsGenericItem itemData : oldFirebaseData)
                {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(itemData.getTopic());
                }
            }
        }
        catch (Exception e)
        {
            Log.e("unsubscribeFromSaved", Log.getStackTraceString(e));
        }

    }

    /**
     * Returns false only when both lists have the same size and every new topic is found among the
     * old ones. For example, 3 and 3 items with all 3 found gives cnt 3, so the result is false.
     */
    private boolean differentTopicCategories(ArrayList<TopicsGenericItem> myTopicsFirebase, ArrayList<TopicsGenericItem> firebaseData) {
        boolean retVal = true;
        HashMap<String, TopicsGenericItem> myFirebaseTopicsHM = new HashMap<>();

        for(TopicsGenericItem item : myTopicsFirebase){
            myFirebaseTopicsHM.put(item.getTopic(),item);
        }

        if(firebaseData.size() == myTopicsFirebase.size()){
            int cnt = 0;
            for(TopicsGenericItem item: firebaseData){
                if(myFirebaseTopicsHM.containsKey(item.getTopic())){
                    cnt++;
                }
            }

            if(cnt == firebaseData.size()){
                retVal = false;
            }
        }
        return retVal;
    }

    /**
     * Unsubscribes only the items marked startSubscribed in the given list.
     */
    private void unsubOldData(ArrayList<TopicsGenericItem> oldFirebaseData) {
        for (TopicsGenericItem itemData : oldFirebaseData) {
            if (itemData.isStartSubscribed()) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(itemData.getTopic());
            }
        }
    }

    /**
     * Applies the given list's startSubscribed values directly, saves the list as both the config
     * list and the user list, then hands it to Singleton.
     */
    private void noFirebaseDefaultDataLogic(Gson gson,List<TopicsGenericItem> toSave){
        for (TopicsGenericItem itemData : toSave) {
            if (itemData.isStartSubscribed()) {
                FirebaseMessaging.getInstance().subscribeToTopic(itemData.getTopic());
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(itemData.getTopic());
            }
        }

        Singleton.getInstance().saveToShPrefStr("setTopicsGenericItemsFirebaseDefaultData", gson.toJson(toSave));
        Singleton.getInstance().saveToShPrefStr("setTopicsGenericItemsUserData", gson.toJson(toSave));
        Singleton.getInstance().setTopicsGenericItemList(toSave);
    }

    /**
     * On API 26 and above, deletes every existing channel of the app and creates two fresh ones
     * each call; below 26 it does nothing.
     */
    private void initNotificationChannel(AppCompatActivity activity){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {



            NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

            if(notificationManager != null) {
                List<NotificationChannel> mChannelList = notificationManager.getNotificationChannels();

                // Deleting all channels first also removes channels with any other id, leaving
                // only the two created below.
                for (int i = 0; mChannelList != null && i < mChannelList.size(); i++) {
                    notificationManager.deleteNotificationChannel(mChannelList.get(i).getId());

                }
            }

            // Both channels use notification usage with the bundled notification_v1 sound.
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build();

            if(notificationManager != null) {
                NotificationChannel mChannel;
                NotificationChannel importantChannel;

                // Low-importance channel without lights or vibration; DigiFirebaseMessagingService
                // picks this id when a data message's sound field is present and not "true".
                mChannel = new NotificationChannel("digiromania_2", activity.getString(R.string.notif_digiromania), NotificationManager.IMPORTANCE_LOW);
                mChannel.enableLights(false);
                mChannel.enableVibration(false);
                mChannel.setSound(Uri.parse("android.resource://ro.privavel.mydigi/raw/notification_v1"), audioAttributes);

                // Default-importance channel with lights and vibration; this is the messaging
                // service's default channel id.
                importantChannel = new NotificationChannel("digiromania_default_2", activity.getString(R.string.notif_digiromania_imp), NotificationManager.IMPORTANCE_DEFAULT);
                importantChannel.enableLights(true);
                importantChannel.enableVibration(true);
                importantChannel.setSound(Uri.parse("android.resource://ro.privavel.mydigi/raw/notification_v1"), audioAttributes);

                notificationManager.createNotificationChannel(mChannel);
                notificationManager.createNotificationChannel(importantChannel);
            }
        }
    }
}
