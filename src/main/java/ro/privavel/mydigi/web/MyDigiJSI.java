/*
 * Connects scripts running in a WebView to the native screen: each method marked
 * @JavascriptInterface can be called from page JavaScript and exchanges JSON text wrapped in an
 * envelope with "main" and "extra" objects. The getters read the notification token, saved
 * accounts and topic list from the shared Singleton. The setters parse page-supplied JSON with
 * Gson, then update the drawer header, cart badge, horizontal menu, saved accounts or topic
 * subscriptions. String fields remember the last raw input of each setter so that an identical
 * repeat call is skipped. Bridge calls arrive off the main thread, so view changes are posted
 * through runOnUiThread.
 */
package ro.privavel.mydigi.web;

import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ro.privavel.fairydust.FairyDust;
import ro.privavel.mydigi.R;
import ro.privavel.mydigi.Singleton;
import ro.privavel.mydigi.activities.MainScreen;
import ro.privavel.mydigi.adapters.HorizontalMenuRVAdapter;
import ro.privavel.mydigi.gson.CartInfo;
import ro.privavel.mydigi.gson.ClientInfo;
import ro.privavel.mydigi.gson.NotificationTopicsState;
import ro.privavel.mydigi.gson.UA;
import ro.privavel.mydigi.gson.UserAccountDetails;
import ro.privavel.mydigi.gson.UserAccountDetailsExt;
import ro.privavel.mydigi.gson.UserMenuItem;
import ro.privavel.mydigi.gson.config.TopicsGenericItem;
import ro.privavel.mydigi.gson.userdigi.UserDigi;
import ro.privavel.mydigi.utils.JSAddAccount;


public class MyDigiJSI {

    /**
     * Activity that owns every view touched here; it also supplies resources, loadUrl, the options
     * menu and runOnUiThread.
     */
    private MainScreen contextI;
    /**
     * Outcome flag for setUserMenu; it is only reported when that method falls into its catch
     * block, and setClientInfo also clears it on failure.
     */
    private boolean bUserMenu;
    /**
     * Last raw JSON accepted by setUserMenu, setClientInfo, setCartInfo and
     * setSubscribedTopicsNotifications, in that order; each setter compares the new string with
     * its own field and does nothing when they are equal. The empty initial value means the first
     * non-empty call always runs.
     */
    private String sMenu = "";
    private String sInfo = "";
    private String sCartInfo = "";
    private String sNotificationTopics = "";

    /**
     * Results echoed back by setClientInfo and setCartInfo; each is reset to false at the start of
     * its call.
     */
    private boolean bClientInfo = false;
    private boolean bCartInfo = false;

    /**
     * Package-private, so only code in this package can create the bridge, and it is bound to
     * exactly one activity.
     */
    MyDigiJSI(MainScreen context){
        this.contextI = context;
    }



    /**
     * Returns the push token as {"main":{"iddevice":"..."}}, preferring the copy saved in shared
     * preferences under "fbToken".
     */
    @JavascriptInterface
    public String getIdDeviceNotifications(){
        String id;
        try{
            // Only when the saved token is empty is the token read from FirebaseInstanceId; a
            // non-empty saved value always wins.
            if(Singleton.getInstance().getFromShPrefStr("fbToken").equals("")) {
                id = FirebaseInstanceId.getInstance().getToken();
            } else{
                id = Singleton.getInstance().getFromShPrefStr("fbToken");
            }
        }catch(Exception e) {
            // If either lookup throws, the saved preference value is used as it is, even if it is
            // empty.
            id = Singleton.getInstance().getFromShPrefStr("fbToken");
        }
        // The id is concatenated without JSON escaping; a null id becomes the text null, giving
        // "iddevice":"null".
        return("{\"main\":{\"iddevice\":\""+ id +"\"}, \"extra\":{}}");
    }

    @JavascriptInterface
    public String getUserDigi(String input){
        try {
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            UserDigi uI = gson.fromJson(input, UserDigi.class);

            String r = uI.getMain().getR();
            // FairyDust.getInstance() is called before the static sc call and its return value is
            // discarded.
            FairyDust.getInstance();
            r = FairyDust.sc(r);

            UserDigi.Main main = new UserDigi.Main();
            main.setR(r);
            UserDigi.Extra extra = new UserDigi.Extra();

            UserDigi uT = new UserDigi();
            uT.setMain(main);
            uT.setExtra(extra);

            return (gson.toJson(uT));
        }catch(Exception e){
            // Any failure, including a null parse result or a missing main, yields an empty r
            // instead of an error.
            return "{\"main\":{\"r\":\"\"}, \"extra\":{}}";
        }
    }

    @JavascriptInterface
    public String getUserAccounts(){
        try{
            // The array holds the same UA objects as the Singleton list, so later changes to the
            // list itself do not affect this loop.
            UA[] userAccounts = Singleton.getInstance().getUaArrayList().toArray(new UA[0]);

            JSONArray users = new JSONArray();
            if(userAccounts.length > 0){
                for (UA userAccount : userAccounts) {
                    JSONObject user = new JSONObject();
                    if (userAccount.getsClientID() != null){
                        user.put("id", userAccount.getsClientID());
                    } else
                        user.put("id", "");
                    if (userAccount.getsEmail() != null){
                        user.put("email", userAccount.getsEmail());
                    } else
                        user.put("email", "");
                    users.put(user);
                }
            }
            // With no saved accounts the output is "userlist":[]; with one account it looks like
            // "userlist":[{"id":"7","email":"a@b"}].
            return("{\"main\":{\"userlist\":" + users +"}, \"extra\":{}}");
        }catch (Exception e) {
            Log.e("getUserAccounts", Log.getStackTraceString(e));
            // On failure the list contains a single empty string rather than being empty, so
            // callers see one element.
            return ("{\"main\":{\"userlist\":[\"\"]}, \"extra\":{}}");
        }
    }

    @JavascriptInterface
    public String getUserAccountDetails(String input){
        try {
            Gson gson = new Gson();
            UA[] ua = Singleton.getInstance().getUaArrayList().toArray(new UA[0]);
            // Empty input makes Gson return null; the following getMain call then throws, and the
            // catch leads to the empty "userinfo":{} reply.
            UserAccountDetails am = gson.fromJson(input, UserAccountDetails.class);
            boolean bExit = false;
            String sUserDetailsEncoded = "";
            if(am.getMain() != null) {
                for (UA user : ua) {
                    // match by client id when both sides have one, otherwise fall back to the email
                    if(user.getsClientID() != null && !user.getsClientID().equals("")
                            && am.getMain().getIdclient() != null && !am.getMain().getIdclient().equals("")){
                        if(user.getsClientID().equals(am.getMain().getIdclient())){
                            // The first matching entry wins, and later duplicates are never
                            // reached.
                            sUserDetailsEncoded = gson.toJson(user);
                            bExit = true;
                            break;
                        }
                    } else {
                        if(user.getsEmail() != null && !user.getsEmail().equals("")){
                            if(am.getMain().getEmail() != null && !am.getMain().getEmail().equals("")){
                                if(user.getsEmail().equals(am.getMain().getEmail())){
                                    sUserDetailsEncoded = gson.toJson(user);
                                    bExit = true;
                                    break;
                                }
                            }
                        }

                    }

                }
                if(bExit) {
                    return ("{\"main\":{\"userinfo\":" + sUserDetailsEncoded + "}, \"extra\":{}}");
                }
            }
        }catch(Exception e){
            Log.e("getUserAccountDetails",Log.getStackTraceString(e));
        }
        // Reached when main is missing, nothing matched or parsing failed; the caller gets an
        // empty userinfo object.
        return("{\"main\": {\"userinfo\":{}},\"extra\":{}}");
    }

    @JavascriptInterface
    public String updateUserAccountDetails(String modifiedUserDetails){
        try {
            Gson gson = new Gson();
            // toArray copies references, so setters called on these UA objects change the entries
            // held by the Singleton list; nothing is written to storage in this method.
            UA[] ua = Singleton.getInstance().getUaArrayList().toArray(new UA[0]);
            UserAccountDetailsExt am = gson.fromJson(modifiedUserDetails, UserAccountDetailsExt.class);
            for (UA user : ua) {
                if(user.getsClientID() != null && !user.getsClientID().equals("")){
                    if(am.getMain().getIdclient() != null && !am.getMain().getIdclient().equals("")){
                        if(user.getsClientID().equals(am.getMain().getIdclient())){
                            // The email is replaced only when the new value is non-null and
                            // different from the stored one.
                            if(am.getMain().getEmail() != null && (user.getsEmail() == null || !user.getsEmail().equals(am.getMain().getEmail()))){
                                user.setsEmail(am.getMain().getEmail());
                            }
                            // Any non-null password replaces the stored one, including an empty
                            // string.
                            if(am.getMain().getPassword() != null){
                                user.setsPassword(am.getMain().getPassword());
                            }
                            // Returns on the first id match; with no match, or on an exception,
                            // the reply carries result false.
                            return ("{\"return\": {\"result\": true},\"extra\":{}}");
                        }
                    }
                }
            }
        }catch (Exception e){
            Log.e("getUserAccountDetails", Log.getStackTraceString(e));
        }
        return("{\"return\": {\"result\": false},\"extra\":{}}");
    }


    @JavascriptInterface
    public String getSubscribedTopicsNotifications(){
        try {
            // A null list in the Singleton gives "topics":[].
            String notificationTopics1 = "[]";
            if(Singleton.getInstance().getTopicsGenericItemList() != null){
                List<TopicsGenericItem> myTopicsGenericItemsList = Singleton.getInstance().getTopicsGenericItemList();
                notificationTopics1 = new Gson().toJson(myTopicsGenericItemsList);
                // The flag is removed by text replacement of Gson's compact output, so an item
                // like {"id":"1","startsubscribed":true} becomes {"id":"1"}; the replacement
                // depends on the flag not being the first field, because the leading comma is part
                // of the pattern.
                notificationTopics1 = notificationTopics1.replace(",\"startsubscribed\":true", "");
                notificationTopics1 = notificationTopics1.replace(",\"startsubscribed\":false", "");
            }
            return ("{\"main\":{\"topics\":" + notificationTopics1 + "},\"extra\":{}}");

        } catch (Exception e) {
            // On error, topics is an empty string instead of an array.
            return "{\"main\":{\"topics\":\"\"},\"extra\":{}}";
        }
    }

    @JavascriptInterface
    public void setSubscribedTopicsNotifications(String notificationTopics){
        try {
            // Identical input to the last accepted call is ignored, so no subscription calls are
            // repeated.
            if(!this.sNotificationTopics.equals(notificationTopics)){
                Gson gson = new Gson();
                NotificationTopicsState notificationTopicsState = gson.fromJson(notificationTopics, NotificationTopicsState.class);
                ArrayList<TopicsGenericItem> myTopicsGenericItemsList = new ArrayList<>();
                for(NotificationTopicsState.Topic topics : notificationTopicsState.getMain().getTopics()) {
                    // The id is turned into text with String.valueOf, and the same active flag
                    // becomes both the current state and the start-subscribed state.
                    myTopicsGenericItemsList.add(returnTopicsGenericItem(topics.getActive(), String.valueOf(topics.getId()), topics.getLabel(), topics.getTopic()));
                    // A topic is subscribed only when it is active and notifications are enabled
                    // overall; in every other case it is unsubscribed, so turning notifications
                    // off unsubscribes every listed topic.
                    if(topics.getActive() && Singleton.getInstance().isNotificationActive()){
                        if(topics.getActive()){
                            FirebaseMessaging.getInstance().subscribeToTopic(topics.getTopic());
                        } else {
                            FirebaseMessaging.getInstance().unsubscribeFromTopic(topics.getTopic());
                        }
                    } else {
                        FirebaseMessaging.getInstance().unsubscribeFromTopic(topics.getTopic());
                    }
                }
                // The new list is persisted under "setTopicsGenericItemsUserData" and also set in
                // memory, so the getter reflects it immediately.
                Singleton.getInstance().saveToShPrefStr("setTopicsGenericItemsUserData", gson.toJson(myTopicsGenericItemsList));
                Singleton.getInstance().setTopicsGenericItemList(myTopicsGenericItemsList);
                // The cache is updated only after the whole loop succeeds, so a call that throws
                // is retried the next time the same JSON arrives.
                this.sNotificationTopics = notificationTopics;
            }
        } catch (Exception e) {
            Log.e("Notif Error", Log.getStackTraceString(e));
        }
    }

    /**
     * Builds a topic item; subscribed feeds both the active and start-subscribed fields, and label
     * is stored as the name.
     */
    private TopicsGenericItem returnTopicsGenericItem(boolean subscribed, String id, String label, String topic){
        TopicsGenericItem tgi = new TopicsGenericItem();
        tgi.setActive(subscribed);
        tgi.setId(id);
        tgi.setName(label);
        tgi.setTopic(topic);
        tgi.setStartSubscribed(subscribed);
        return tgi;
    }

    @JavascriptInterface
    public String setClientInfo(String clientInfo){
        try{
            // Stays false when the input equals the last accepted one, so a repeat call reports
            // "false" even though nothing failed.
            bClientInfo = false;
            if(!this.sInfo.equals(clientInfo)){
                Gson gson = new Gson();
                ClientInfo userInfo = gson.fromJson(clientInfo, ClientInfo.class);
                // The logged-in state needs main, a display name and an email; input missing any
                // of these falls through to the logged-out branch.
                if(userInfo != null && userInfo.getMain() != null && userInfo.getMain().getDisplayname() != null && userInfo.getMain().getEmail() != null) {
                    bClientInfo = true;
                    // All header and account work runs later on the UI thread, so exceptions
                    // thrown inside this block are not caught by the outer catch.
                    contextI.runOnUiThread(() -> {
                        try {
                            LinearLayout layout = contextI.findViewById(R.id.llDrawerMenuLayout);
                            LinearLayout logout = layout.findViewById(R.id.menu_logout);
                            if (logout != null) {
                                logout.setVisibility(View.VISIBLE);
                            }

                        } catch (NullPointerException npe) {
                            Log.e("button is null", Log.getStackTraceString(npe));
                        }
                        contextI.findViewById(R.id.llHeaderBackground).setBackgroundColor(contextI.getResources().getColor(R.color.colorPrimaryDark));
                        contextI.findViewById(R.id.civProfileImage).setVisibility(View.VISIBLE);
                        ((CircleImageView) contextI.findViewById(R.id.civProfileImage)).setImageResource(R.drawable.ic_account_log_in);
                        contextI.findViewById(R.id.tvEmail).setVisibility(View.VISIBLE);
                        contextI.findViewById(R.id.tvClientType).setVisibility(View.VISIBLE);
                        ((TextView) contextI.findViewById(R.id.tvUsername)).setText(userInfo.getMain().getDisplayname());
                        ((TextView) contextI.findViewById(R.id.tvEmail)).setText(userInfo.getMain().getEmail());
                        // Type "F" selects the individual-client label; any other value shows the
                        // business label.
                        if (userInfo.getMain().getType().equals("F")) {
                            ((TextView) contextI.findViewById(R.id.tvClientType)).setText(R.string.individual_client);
                        } else {
                            ((TextView) contextI.findViewById(R.id.tvClientType)).setText(R.string.business_client);
                        }
                        // this is to be able to save the user if not in list
                        if (!Singleton.getInstance().getUserAccountDetails().contains(userInfo)) {
                            // Membership depends on ClientInfo equality, so whether a repeated
                            // login adds a second entry depends on how ClientInfo compares.
                            Singleton.getInstance().getUserAccountDetails().add(userInfo);
                        }
                        if (userInfo.getExtra() != null) {
                            // Account recording happens only when extra carries both user and
                            // pass.
                            if (userInfo.getExtra().getUser() != null && userInfo.getExtra().getPass() != null) {
                                if (Singleton.getInstance().isMultipleAccountsEnabled()) {
                                    boolean bSaveAccounts = false;
                                    String sPassFieldDecoded = "";
                                    // The stored password is the result of JSAddAccount.sddcode
                                    // applied to the page's pass value, not the raw pass value
                                    // itself.
                                    sPassFieldDecoded = JSAddAccount.sddcode(userInfo.getExtra().getPass());
                                    boolean bFoundUser = false;
                                    // When the list is empty, the user is added here but
                                    // bFoundUser stays false, which later triggers the save
                                    // request.
                                    if (Singleton.getInstance().getUaArrayList().size() == 0) {
                                        // nu ai userAccounts deci adauga userul curent
                                        UA userD = new UA();
                                        //are ultimul email completat
                                        if (userInfo.getMain().getEmail() != null && !userInfo.getMain().getEmail().equals("")) {
                                            userD.setsEmail(userInfo.getMain().getEmail());
                                        }
                                        // are ultimul client id completat
                                        if (userInfo.getMain().getIdclient() != null && !userInfo.getMain().getIdclient().equals("")) {
                                            userD.setsClientID(userInfo.getMain().getIdclient());
                                        }
                                        // are ultimul parola completata
                                        if (sPassFieldDecoded != null && !sPassFieldDecoded.equals("")) {
                                            userD.setsPassword(sPassFieldDecoded);
                                        }
                                        Singleton.getInstance().getUaArrayList().add(userD);
                                    } else if (Singleton.getInstance().getUaArrayList().size() > 0) {
                                        // verifica daca a pus ceva nou in campul de email, id si/sau parola
                                        // ai userAccounts deci verifica sa vezi daca a pus date noi sau nu
                                        // verifica daca exista info despre user si daca exista in lista de useri
                                        for (UA user : Singleton.getInstance().getUaArrayList()) {
                                                // Matching by id requires an incoming id other than
                                                // null, "" and "0" and a non-empty stored id;
                                                // otherwise the entry is compared by email.
                                                if (userInfo.getMain().getIdclient() != null && !userInfo.getMain().getIdclient().equals("") && !userInfo.getMain().getIdclient().equals("0")
                                                        && user.getsClientID() != null && !user.getsClientID().equals("")) {
                                                    // if client id != null && client id != ""
                                                    if (user.getsClientID().equals(userInfo.getMain().getIdclient())) {
                                                        // client ids are the same
                                                        bFoundUser = true;
                                                        if (userInfo.getMain().getEmail() != null && !userInfo.getMain().getEmail().equals("")) {
                                                            // A stored email is only filled when empty and is
                                                            // never overwritten here.
                                                            if (user.getsEmail() == null || user.getsEmail().equals("")) {
                                                                user.setsEmail(userInfo.getMain().getEmail());
                                                                bSaveAccounts = true;
                                                            }
                                                        }
                                                        // The password is set when the stored one is empty
                                                        // and replaced when it differs, so a changed
                                                        // password on login updates the saved account and
                                                        // marks it for saving.
                                                        if (sPassFieldDecoded != null && !sPassFieldDecoded.equals("")) {
                                                            if (user.getsPassword() == null || user.getsPassword().equals("")) {
                                                                user.setsPassword(sPassFieldDecoded);
                                                                bFoundUser = true;
                                                                bSaveAccounts = true;
                                                            } else {
                                                                if (!user.getsPassword().equals(sPassFieldDecoded)) {
                                                                    user.setsPassword(sPassFieldDecoded);
                                                                    bFoundUser = true;
                                                                    bSaveAccounts = true;
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    // if client id == null || client id == "", here or in the client info
                                                    if (user.getsEmail() != null && !user.getsEmail().equals("")) {
                                                        // An email match can fill in a missing client id,
                                                        // using the same rule that "0" counts as no id.
                                                        if (user.getsEmail().equals(userInfo.getMain().getEmail())) {
                                                            // emails are the same
                                                            bFoundUser = true;
                                                            if (userInfo.getMain().getIdclient() != null && !userInfo.getMain().getIdclient().equals("") && !userInfo.getMain().getIdclient().equals("0")) {
                                                                if (user.getsClientID() == null || user.getsClientID().equals("")) {
                                                                    user.setsClientID(userInfo.getMain().getIdclient());
                                                                    bSaveAccounts = true;
                                                                }
                                                            }
                                                            if (sPassFieldDecoded != null && !sPassFieldDecoded.equals("")) {
                                                                if (user.getsPassword() == null || user.getsPassword().equals("")) {
                                                                    user.setsPassword(sPassFieldDecoded);
                                                                    bFoundUser = true;
                                                                    bSaveAccounts = true;
                                                                } else {
                                                                    if (!user.getsPassword().equals(sPassFieldDecoded)) {
                                                                        user.setsPassword(sPassFieldDecoded);
                                                                        bFoundUser = true;
                                                                        bSaveAccounts = true;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                        }
                                        // No entry matched by id or email, so the login is added
                                        // as a new account; the loop does not stop at the first
                                        // match, so later entries may also be updated.
                                        if (!bFoundUser && Singleton.getInstance().isMultipleAccountsEnabled()) {
                                            // no matching entry was found, so add the current user as a new account
                                            UA userD = new UA();
                                            //are ultimul email completat
                                            if (userInfo.getMain().getEmail() != null && !userInfo.getMain().getEmail().equals("")) {
                                                if (userD.getsEmail() == null || userD.getsEmail().equals("")) {
                                                    userD.setsEmail(userInfo.getMain().getEmail());
                                                }
                                            }
                                            // are ultimul client id completat
                                            if (userInfo.getMain().getIdclient() != null && !userInfo.getMain().getIdclient().equals("")) {
                                                if (userD.getsClientID() == null || userD.getsClientID().equals("")) {
                                                    userD.setsClientID(userInfo.getMain().getIdclient());
                                                }
                                            }
                                            // are ultimul parola completata
                                            if (sPassFieldDecoded != null && !sPassFieldDecoded.equals("")) {
                                                userD.setsPassword(sPassFieldDecoded);
                                            }
                                            Singleton.getInstance().getUaArrayList().add(userD);
                                        }
                                    }
                                    // && binds tighter than ||, so a save is sent when multiple
                                    // accounts are enabled and either something changed or the
                                    // user was new. Example: matched user with an unchanged
                                    // password gives bFoundUser true and bSaveAccounts false, so
                                    // no request is sent.
                                    if (Singleton.getInstance().isMultipleAccountsEnabled() && bSaveAccounts || Singleton.getInstance().isMultipleAccountsEnabled() && !bFoundUser) {
                                        JSAddAccount jsAddAccount = new JSAddAccount();
                                        jsAddAccount.sendAccountsSaveRequest(gson, contextI);
                                    }
                                } else {
                                    //show a toast only if we have multiple accounts disabled and the app tries to register a new account
                                    contextI.runOnUiThread(() -> Toast.makeText(contextI, R.string.registration_error, Toast.LENGTH_SHORT).show());
                                }
                            }
                        }
                    });
                } else {
                    // Invalid or logged-out info still counts as handled, so the reply is "true".
                    bClientInfo = true;
                    contextI.runOnUiThread(() ->{
                                try {
                                    LinearLayout layout = contextI.findViewById(R.id.llDrawerMenuLayout);
                                    LinearLayout logout = layout.findViewById(R.id.menu_logout);
                                    // A missing logout item throws here, the exception is logged,
                                    // and the rest of the header is still reset.
                                    logout.setVisibility(View.GONE);
                                } catch (NullPointerException npe){
                                    Log.e("button is null", Log.getStackTraceString(npe));
                                }
                                contextI.findViewById(R.id.civProfileImage).setVisibility(View.GONE);
                                contextI.findViewById(R.id.llHeaderBackground).setBackgroundColor(contextI.getResources().getColor(R.color.colorPrimaryDark));
                                ((TextView)contextI.findViewById(R.id.tvUsername)).setText(contextI.getResources().getText(R.string.logged_out));
                                contextI.findViewById(R.id.tvEmail).setVisibility(View.GONE);
                                contextI.findViewById(R.id.tvClientType).setVisibility(View.GONE);
                            }
                    );
                }
                // Set before the posted UI work runs, so an identical later call is skipped even
                // if that work fails.
                this.sInfo = clientInfo;
            }
        }catch (Exception e){
            Toast.makeText(contextI ,"Error CI", Toast.LENGTH_SHORT).show();
            bUserMenu = false;
        }

        // The result is a quoted string, "true" or "false", not a JSON boolean.
        return("{\"main\":{\"result\": \"" + bClientInfo + "\"}, \"extra\":{}}");
    }

    @JavascriptInterface
    public String setCartInfo(String cartInfo){
        try{
            bCartInfo = false;
            if(!this.sCartInfo.equals(cartInfo)){
                bCartInfo = true;
                // Parsing and all view work run on the UI thread, so their failures are handled by
                // the inner catches, not by the outer one.
                contextI.runOnUiThread(() -> {
                    Gson gson = new Gson();
                    try{
                        CartInfo cartInfo1 = gson.fromJson(cartInfo, CartInfo.class);
                        // Without an options menu nothing is shown, but the input is still cached
                        // below.
                        if(contextI.getmOptionsMenu() != null){
                            View cartView = contextI.getmOptionsMenu().findItem(R.id.action_cart).getActionView();
                            // Clicking the cart closes the start drawer and loads the URL sent in
                            // the cart info.
                            cartView.setOnClickListener(v -> {
                                ((DrawerLayout) contextI.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
                                contextI.loadUrl(cartInfo1.getMain().getCart().getUrl());
                            });
                            // Zero items hide the badge; any other count shows it and also raises
                            // a snackbar whose action triggers the same cart click.
                            if(cartInfo1.getMain().getCart().getItems() == 0){
                                TextView tv = cartView.findViewById(R.id.cart_badge);
                                tv.setText(String.valueOf(cartInfo1.getMain().getCart().getItems()));
                                tv.setVisibility(View.GONE);
                            } else {
                                TextView tv = cartView.findViewById(R.id.cart_badge);
                                tv.setText(String.valueOf(cartInfo1.getMain().getCart().getItems()));
                                tv.setVisibility(View.VISIBLE);
                                Snackbar snackbar = Snackbar.make(contextI.findViewById(R.id.main_layout), cartInfo1.getMain().getCart().getItems() + " produse \u00een co\u0219", Snackbar.LENGTH_LONG);
                                snackbar.setAction(R.string.go_to_cart, v -> cartView.performClick());
                                snackbar.show();
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        // On malformed JSON the cart falls back to loading "home_cart.php" and the
                        // badge is reset to 0 and hidden.
                        View cartView = contextI.getmOptionsMenu().findItem(R.id.action_cart).getActionView();
                        cartView.setOnClickListener(v -> contextI.loadUrl("home_cart.php"));
                        TextView tv = cartView.findViewById(R.id.cart_badge);
                        tv.setText(String.valueOf(0));
                        tv.setVisibility(View.GONE);
                    } catch (NullPointerException npe){
                        // Covers missing main, cart or menu items as well as views that cannot be
                        // found; the badge is left as it was.
                        Log.e("npe", Log.getStackTraceString(npe));
                    }
                });
                // Cached right after posting, before the UI thread has parsed the input.
                this.sCartInfo = cartInfo;
            }
            // The success path always reports "true", even when the input matched the cache;
            // "false" comes only from the catch.
            return ("{\"main\":{\"result\": \"true\"}, \"extra\":{}}");
        }catch (Exception e){
            bCartInfo = false;
            Log.e("Error", Log.getStackTraceString(e));
        }
        return("{\"main\":{\"result\": \"" + bCartInfo + "\"}, \"extra\":{}}");
    }

    @JavascriptInterface
    public String setUserMenu(String userMenu){
        try{
            bUserMenu = false;
            // Runs before the cache check, so every call re-shows a hidden menu bar, including
            // calls with unchanged input.
            if(contextI.findViewById(R.id.recyclerView).getVisibility() == View.GONE){
                contextI.runOnUiThread(() -> contextI.findViewById(R.id.recyclerView).setVisibility(View.VISIBLE));
            }
            if(!this.sMenu.equals(userMenu)){
                RecyclerView recyclerView = contextI.findViewById(R.id.recyclerView);
                // Cached before parsing, so if the same string fails to parse again it is skipped
                // and reported as "true".
                this.sMenu = userMenu;
                Gson gson = new Gson();
                // Input such as "null" gives a null array, and the ArrayList copy then throws into
                // the catch, which reports "false".
                UserMenuItem[] userMenuItems1 = gson.fromJson(userMenu, UserMenuItem[].class);
                ArrayList<UserMenuItem> userMenuItems = new ArrayList<>(Arrays.asList(userMenuItems1));
                // Positions are compared as integers, so 10, 2, 1 sort to 1, 2, 10, unlike text
                // order where "10" would come before "2"; a non-numeric position throws.
                Collections.sort(userMenuItems, (userMenuItem1, userMenuItem2) -> Integer.compare(Integer.valueOf(userMenuItem1.getPos()), Integer.valueOf(userMenuItem2.getPos())));
                // An empty array hides the menu bar.
                if(userMenuItems1.length == 0){
                    contextI.runOnUiThread(() -> recyclerView.setVisibility(View.GONE));
                    bUserMenu = true;
                } else {
                    contextI.runOnUiThread(() -> recyclerView.setVisibility(View.VISIBLE));
                    // An existing adapter gets the new list; only the first non-empty menu creates
                    // the horizontal layout manager and adapter.
                    if(recyclerView.getAdapter() != null){
                        bUserMenu = true;
                        contextI.runOnUiThread(() -> ((HorizontalMenuRVAdapter)recyclerView.getAdapter()).changeClientData(userMenuItems));
                    } else {
                        bUserMenu = true;
                        contextI.runOnUiThread(() -> {
                            recyclerView.setLayoutManager(new LinearLayoutManager(contextI, LinearLayoutManager.HORIZONTAL, false));
                            recyclerView.setAdapter(new HorizontalMenuRVAdapter(contextI, userMenuItems));
                        });
                    }
                }
            }
            // As in setCartInfo, success always reports "true"; the bUserMenu value is only
            // returned after an exception.
            return("{\"main\":{\"result\": \"true\"}, \"extra\":{}}");
        }catch (Exception e){
            Toast.makeText(contextI ,"Error Loading Menu", Toast.LENGTH_SHORT).show();
            bUserMenu = false;
        }

        return("{\"main\":{\"result\": \"" + bUserMenu + "\"}, \"extra\":{}}");
    }

    @JavascriptInterface
    public String getNativeApplication(){
        return("{\"main\":{\"platform\": \"android\", \"application\": \"MyDigi\", \"version\": \"2.1.15\"}, \"extra\":{}}");
    }

}
