package ro.privavel.mydigi.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.perf.FirebasePerformance;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.fabric.sdk.android.Fabric;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import ro.privavel.mydigi.R;
import ro.privavel.mydigi.Singleton;
import ro.privavel.mydigi.adapters.ScreenSlidePagerAdapter;
import ro.privavel.mydigi.gson.UA;
import ro.privavel.mydigi.gson.drawermenuv3.MenuObject;
import ro.privavel.mydigi.logic.config.ConfigurationManager;
import ro.privavel.mydigi.notification.SendNotificationStats;
import ro.privavel.mydigi.utils.MyExceptionHandler;
import ro.privavel.mydigi.utils.NotificationsDialog;
import ro.privavel.mydigi.utils.RemoteDecryptThread;
import ro.privavel.mydigi.utils.SecurePreferences;
import ro.privavel.mydigi.web.OKRequest;
import ro.privavel.mydigi.web.WebViewDigi;

public class SplashActivity extends AppCompatActivity {

    private Thread thread;
    private ConfigurationManager configurationManager;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The title feature has to be requested and the theme set before super.onCreate and
        // setContentView, or they do not apply to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setTheme(R.style.AppTheme_NONBrandedLaunch);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        changeStatusBarToInvisible();

        initPinCheck();

        initFirebaseServices();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Enables firebase analytics, crashlytics and performance according to the privacy options
     */
    private void initFirebaseServices() {
        // Any stored value other than "enabled", including an empty one, turns analytics
        // collection off.
        if (Singleton.getInstance().getFromShPrefStr("privacy_option_fbanalytics").equals("enabled")) {
            FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true);
        } else {
            FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(false);
        }

        // Crashlytics is only started when enabled. There is no branch that turns it off.
        if (Singleton.getInstance().getFromShPrefStr("privacy_option_fbcrashlytics").equals("enabled"))
            Fabric.with(this, new Crashlytics());

        if (Singleton.getInstance().getFromShPrefStr("privacy_option_fbperformance").equals("enabled"))
            FirebasePerformance.getInstance().setPerformanceCollectionEnabled(true);
        else
            FirebasePerformance.getInstance().setPerformanceCollectionEnabled(false);
    }

    /**
     * Clears the web view cookies when automatic disconnect is enabled
     */
    private void enableAutomaticDisconnect() {
        // A stored value of 1 clears the web view cookies. Any other value leaves them in place.
        if(Singleton.getInstance().getFromShPrefInt("disconnect") == 1)
            WebViewDigi.clearCookies(this);
    }

    /**
     * Changes status bar color to invisible
     */
    private void changeStatusBarToInvisible() {
        // setStatusBarColor exists only from API 21. Older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.invisible));
        }
    }


    /**
     * Initiating the configuration manager
     */
    private void initConfig() {

        findViewById(R.id.initialLoadingPB).setVisibility(View.VISIBLE);

        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(SplashActivity.this, instanceIdResult ->
                Singleton.getInstance().saveToShPrefStr("fbToken", instanceIdResult.getToken()));

        // On first run the wizard replaces the progress bar, so it is hidden again right after
        // being shown.
        if (checkIfFirstRun())//don't show pb on first run, the wizard is shown instead
            findViewById(R.id.initialLoadingPB).setVisibility(View.GONE);

        Singleton.getInstance().removeOldData();

        // The handler is installed before configuration starts, so crashes from this point on go
        // through it.
        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler(this, SplashActivity.class));

        configurationManager = new ConfigurationManager(SplashActivity.this);
        configurationManager.setConfigurationManagerListner((success, errorMsg) -> {
            if (success) {
                decryptValues();
            } else {
                // A throttled remote-config fetch gets a generic "unavailable" message instead of
                // the raw exception text.
                if (errorMsg.contains("com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException"))
                    showAlertDialog("Eroare", "Serviciu indisponibil momentan", "Încearcă din nou", "Închide");
                else {
                    // Text after the last '#' becomes the title code, and text before the first
                    // '#' becomes the message. For example, "Timeout#12" gives the title "Eroare
                    // #12" and the message "Timeout".
                    if (errorMsg.contains("#"))
                        showAlertDialog("Eroare " + errorMsg.substring(errorMsg.lastIndexOf("#")), errorMsg.substring(0, errorMsg.indexOf("#")), "Încearcă din nou", "Închide");
                    else
                        showAlertDialog("Eroare", errorMsg, "Încearcă din nou", "Închide");
                }
            }

        });
        configurationManager.initConfig();

    }

    /**
     * New menu system sent as json string
     */
    private void getMenuItemsV3() {
        // If MENU_PATH was never saved, the default portal URL is used.
        String url = Singleton.getInstance().getFromShPrefStrDefault("MENU_PATH", "https://www.portal.example/mob-menu-v3-app-main-xhr");

        // The call is asynchronous, and its callbacks run off the UI thread. That is why every UI
        // change in getMenuAndStartApp goes through runOnUiThread.
        OKRequest.getInst().getClient().newCall(OKRequest.getInst().okGETRequest(url)).enqueue(getMenuAndStartApp);
    }

    /**
     * Decrypts the remote values on a background thread, then loads the menu
     */
    private void decryptValues() {
        new RemoteDecryptThread(new RemoteDecryptThread.ResultListener() {
            @Override
            public void onSuccess(ArrayList<UA> uaList) {//decrypted data we need access to later at runtime
                Singleton.getInstance().setUaArrayList(uaList);
            }

            @Override
            public void onDone(ArrayList<UA> uaList) {
                // The menu is loaded from onDone, whichever way the decryption ended. Only
                // onSuccess stores the decrypted list.
                getMenuItemsV3();
            }
        }
        ).start();
    }

    /**
     * Show alert dialog for catched exceptions, with positive & negative button
     *
     * @param title pass title of dialog
     * @param msg pass msg for dialog
     * @param btnDoOpt text of the button that retries the configuration
     * @param btnDontDoOpt text of the button that closes the activity
     */
    private void showAlertDialog(String title, String msg, String btnDoOpt, String btnDontDoOpt) {
        // Results arrive from background threads, so the dialog is posted to the UI thread. It is
        // skipped once the activity is finishing, because a dialog on a finishing activity cannot
        // be shown.
        if (!isFinishing()) {
            runOnUiThread(() -> castAlertDialog(title, msg, btnDoOpt, btnDontDoOpt));
        }
    }

    /**
     * Builds and shows the alert dialog
     *
     * @param title pass title of dialog
     * @param msg pass msg for dialog
     * @param btnDoOpt text of the button that retries the configuration
     * @param btnDontDoOpt text of the button that closes the activity
     */
    private void castAlertDialog(String title, String msg, String btnDoOpt, String btnDontDoOpt) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(btnDoOpt, (dialog, which) -> configurationManager.initConfig())
                .setNegativeButton(btnDontDoOpt, (dialog, which) -> finish())
                .show();
    }

    /**
     * Check if notification notice was shown on device
     *
     * @return false if not shown true for shown
     */
    private boolean notificationNoticeShown() {
        // An empty value means the notice was never shown. The dialog is shown instead and false
        // is returned, so the caller does not start the main screen.
        if (Singleton.getInstance().getFromShPrefStr("notification_notice").equals("")) {
            runOnUiThread(() -> {
                NotificationsDialog notificationsDialog = new NotificationsDialog(SplashActivity.this, MainScreen.class);
                notificationsDialog.showDisclaimer();
            });
            return false;
        } else
            return true;
    }

    /**
     * Start main activity
     */
    public void startMainActivity(Intent in) {
        startActivity(in);
        Singleton.getInstance().setActivity(SplashActivity.this);
        // The splash activity stays alive for 8 seconds after the main screen starts, and then
        // finishes itself. The thread is published in Singleton so it can be interrupted from
        // elsewhere.
        thread = new Thread() {
            @Override
            public void run() {
                try {
                    Singleton.getInstance().setSplashThread(thread);
                    Thread.sleep(8 * 1000);
                    Singleton.getInstance().setActivity(null);
                    Singleton.getInstance().setSplashThread(null);
                    // This line is skipped when the thread is interrupted during the sleep,
                    // because the interrupt jumps straight to the catch.
                    finish();

                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    /**
     * Shows the first run wizard
     */
    private void firstRunLogic(){
        findViewById(R.id.imageView).setVisibility(View.GONE);
        findViewById(R.id.initialLoadingPB).setVisibility(View.GONE);
        ViewPager pager = findViewById(R.id.vpWizard);
        pager.setVisibility(View.VISIBLE);
        pager.setAdapter(new ScreenSlidePagerAdapter(getSupportFragmentManager()));
    }

    /**
     * Check if the app is ran for first time
     */
    private boolean checkIfFirstRun() {
        // The app counts as being on its first run for as long as the "firstrun" key is missing.
        return !new SecurePreferences(this, "prefs", "SECURE_PREFS_KEY_PLACEHOLDER", true).containsKey("firstrun");
    }

    //region APP PIN


    /**
     * Check if user has saved pin, and enough chances left
     * And apply logic for unlocking
     */
    private void initPinCheck() {

        SecurePreferences shPrefsLoginData = new SecurePreferences(this, "prefs", "SECURE_PREFS_KEY_PLACEHOLDER", true);

        // When a PIN is stored, configuration waits behind the PIN screen. Without one, it starts
        // right away.
        if (shPrefsLoginData.containsKey("PIN")) {

            findViewById(R.id.llPin).setVisibility(View.VISIBLE);
            findViewById(R.id.initialLoadingPB).setVisibility(View.GONE);

            //trigger login
            ((TextInputEditText) findViewById(R.id.etPIN)).setOnEditorActionListener((v, actionId, event) -> {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The Done key only shows a hint. The real check happens in the text watcher
                    // when the fourth character is typed.
                    Toast.makeText(SplashActivity.this, R.string.at_n_chars, Toast.LENGTH_SHORT).show();
                    handled = true;
                }
                return handled;
            });

            ((TextInputEditText) findViewById(R.id.etPIN)).addTextChangedListener(textWatcherListnerLogic(shPrefsLoginData,  findViewById(R.id.etPIN)));

            //if most recently we failed 3 times show a toast and wait
            if (!Singleton.getInstance().getFromShPrefStr("sTimestampFailure").equals("")) {
                // The lock is still on only when both are true: the last lockout was less than 60
                // 000 ms ago, and the failure count is exactly 3. For example, a lockout stored at
                // t with the screen opened at t + 20 000 leaves 40 000 ms of lock.
                if (Long.valueOf(Singleton.getInstance().getFromShPrefStr("sTimestampFailure")) + (60 * 1000) > System.currentTimeMillis()
                        && (3 - Singleton.getInstance().getFromShPrefInt("iPassFails")) == 0) {
                    //we have time left
                    makeFailureTVVisible((Long.valueOf(Singleton.getInstance().getFromShPrefStr("sTimestampFailure")) + (60 * 1000) - System.currentTimeMillis()));
                    // The PIN field stays disabled until the countdown's onFinish enables tilPIN
                    // again and resets the failure count.
                    showCustomSnack(0, true);
                    (((TextInputEditText) findViewById(R.id.etPIN))).setEnabled(false);
                }
            }

        } else//if not defined jump to login
            initConfig();

    }

    /**
     * Login logic used for pin
     */
    private TextWatcher textWatcherListnerLogic(SecurePreferences shPrefsLoginData, TextInputEditText etPin) {
        return new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //check the pin once all 4 chars were typed
                if (etPin.getText().toString().trim().length() == 4) {
                    if (etPin.getText().toString().equals(shPrefsLoginData.getString("PIN"))) {
                        //hide the keyboard
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null)
                            imm.hideSoftInputFromWindow(etPin.getWindowToken(), 0);

                        //hide the pin layout and continue with the configuration
                        findViewById(R.id.llPin).setVisibility(View.GONE);

                        //reinit in case we wait 60 sec
                        Singleton.getInstance().saveToShPrefInt("iPassFails",0);

                        // This is the only path past the PIN screen when a PIN is stored.
                        // Configuration does not start until the PIN matches.
                        initConfig();

                    } else {
                        //wrong pin: clear the field and count the failure
                        etPin.setText(null);
                        // setText(null) triggers onTextChanged again with empty text. That call
                        // has length 0, so it does not count a second failure.
                        clickChecker();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    /**
     * Generate custom snacks for displaying user feedback
     *
     * @param tilPos    used for displaying correct message left chances
     * @param failsType display message for fail for 3 times or left chances
     */
    private void showCustomSnack(int tilPos, boolean failsType) {

        String message;
        if (failsType)
            message = "Ecran blocat un minut!";
        else
            switch (tilPos) {
                case 0:
                    message = "PIN invalid. Nici o încercare rămasă";
                    break;
                case 1:
                    message = "PIN invalid. O încercare rămasă";
                    break;
                case 2:
                    message = "PIN invalid. Două încercări rămase";
                    break;
                case 3:
                    message = "PIN invalid. Trei încercări rămase";
                    break;
                default:
                    message = "";
                    break;
            }

        Snackbar snackbar = Snackbar.make(this.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(getResources().getColor(R.color.lightBlue));
        TextView textView = (TextView) snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setMaxLines(2);
        textView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        textView.setTextColor(ContextCompat.getColor(this, R.color.white));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        } else {
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
        }

        snackbar.show();
    }

    /**
     * If X times user failed, provide timedelta to login again
     *
     * @param timeDelta pass milisec
     */
    private void makeFailureTVVisible(long timeDelta) {
        // Disabling the input layout blocks entry for the whole countdown. The 1000 ms tick does
        // nothing.
        findViewById(R.id.tilPIN).setEnabled(false);
        new CountDownTimer(timeDelta, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // Resetting the count here gives the user three new attempts once the lock
                // expires.
                Singleton.getInstance().saveToShPrefInt("iPassFails", 0);
                findViewById(R.id.tilPIN).setEnabled(true);
            }

        }.start();
    }

    /**
     * Logic used for click count and handling 3 times attempt count
     */
    private void clickChecker() {
        //if not the first time clicking after 3 times fail
        if (!Singleton.getInstance().getFromShPrefStr("sTimestampFailure").equals("")) {
            //check file to see if current time is bigger than click count + 1 min
            if (Long.valueOf(Singleton.getInstance().getFromShPrefStr("sTimestampFailure")) + (60 * 1000) > System.currentTimeMillis()) {
                // A wrong PIN during an active lock does not count as a failure. It only restarts
                // the countdown for the remaining time.
                showCustomSnack(0, true);
                // show again the timer for counting down till 0
                makeFailureTVVisible(Long.valueOf(Singleton.getInstance().getFromShPrefStr("sTimestampFailure")) + (60 * 1000) - System.currentTimeMillis());
            } else {
                failureHandler();
            }
        } else {
            failureHandler();
        }
    }

    /**
     * User failed checking passed, check amount of chances left and display msgs to interface
     */
    private void failureHandler() {
        try{
            int iPassFails = Singleton.getInstance().getFromShPrefInt("iPassFails");
            // This is the number of chances left, computed before the increment. With 0 fails the
            // message says three tries are left and the count becomes 1. With 2 fails it says one
            // is left and the count becomes 3.
            int tilPos = 3 - iPassFails;
            // The entry that arrives with 3 recorded fails starts the one-minute lock. The count
            // stays at 3 until the countdown's onFinish resets it to 0, so further wrong entries
            // inside the minute go through clickChecker's timed branch.
            if (iPassFails < 3) {
                //save and increment failures
                Singleton.getInstance().saveToShPrefInt("iPassFails", ++iPassFails);
                showCustomSnack(tilPos, false);
            } else if (iPassFails == 3) {
                showCustomSnack(tilPos, true);

                //set timestamp for failure, the lock lasts 1 min
                Singleton.getInstance().saveToShPrefStr("sTimestampFailure", String.valueOf(System.currentTimeMillis()));
                makeFailureTVVisible(((60 * 1000)));
            }
        }catch (Exception e){
            Log.e("failureHandler",Log.getStackTraceString(e));
        }

    }

    //endregion

    /**
     * Handles the menu response and starts the app
     */
    okhttp3.Callback getMenuAndStartApp = new okhttp3.Callback() {
        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
            boolean cancelled = call.isCanceled();
            String excErr = e.getMessage();
            if (e instanceof UnknownHostException) {
                showAlertDialog("Eroare #3ME", "Eroare de conexiune ", "Încearcă din nou", "Închide");
            } else if (e instanceof SocketTimeoutException) {
                showAlertDialog("Eroare #3ME", "Verificați conexiunea la internet", "Încearcă din nou", "Închide");
            } else {
                showAlertDialog("Eroare #3ME", "A apărut o problemă neprevazută ", "Încearcă din nou", "Închide");
            }
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
            if (response.code() == 200) {
                SendNotificationStats sendNotificationStats = new SendNotificationStats();
                sendNotificationStats.sendUnsentNotificationData();

                Gson gson = new Gson();
                MenuObject response1;
                try {
                    String respStr = response.body().string();

                    // The raw menu text is stored before parsing, so it is saved even if parsing
                    // then fails.
                    Singleton.getInstance().saveToShPrefStr("menu_v3_save", respStr);
                    response1 = gson.fromJson(respStr, MenuObject.class);
                    Singleton.getInstance().setMenuObject(response1);
                } catch (NullPointerException e) {
                    Log.e("MenuInitError", "No menu found");

                    // A recreated stored menu lets the start go on below.
                    if (!Singleton.getInstance().recreateMenu()) {

                        showAlertDialog("Eroare ", "Eroare de înregistrare a datelor", "Încearcă din nou", "Închide");

                        return;
                    }
                } catch (JsonSyntaxException e) {
                    if (!Singleton.getInstance().recreateMenu()) {
                        showAlertDialog("Eroare ", "Eroare la înregistrarea datelor", "Încearcă din nou", "Închide");

                        return;
                    }
                }

                //show the wizard on first run, otherwise start the main screen once the notice was shown
                if (checkIfFirstRun())
                    runOnUiThread(SplashActivity.this::firstRunLogic);
                else if (notificationNoticeShown()){
                    Intent in = sendNotificationStats.generateIntent(getIntent(), SplashActivity.this, MainScreen.class);
                    startMainActivity(in);
                }
            } else {
                // Any status other than 200 shows the code and message, and offers a retry of the
                // configuration.
                response.close();
                showAlertDialog("Eroare: " + response.code(), response.message(), "Încearcă din nou", "Închide");
            }
        }
    };

    /**
     * {@inheritDoc}
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Interrupting the waiting thread stops its delayed finish and Singleton cleanup after
        // back is pressed.
        if (thread != null && thread.isAlive())
            thread.interrupt();
    }

}
