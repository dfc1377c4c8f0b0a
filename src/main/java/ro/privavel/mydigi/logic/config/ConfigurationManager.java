/*
 * Decides at startup which remote configuration the app runs with, and whether the user may go on
 * into it. initConfig first asks a server for its current time, then completeVerification picks
 * the configuration JSON: the built-in text when Google Play Services are unavailable, otherwise a
 * Firebase Remote Config value whose default is the stored or built-in JSON. Both paths parse it
 * into ConfigObj and run metaInit, getUrls and checkFeatures in that order, keeping counters, URLs
 * and the raw JSON in shared preferences through Singleton. checkFeatures may end in a
 * forced-upgrade or maintenance dialog; otherwise control passes to NotificationCategoriesCheckAlt
 * together with the listener. The fields lServerTS, sProblem, sProblemTitle and bBoot carry state
 * from the HTTP callback through the checks to the dialog.
 */
package ro.privavel.mydigi.logic.config;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import io.fabric.sdk.android.Fabric;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import ro.privavel.mydigi.R;
import ro.privavel.mydigi.Singleton;
import ro.privavel.mydigi.gson.config.AnalyticsTracking;
import ro.privavel.mydigi.gson.config.ConfigObj;
import ro.privavel.mydigi.gson.config.Features;
import ro.privavel.mydigi.gson.config.Forcedupgrade;
import ro.privavel.mydigi.gson.config.Maintenance;
import ro.privavel.mydigi.gson.servertime.ServerTime;
import ro.privavel.mydigi.web.OKRequest;

/**
 * Each instance serves one activity, and the listener should be set before initConfig, because
 * every later callback reads the listener field at the moment it runs.
 */
public class ConfigurationManager {

    // Built-in configuration, used when no newer stored one exists or Play Services are missing
    private static final String DEFAULT_CONFIG = "{" +
            "   \"meta\": {" +
            "        \"version\":2," +
            "        \"lastupdate.ts\":1548250713," +
            "        \"lastupdate.dt\":\"2019-01-23 15:38:33\"" +
            "    }," +
            "    \"data\": {" +
            "        \"application\": {" +
            "            \"configuration\": {" +
            "                \"features\": {" +
            "                    \"maintenance\":false," +
            "                    \"forcedupgrade\":false," +
            "                    \"notifications.receive\":true," +
            "                    \"notifications.tracking\":false," +
            "                    \"analytics.tracking\":false" +
            "                }," +
            "                \"maintenance\": {" +
            "                    \"start_dt\":\"2018-01-01 03:00:00\"," +
            "                    \"end_dt\":\"2018-01-01 04:00:00\"," +
            "                    \"before.dialog.message.text\":\"\"," +
            "                    \"before.dialog.message.show.count\":2," +
            "                    \"during.dialog.message.text\":\"\"" +
            "                }," +
            "                \"forcedupgrade\": { " +
            "                    \"lastavailable\":\"2022-01-01 00:00:00\"," +
            "                    \"lastavailable.before.dialog.message.text\": \"\"," +
            "                    \"lastavailable.before.dialog.message.show.count\":3," +
            "                    \"lastavailable.after.dialog.message.text\": \"\"," +
            "                    \"lastavailable.after.dialog.startapp.allow\":false," +
            "                    \"lastavailable.after.dialog.action\": \"store\"," +
            "                    \"lastavailable.after.supportedversions.android\":[\"1.0.0\"]" +
            "                }," +
            "                \"notifications.receive\":{" +
            "                    \"topics.generic.items\":[" +
            "                        {\"id\":1,\"name\":\"Servicii TV\",\"topic\":\"serviciitv\",\"startsubscribed\":true,\"is_active\":true}," +
            "                        {\"id\":2,\"name\":\"Servicii Internet\",\"topic\":\"serviciiinternet\",\"startsubscribed\":true,\"is_active\":true}," +
            "                        {\"id\":3,\"name\":\"Servicii Mobile\",\"topic\":\"serviciimobile\",\"startsubscribed\":true,\"is_active\":true}," +
            "                        {\"id\":4,\"name\":\"Administrative\",\"topic\":\"administrative\",\"startsubscribed\":true,\"is_active\":true}," +
            "                        {\"id\":5,\"name\":\"Servicii Fixe\",\"topic\":\"serviciifixe\",\"startsubscribed\":true,\"is_active\":true}" +
            "                    ]" +
            "                }," +
            "                \"notifications.tracking\":{" +
            "                    \"onreceive\":{" +
            "                        \"active\":true," +
            "                        \"url\":\"\"" +
            "                    }," +
            "                    \"onaccess\":{" +
            "                        \"active\":true," +
            "                        \"url\":\"\"" +
            "                    }," +
            "                    \"onsubscribe\":{" +
            "                        \"active\":true," +
            "                        \"url\":\"\"" +
            "                    }," +
            "                    \"onunsubscribe\":{" +
            "                        \"active\":true," +
            "                        \"url\":\"\"" +
            "                    }," +
            "                    \"onpingnotification\":{" +
            "                       \"active\":true," +
            "                       \"url\":\"\"" +
            "                    }" +
            "                }," +
            "                \"analytics.tracking\":{" +
            "                    \"crashalytics\":{" +
            "                        \"enabled\":false" +
            "                    }," +
            "                    \"performance\":{" +
            "                        \"enabled\":false" +
            "                    }" +
            "                }" +
            "            }," +
            "            \"content\":{" +
            "                \"url.firstrun\":\"https://www.provider.example\"," +
            "                \"url.home\":\"https://www.provider.example\"," +
            "                \"url.menu.list\":\"https://www.provider.example/mob-menu-v2-app-main-xhr\"," +
            "                \"url.menu.tree\":\"https://www.provider.example/mob-menu-v3-app-main-xhr\"," +
            "                \"url.notificationsmanagement\":\"https://www.provider.example/static/theme-ui-frontend/bin/my_account_notifications.php\"," +
            "                \"url.gdpr\":\"https://www.provider.example/app-mobile-gdpr\"," +
            "                \"url.widget\":\"\"," +
            "                \"url.privacypolicy\":\"https://www.provider.example/politica-de-utilizare-a-cookie-urilor\"," +
            "                \"url.termsandconditions\":\"https://www.provider.example/termeni-legali\"," +
            "                \"url.googleplaystore\":\"\"," +
            "                \"url.encryption\":\"https://www.provider.example/api-ws/user-crypt/jsonRpc\"" +
            "            }" +
            "        }" +
            "    }" +
            "}";

    /**
     * Supplies the context for the Play Services check, package info, strings and dialogs, and is
     * finished or restarted by dialog buttons and by the dialog error path.
     */
    private AppCompatActivity appCompatActivity;
    /**
     * May stay null; a network failure is then not reported at all, and
     * checkNotificationCategories receives null as passed.
     */
    private ConfigurationManagerListner configurationManagerListner;

    /**
     * The field is read when each callback runs rather than captured by initConfig, so whatever
     * value is present at that time is the one used.
     */
    public void setConfigurationManagerListner(ConfigurationManagerListner configurationManagerListner) {
        this.configurationManagerListner = configurationManagerListner;
    }

    /**
     * When success is false, the message is a user-facing Romanian text whose trailing code (#3,
     * #3S, #3E) shows which network failure occurred.
     */
    public interface ConfigurationManagerListner {
        void onComputingFinished(boolean success, String message);
    }

    /**
     * Does no work by itself; nothing happens until initConfig is called.
     */
    public ConfigurationManager(AppCompatActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
    }

    /**
     * True lets the user continue into the app from the dialog; false leaves only the update or
     * retry button and close. Every check that shows a dialog sets it first.
     */
    private boolean bBoot = true;
    /**
     * Server time in milliseconds, filled in by initConfig; zero means no usable server time
     * arrived, and the date checks then use the device clock instead.
     */
    private long lServerTS = 0;
    /**
     * Message and title of the next dialog, written by whichever check decides to show one.
     */
    private String sProblem;
    private String sProblemTitle;

    /**
     * Only a transport failure stops the sequence and reports to the listener. A response with any
     * status code, even an unparsable one, still continues to completeVerification, with lServerTS
     * left at zero when no time could be read.
     */
    public void initConfig() {
        OKRequest.getInst().getClient().newCall(OKRequest.getInst().okGETRequest("https://www.provider.example/api-appmobile/info.php")).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Without a listener the failure passes silently and no configuration check runs
                // for this start.
                if (configurationManagerListner != null) {
                    // The code in the message separates an unresolved host, a timeout and any
                    // other IO error.
                    if (e instanceof UnknownHostException) {
                        configurationManagerListner.onComputingFinished(false, "Verificați conexiunea la internet #3");
                    } else if (e instanceof SocketTimeoutException) {
                        configurationManagerListner.onComputingFinished(false, "Verificați conexiunea la internet #3S");
                    } else {
                        configurationManagerListner.onComputingFinished(false, "A apărut o problemă neprevazută #3E");
                    }
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // Other status codes skip parsing, close the response and still continue to
                // completeVerification.
                if (response.code() == 200) {
                    Log.e("tester", "api-appmobile/info.php");
                    try {
                        Gson gson = new Gson();
                        if (response.body() != null) {
                            Log.e("tester", "api-appmobile/???");
                            // OkHttp lets a body be read only once, so the text is kept in a local
                            // for parsing and logging.
                            String json = response.body().string();

                            ServerTime serverTime;
                            serverTime = gson.fromJson(json, ServerTime.class);
                            Log.e("tester", "gson" + json);
                            // A null timestamp, or one not above this fixed threshold, is ignored
                            // and lServerTS stays zero; a missing main section throws here and is
                            // caught below.
                            if (serverTime.getMain().getCurrentTs() != null && serverTime.getMain().getCurrentTs() > 1526388951) {
                                // Stored in seconds, before the conversion to milliseconds below.
                                Singleton.getInstance().saveToShPrefInt("server_timestamp_oncreate_app", serverTime.getMain().getCurrentTs());
                                Log.e("tester", "getCurrentTs");
                                lServerTS = serverTime.getMain().getCurrentTs();
                                // SimpleDateFormat parses in the device's default time zone, so
                                // the date string matches the seconds value only when that zone
                                // agrees with the server's.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                // lServerTS is switched to the millisecond value of the date
                                // string when that value is exactly the timestamp times 1000.
                                // Otherwise it takes the timestamp in milliseconds.
                                if (sdf.parse(serverTime.getMain().getCurrentDt()).getTime() == lServerTS * 1000) {
                                    // Here the parsed value equals lServerTS * 1000 by the test
                                    // above, so both branches end with seconds times 1000; for
                                    // example, 1600000000 becomes 1600000000000.
                                    lServerTS = sdf.parse(serverTime.getMain().getCurrentDt()).getTime();
                                } else {
                                    lServerTS = lServerTS * 1000;
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any parse or null error is only logged, and startup goes on with
                        // whatever lServerTS holds.
                        Log.e("Error", "Gson error parsing");
                    }
                }

                // Closed before continuing so the connection is released whether or not the body
                // was read.
                response.close();
                Log.e("tester", "completeVerification1");
                // Runs on OkHttp's callback thread, so the configuration checks start off the main
                // thread; showAlertDialog moves the dialog work to the UI thread itself.
                completeVerification();
            }
        });
    }

    /**
     * Returns the JSON last stored by metaInit when it exists, is non-empty, parses and has a meta
     * version of at least minimumVersion; anything else, including any exception, gives
     * DEFAULT_CONFIG. For example, a stored config of version 1 with minimumVersion 2 yields the
     * built-in text.
     */
    private String returnDefaultConfig(Integer minimumVersion){
        try {
            if (Singleton.getInstance().shPrefValueExists("currentFBConfig")
                    && !Singleton.getInstance().getFromShPrefStr("currentFBConfig").equals("")) {

                Gson gson = new Gson();
                ConfigObj configObj;
                configObj = gson.fromJson(Singleton.getInstance().getFromShPrefStr("currentFBConfig"), ConfigObj.class);

                if (configObj.getMeta().getVersion() >= minimumVersion) {
                    return Singleton.getInstance().getFromShPrefStr("currentFBConfig");
                }
            }
        } catch (Exception e) {
            //return default
        }

        return DEFAULT_CONFIG;
    }

    /**
     * Picks where the configuration comes from; both branches end in the same metaInit, getUrls
     * and checkFeatures sequence.
     */
    private void completeVerification() {

        // Without Play Services the built-in JSON is used directly, not the stored one that
        // returnDefaultConfig would offer.
        if (!isGooglePlayServicesAvailable(appCompatActivity)) {
            try {
                String jsonText = DEFAULT_CONFIG;
                Gson gson = new Gson();
                ConfigObj configObj;
                configObj = gson.fromJson(jsonText, ConfigObj.class);
                Log.e("tester", "completeVerification");
                metaInit(configObj, jsonText);
                getUrls(configObj);
                checkFeatures(configObj);
            } catch (JsonParseException e) {
                // Only JsonParseException is caught here. The null config and a false boot flag
                // give the blocking dialog with retry and close buttons.
                showAlertDialog(null, "Eroare la inițializare #3JCV", "Momentan serviciul nu este disponibil", false);
            }
        } else {
            Log.e("tester", "firebaseRemoteConfig");
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            // With developer mode off, fetches follow the library's normal throttling and caching.
            FirebaseRemoteConfigSettings.Builder configSettings = new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(false);
            firebaseRemoteConfig.setConfigSettings(configSettings.build());

            // The default under this key is a JSON string; with a version floor of 2 it is usually
            // the last applied config, so a fetch that fails or returns nothing still yields the
            // most recent known setup.
            HashMap<String, Object> defaults = new HashMap<>();
            defaults.put("mydigi_app_android_v2", returnDefaultConfig(2));
            Log.e("tester", "firebaseRemoteConfig defaults");
            firebaseRemoteConfig.setDefaults(defaults);

            // On success, the fetched values are activated before they are read. Otherwise
            // verifyConfigManager would still read the defaults or an older activated set. Both
            // listeners are on the one fetch, so the config is applied once.
            firebaseRemoteConfig.fetch()
                    .addOnSuccessListener(task -> {
                        firebaseRemoteConfig.activateFetched();
                        verifyConfigManager(firebaseRemoteConfig);
                    })
                    .addOnFailureListener(e -> verifyConfigManager(firebaseRemoteConfig));
        }

    }

    /**
     * Called on either fetch outcome, so the string read is whichever value is active: a freshly
     * activated fetch, an earlier activation, or the default set in completeVerification.
     */
    private void verifyConfigManager(FirebaseRemoteConfig firebaseRemoteConfig) {
        try {
            Log.e("tester", "verifyConfigManager ");
            Gson gson = new Gson();
            String json = firebaseRemoteConfig.getString("mydigi_app_android_v2");
            ConfigObj configObj;
            configObj = gson.fromJson(json, ConfigObj.class);
            metaInit(configObj, json);
            getUrls(configObj);
            checkFeatures(configObj);
        } catch (JsonParseException e) {
            // The #3CME code tells this failure apart from the #3JCV one on the path without Play
            // Services.
            showAlertDialog(null, "Eroare la inițializare #3CME", "Momentan serviciul nu este disponibil", false);
        }
    }

    /**
     * True only for ConnectionResult.SUCCESS; any other status, such as missing, outdated or
     * disabled services, selects the built-in configuration.
     */
    private boolean isGooglePlayServicesAvailable(Context context) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(context);
        return status == ConnectionResult.SUCCESS;
    }

    /**
     * Changes the parsed object in memory so that forced upgrade and maintenance are both on, with
     * fixed cutoff dates, one supported version, continuing allowed after the upgrade dialog and
     * three before-alerts; nothing is written to preferences.
     */
    private void test(ConfigObj configObj) {
        List<String> testersVersiuneCar = new ArrayList<>();
        testersVersiuneCar.add("2.0.5");

        configObj.getData().getApplication().getConfiguration().getFeatures().setForcedupgrade(true);
        configObj.getData().getApplication().getConfiguration().getForcedupgrade().setLastavailable("2018-01-01 03:00:00");
        configObj.getData().getApplication().getConfiguration().getForcedupgrade().setLastavailableAfterDialogMessageText("Fa update la aplicatie ca te sparg");
        configObj.getData().getApplication().getConfiguration().getForcedupgrade().setLastavailableAfterSupportedversionsAndroid(testersVersiuneCar);
        configObj.getData().getApplication().getConfiguration().getForcedupgrade().setLastavailableAfterDialogStartappAllow(true);
        configObj.getData().getApplication().getConfiguration().getForcedupgrade().setLastavailableBeforeDialogMessageShowCount(3);

        configObj.getData().getApplication().getConfiguration().getFeatures().setMaintenance(true);
        configObj.getData().getApplication().getConfiguration().getMaintenance().setStartDt("2019-01-01 03:00:00");
        configObj.getData().getApplication().getConfiguration().getMaintenance().setEndDt("2019-02-01 03:00:00");
        configObj.getData().getApplication().getConfiguration().getMaintenance().setBeforeDialogMessageShowCount(3);
    }

    /**
     * Copies configured URLs into shared preferences only when the STOPURL flag is true; otherwise
     * all stored URLs stay as they were. An empty string never overwrites a stored URL.
     */
    private void getUrls(ConfigObj configObj) {
        Log.e("tester", "completeVerification");
        if (Singleton.getInstance().getFromShPrefBool("STOPURL")) {
            // These five lookups sit outside any try block, so an exception raised here reaches
            // the caller.
            if (!configObj.getData().getApplication().getContent().getUrlHome().equals("")) {
                Singleton.getInstance().saveToShPrefStr("BASE_URL", configObj.getData().getApplication().getContent().getUrlHome());

            }
            if (!configObj.getData().getApplication().getContent().getUrlMenuTree().equals("")) {
                Singleton.getInstance().saveToShPrefStr("MENU_PATH", configObj.getData().getApplication().getContent().getUrlMenuTree());

            }
            if (!configObj.getData().getApplication().getContent().getUrlTerms().equals("")) {
                Singleton.getInstance().saveToShPrefStr("TERMS", configObj.getData().getApplication().getContent().getUrlTerms());

            }
            if (!configObj.getData().getApplication().getContent().getUrlPrivacyPolicy().equals("")) {
                Singleton.getInstance().saveToShPrefStr("POLICY", configObj.getData().getApplication().getContent().getUrlPrivacyPolicy());

            }
            if (!configObj.getData().getApplication().getContent().getUrlPlaystore().equals("")) {
                Singleton.getInstance().saveToShPrefStr("GP_URL", configObj.getData().getApplication().getContent().getUrlPlaystore());

            }
            // For the notification, GDPR and encryption URLs, a null value or any exception stores
            // the built-in address instead, while an empty value leaves the stored one unchanged.
            try {
                if (configObj.getData().getApplication().getContent().getUrlNotificationsManagement() != null) {
                    if (!configObj.getData().getApplication().getContent().getUrlNotificationsManagement().equals("")) {
                        Singleton.getInstance().saveToShPrefStr("NOTIFICATION", configObj.getData().getApplication().getContent().getUrlNotificationsManagement());
                    }
                } else {
                    Singleton.getInstance().saveToShPrefStr("NOTIFICATION", "https://www.provider.example/static/theme-ui-frontend/bin/my_account_notifications.php");
                }
            } catch (Exception e) {
                Singleton.getInstance().saveToShPrefStr("NOTIFICATION", "https://www.provider.example/static/theme-ui-frontend/bin/my_account_notifications.php");
            }

            try {
                if (configObj.getData().getApplication().getContent().getUrlGDPR() != null) {
                    if (!configObj.getData().getApplication().getContent().getUrlGDPR().equals("")) {
                        Singleton.getInstance().saveToShPrefStr("GDPR", configObj.getData().getApplication().getContent().getUrlGDPR());
                    }
                } else {
                    Singleton.getInstance().saveToShPrefStr("GDPR", "https://www.provider.example/app-mobile-gdpr");
                }
            } catch (Exception e) {
                Singleton.getInstance().saveToShPrefStr("GDPR", "https://www.provider.example/app-mobile-gdpr");
            }
            try {
                if (configObj.getData().getApplication().getContent().getUrlEncryption() != null) {
                    if (!configObj.getData().getApplication().getContent().getUrlEncryption().equals("")) {
                        Singleton.getInstance().saveToShPrefStr("CrLink", configObj.getData().getApplication().getContent().getUrlEncryption());
                    }
                } else {
                    Singleton.getInstance().saveToShPrefStr("CrLink", "https://www.provider.example/api-ws/user-crypt/jsonRpc");
                }
            } catch (Exception e) {
                Singleton.getInstance().saveToShPrefStr("CrLink", "https://www.provider.example/api-ws/user-crypt/jsonRpc");
            }
        }
    }

    /**
     * Resets per-config alert state only when this config's lastupdate timestamp is newer than the
     * stored metaTS, or none is stored. For example, stored 100 and incoming 120 writes 120, the
     * new alert limits, zeroed alert counters and the new JSON; incoming 120 again changes
     * nothing, so the counters keep counting across launches.
     */
    private void metaInit(ConfigObj configObj, String jsonText) {
        if (configObj != null) {
            if (!Singleton.getInstance().shPrefValueExists("metaTS") || configObj.getMeta().getLastupdateTs() > Singleton.getInstance().getFromShPrefInt("metaTS")) {
                Singleton.getInstance().saveToShPrefInt("metaTS", configObj.getMeta().getLastupdateTs());
                Singleton.getInstance().saveToShPrefInt("maintenanceAlerts", configObj.getData().getApplication().getConfiguration().getMaintenance().getBeforeDialogMessageShowCount());
                Singleton.getInstance().saveToShPrefInt("upgradeAlerts", configObj.getData().getApplication().getConfiguration().getForcedupgrade().getLastavailableBeforeDialogMessageShowCount());
                Singleton.getInstance().saveToShPrefInt("currentMaintenanceAlerts", 0);
                Singleton.getInstance().saveToShPrefInt("currentUpgradeAlerts", 0);
                // This is the text that returnDefaultConfig later offers as the Remote Config
                // default.
                Singleton.getInstance().saveToShPrefStr("currentFBConfig",jsonText );
            }
        }
    }

    /**
     * Order matters: analytics is set up first, then a shown forced-upgrade dialog ends the checks
     * here, and only otherwise is maintenance checked. The result is true on every path.
     */
    private boolean checkFeatures(ConfigObj configObj) {
        Features features = configObj.getData().getApplication().getConfiguration().getFeatures();
        //analytics
        Log.e("tester", "completeVerification");
        checkAnalytics(configObj, features);
        //forcedupgrade
        if (checkerForcedUpgrade(configObj, features)) {
            // Maintenance is then checked from the continue button of the upgrade dialog, if the
            // user continues.
            return true;
        }
        Log.e("tester", "checkerForcedUpgrade");
        //maintenance
        checkerMaintenance(configObj, features);
        Log.e("tester", "checkerMaintenance");
        return true;
    }

    /**
     * Returns true when it dealt with maintenance itself by showing a dialog, or when a date
     * failed to parse; false after handing over to checkNotificationCategories. Past the end of
     * the window it hands over, before the start it shows a notice the user can continue from
     * until the alert limit is reached, and inside the window it shows a blocking notice.
     */
    private boolean checkerMaintenance(ConfigObj configObj, Features features) {
        NotificationCategoriesCheckAlt checkAlt = new NotificationCategoriesCheckAlt();
        if (features.getMaintenance()) {
            Maintenance maintenance = configObj.getData().getApplication().getConfiguration().getMaintenance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long lTime;
            // Prefers the server time from initConfig and falls back to the device clock; both are
            // in milliseconds.
            if (lServerTS == 0) {
                lTime = new Date().getTime();
            } else {
                lTime = lServerTS;
            }
            try {
                // The end instant itself counts as inside the window, because only a time strictly
                // after the end passes.
                if (lTime > sdf.parse(maintenance.getEndDt()).getTime()) {

                    checkAlt.checkNotificationCategories(appCompatActivity, configObj, features,configurationManagerListner);
                    return false;

                } else if (lTime < sdf.parse(maintenance.getStartDt()).getTime()) {
                    // With maintenanceAlerts 2, the first two launches before the window show the
                    // notice and raise currentMaintenanceAlerts to 1 and then 2; from the third
                    // launch on, the check passes straight through.
                    if (Singleton.getInstance().getFromShPrefInt("maintenanceAlerts") <= Singleton.getInstance().getFromShPrefInt("currentMaintenanceAlerts")) {

                        checkAlt.checkNotificationCategories(appCompatActivity, configObj, features,configurationManagerListner);
                        return false;

                    } else {
                        sProblem = maintenance.getBeforeDialogMessageText();
                        sProblemTitle = "Mentenanță";
                        bBoot = true;
                        // The counter rises before the dialog is scheduled, so a launch whose
                        // dialog never appears still uses up one alert.
                        Singleton.getInstance().saveToShPrefInt("currentMaintenanceAlerts", Singleton.getInstance().getFromShPrefInt("currentMaintenanceAlerts") + 1);
                    }
                } else {
                    sProblem = maintenance.getDuringDialogMessageText();
                    sProblemTitle = "Mentenanță";
                    // False gives a dialog with only retry and close, which keeps the user out of
                    // the app while the window lasts.
                    bBoot = false;

                }
                showAlertDialog(configObj, sProblemTitle, sProblem, bBoot);
            } catch (ParseException e) {
                // On a malformed date no dialog is shown and true is still returned, so
                // checkNotificationCategories is not called from here and the listener hears
                // nothing from this path.
                e.printStackTrace();
                if (Fabric.isInitialized())
                    Crashlytics.logException(e);
            }
            return true;
        }

        checkAlt.checkNotificationCategories(appCompatActivity, configObj, features,configurationManagerListner);
        return false;
    }

    /**
     * Returns false when no upgrade notice is due, which lets checkFeatures go on to maintenance;
     * true when a dialog was scheduled or the cutoff date failed to parse.
     */
    private boolean checkerForcedUpgrade(ConfigObj configObj, Features features) {
        if (features.getForcedupgrade()) {
            Forcedupgrade forcedupgrade = configObj.getData().getApplication().getConfiguration().getForcedupgrade();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long lTime;
            if (lServerTS == 0) {
                lTime = new Date().getTime();
            } else {
                lTime = lServerTS;
            }
            try {
                // After the lastavailable cutoff, versions on the supported list still run without
                // a notice; any other version gets the after-cutoff message, and the config
                // decides whether the user may continue.
                if (lTime > sdf.parse(forcedupgrade.getLastavailable()).getTime()) {
                    // A null or empty supported list sends every installed version to the
                    // after-cutoff notice.
                    if (forcedupgrade.getLastavailableAfterSupportedversionsAndroid() != null
                            && forcedupgrade.getLastavailableAfterSupportedversionsAndroid().size() > 0) {
                        String versionName;
                        try {
                            versionName = appCompatActivity.getPackageManager().getPackageInfo(appCompatActivity.getPackageName(), 0).versionName;
                            // An exact string match on versionName: a list holding 1.0.0 lets
                            // 1.0.0 through but not 1.0.1 or 1.0.
                            if (forcedupgrade.getLastavailableAfterSupportedversionsAndroid().contains(versionName)) {
                                return false;
                            } else {
                                sProblem = forcedupgrade.getLastavailableAfterDialogMessageText();
                                sProblemTitle = appCompatActivity.getString(R.string.upgrade_notice);
                                bBoot = forcedupgrade.getLastavailableAfterDialogStartappAllow();
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            // When the app's own package info cannot be found, the installed
                            // version is treated as unsupported.
                            sProblem = forcedupgrade.getLastavailableAfterDialogMessageText();
                            sProblemTitle = appCompatActivity.getString(R.string.upgrade_notice);
                            bBoot = forcedupgrade.getLastavailableAfterDialogStartappAllow();
                        }
                    } else {
                        sProblem = forcedupgrade.getLastavailableAfterDialogMessageText();
                        sProblemTitle = appCompatActivity.getString(R.string.upgrade_notice);
                        bBoot = forcedupgrade.getLastavailableAfterDialogStartappAllow();
                    }
                } else if (lTime <= sdf.parse(forcedupgrade.getLastavailable()).getTime()) {
                    // This test holds whenever the first one fails. Before the cutoff the notice
                    // repeats at most upgradeAlerts times, counted in currentUpgradeAlerts just
                    // like the maintenance alerts.
                    if (Singleton.getInstance().getFromShPrefInt("upgradeAlerts") <= Singleton.getInstance().getFromShPrefInt("currentUpgradeAlerts")) {
                        return false;
                    } else {
                        sProblem = forcedupgrade.getLastavailableBeforeDialogMessageText();
                        sProblemTitle = appCompatActivity.getString(R.string.upgrade_notice);
                        bBoot = true;
                        Singleton.getInstance().saveToShPrefInt("currentUpgradeAlerts", Singleton.getInstance().getFromShPrefInt("currentUpgradeAlerts") + 1);
                    }

                }
                // Reached only after one of the branches above has set the message, title and
                // bBoot.
                showAlertDialog(configObj, sProblemTitle, sProblem, bBoot);

            } catch (ParseException e) {
                e.printStackTrace();
                if (Fabric.isInitialized())
                    Crashlytics.logException(e);
            }
            return true;
        }
        return false;
    }

    /**
     * Crashlytics starts only when both the feature flag and its own enabled flag are true.
     * Performance collection follows its enabled flag, or is forced off when the feature is off.
     * The Fabric.isInitialized checks in the other methods depend on this start.
     */
    private void checkAnalytics(ConfigObj configObj, Features features) {
        if (features.getAnalyticsTracking()) {
            AnalyticsTracking analyticsTracking = configObj.getData().getApplication().getConfiguration().getAnalyticsTracking();
            if (analyticsTracking.getCrashalytics().getEnabled()) {
                Fabric.with(appCompatActivity, new Crashlytics());
            }
            FirebasePerformance.getInstance().setPerformanceCollectionEnabled(analyticsTracking.getPerformance().getEnabled());
        } else {
            FirebasePerformance.getInstance().setPerformanceCollectionEnabled(false);
        }
    }

    /**
     * Builds one of three non-cancelable dialogs on the UI thread: an upgrade notice with update
     * and continue buttons, a plain notice with Ok, or a blocking dialog whose main button opens
     * the store or restarts the activity next to a close button. Which one is chosen depends on
     * pBoot and on whether pTitle equals the upgrade_notice string.
     */
    private void showAlertDialog(ConfigObj configObj, String pTitle, String pMsg, boolean pBoot) {
        try {
            // On a finishing activity nothing is shown, and the startup sequence ends here without
            // reaching the listener.
            if (!appCompatActivity.isFinishing()) {
                appCompatActivity.runOnUiThread(() -> {
                    AlertDialog.Builder builder = new AlertDialog.Builder(appCompatActivity);
                    String positiveText = "Actualizează";
                    if (pBoot) {
                        if (pTitle.equals(appCompatActivity.getString(R.string.upgrade_notice))) {
                            // Update sits on the negative button so that the positive button can
                            // offer to continue; tapping update opens the store and finishes the
                            // activity.
                            builder.setNegativeButton("Actualizează", (dialog, which) -> {
                                try {
                                    openPlayStore(appCompatActivity);
                                } catch (ActivityNotFoundException anfe) {
                                    // Second fallback, used when starting the store from
                                    // openPlayStore throws because no activity handles the intent.
                                    appCompatActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ro.privavel.mydigi")));
                                }
                                appCompatActivity.finish();
                            });
                            positiveText = "Mai departe";
                        } else {
                            positiveText = "Ok";
                        }

                        builder.setTitle(pTitle)
                                .setMessage(pMsg)
                                .setCancelable(false)
                                .setPositiveButton(positiveText, (dialog, whichButton) -> {
                                    // After a continued upgrade notice, maintenance is checked if
                                    // enabled, which keeps the order that checkFeatures uses;
                                    // every other continue path hands over to the notification
                                    // categories. configObj is non-null here because both callers
                                    // that pass null also pass false for pBoot.
                                    if (pTitle.equals(appCompatActivity.getString(R.string.upgrade_notice)) && configObj.getData().getApplication().getConfiguration().getFeatures().getMaintenance()) {
                                        checkerMaintenance(configObj, configObj.getData().getApplication().getConfiguration().getFeatures());
                                    } else {
                                        NotificationCategoriesCheckAlt checkAlt = new NotificationCategoriesCheckAlt();
                                        checkAlt.checkNotificationCategories(appCompatActivity, configObj, configObj.getData().getApplication().getConfiguration().getFeatures(),configurationManagerListner);

                                    }
                                });
                    } else {
                        // With pBoot false the upgrade notice keeps the update label, while every
                        // other title gets the try_again text.
                        if (!pTitle.equals(appCompatActivity.getString(R.string.upgrade_notice))) {
                            positiveText = appCompatActivity.getResources().getString(R.string.try_again);
                        }
                        builder.setTitle(pTitle)
                                .setMessage(pMsg)
                                .setCancelable(false)
                                .setPositiveButton(positiveText, (dialog, whichButton) -> {
                                    if (pTitle.equals(appCompatActivity.getString(R.string.upgrade_notice))) {
                                        try {
                                            openPlayStore(appCompatActivity);
                                        } catch (ActivityNotFoundException anfe) {
                                            appCompatActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ro.privavel.mydigi")));
                                        }
                                        appCompatActivity.finish();
                                    } else {
                                        // Retry finishes this activity and starts it again with
                                        // the same intent.
                                        appCompatActivity.finish();
                                        appCompatActivity.startActivity(appCompatActivity.getIntent());
                                    }
                                }).setNegativeButton(R.string.close, (dialog, which) -> appCompatActivity.finish());
                    }
                    builder.show();
                });
            }
        } catch (Exception e) {
            // An exception while scheduling the dialog restarts the activity the same way, and is
            // logged to Crashlytics only if Fabric has been started.
            appCompatActivity.finish();
            appCompatActivity.startActivity(appCompatActivity.getIntent());
            if (Fabric.isInitialized())
                Crashlytics.logException(e);
        }
    }

    /**
     * Looks among the handlers of the market link for the Play Store app and targets it directly;
     * when none is found, the web store page opens instead.
     */
    private void openPlayStore(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "ro.privavel.mydigi"));

        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(intent, 0);
        boolean found = false;
        for (ResolveInfo resolveInfo : resolveInfoList) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            String itemPackageName = resolveInfo.activityInfo.applicationInfo.packageName;
            // Matching on the package name picks the Play Store over any other app that also
            // handles market links.
            if (itemPackageName.equals("com.android.vending")) {
                // Great the Google Play Store app is installed
                ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                // These flags start the store in its own task instead of on top of this app's
                // activity stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(componentName);
                context.startActivity(intent);
                found = true;
                break;
            }
        }
        // Also covers the case where the market link has no handler at all, since the list is then
        // empty.
        if (!found) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "ro.privavel.mydigi")));
        }
    }

}
