/*
 * Lets the user view, add, edit and delete saved account entries, each held as a UA in the list
 * from Singleton. drawSavedAccounts inflates one card per entry. Each card's edit button and the
 * floating button open addEditAlertDialogInit, whose neutral button passes through a one-second
 * click guard into addEditClickLogic. Validation flags kept as fields are set by text watchers and
 * checkers, then read when that button is pressed. Every change serializes the whole list with
 * Gson and sends it through postRequest on a worker thread; only a successful server result stores
 * the returned payload and version, updates the list and redraws the cards.
 */
package ro.privavel.mydigi.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Pattern;

import ro.privavel.mydigi.R;
import ro.privavel.mydigi.Singleton;
import ro.privavel.mydigi.gson.ClientInfo;
import ro.privavel.mydigi.gson.UA;
import ro.privavel.mydigi.gson.crobject.result.CRDataResult;
import ro.privavel.mydigi.utils.ActivityWhiteBar;
import ro.privavel.mydigi.web.OKSR;

public class MultipleAccountsActivity extends ActivityWhiteBar {
    /**
     * Validation flags written by passwordChecker, accountChecker and the email branch of
     * addEditClickLogic, and read when a dialog's button is pressed. As activity fields they keep
     * their values from one dialog to the next until a checker writes them again.
     */
    private boolean passwordIsOk = false, clientIDIsOk = false, emailIsOk = false;
    /**
     * Time, in SystemClock.elapsedRealtime milliseconds, of the last accepted dialog-button click.
     * Starting at zero lets the first click through, because elapsed time since boot is normally
     * far above one second.
     */
    long mLastClickTime = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acount_management);
        setupActionBar("Cont Digi");
        // Cards are drawn once here; after each successful change refreshLayout clears the
        // container and calls drawSavedAccounts again.
        drawSavedAccounts();
        findViewById(R.id.fab).setOnClickListener(v->{
            // true selects add mode, so no email or client ID is passed.
            addEditAlertDialogInit(true, null, null);
        });
    }

    /**
     * Inflates one item_cardv_ac card per saved UA, appends it to account_management_layout and
     * wires its edit and erase buttons to that entry. Any exception stops the loop and is only
     * logged, so cards already added stay on screen.
     */
    private void drawSavedAccounts(){
        try{
            ArrayList<UA> uaArrayList = Singleton.getInstance().getUaArrayList();
            for (UA u :
                    uaArrayList) {
                ViewGroup vg= (ViewGroup) getLayoutInflater().inflate(R.layout.item_cardv_ac,null);
                vg.findViewById(R.id.bEdit).setOnClickListener(v->{
                    // The edit dialog receives the entry's email and client ID, which editChecker
                    // later uses to find the entry again.
                    addEditAlertDialogInit(false, u.getsEmail(), u.getsClientID());
                });
                vg.findViewById(R.id.bErase).setOnClickListener(v->{
                    AlertDialog deleteAl=createDeleteAlert();
                    deleteAl.show();
                    // The listener is set after show() because getButton has no button before the
                    // dialog is shown. Replacing the button's listener also stops the dialog from
                    // being dismissed by default, so it stays open while the request runs.
                    deleteAl.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(viw->{
                        // Disabled at once so a second tap cannot start another request;
                        // showToastAndHideKeyboard enables it again if the request fails while the
                        // dialog is still showing.
                        viw.setEnabled(false);
                        // With more than one entry, the list without u is serialized, then u is
                        // put back at the end so the local list changes only once the server
                        // confirms. For entries A, B, C, deleting B sends [A, C] and leaves the
                        // list as [A, C, B] until postRequest, with tag remove, takes B out.
                        if (uaArrayList.size()>1){
                            Gson tGson = new Gson();
                            uaArrayList.remove(u);
                            String ss = tGson.toJson(uaArrayList);
                            uaArrayList.add(u);
                            postRequest(tGson, vg,deleteAl, ss, "encrypt",u,"remove");
                        }else {
                            // Removing the last entry sends no request: the entry is dropped from
                            // the list and the stored sPayL value is overwritten with an empty
                            // string.
                            uaArrayList.remove(u);
                            Singleton.getInstance().getUaArrayList().remove(u);
                            Singleton.getInstance().saveToShPrefStr("sPayL","");
                            // The click already runs on the UI thread, so this refresh and toast
                            // run at once.
                            runOnUiThread(()->{
                                refreshLayout(deleteAl,vg);
                                Toast.makeText(MultipleAccountsActivity.this, getString(R.string.erased), Toast.LENGTH_SHORT).show();
                            });
                        }
                    });
                });
                vg.findViewById(R.id.llManagementButtons).setVisibility(View.VISIBLE);
                // A null or empty value is shown as " - " rather than a blank field.
                if (u.getsEmail()!=null && !u.getsEmail().equals(""))
                    ((TextView) vg.findViewById(R.id.tvACText)).setText(u.getsEmail());
                else
                    ((TextView) vg.findViewById(R.id.tvACText)).setText(" - ");
                if (u.getsClientID()!=null && !u.getsClientID().equals(""))
                    ((TextView) vg.findViewById(R.id.tvIDCText)).setText(u.getsClientID());
                else
                    ((TextView) vg.findViewById(R.id.tvIDCText)).setText(" - ");
                ((LinearLayout) findViewById(R.id.account_management_layout)).addView(vg);
            }
        }catch (Exception e){
            Log.e("drawSavedAccounts error",Log.getStackTraceString(e));
        }
    }

    /**
     * Builds and shows the add or edit dialog. In add mode a single field, etAddNew, takes either
     * a client code or an email, and the mail and client-ID rows are hidden. In edit mode the
     * known email and client ID are shown read-only, rows with no value are hidden, and only the
     * password can be typed.
     */
    private void addEditAlertDialogInit(boolean isAdd, @Nullable String email, @Nullable String clientID){
        try {
            AlertDialog.Builder adb=new AlertDialog.Builder(this);
            final ViewGroup addNewLayout= (ViewGroup) getLayoutInflater().inflate(R.layout.view_add_new_layout_hint, null);
            TextInputEditText accountET = addNewLayout.findViewById(R.id.etAccount);
            TextInputEditText pwET = addNewLayout.findViewById(R.id.etPassword);
            TextInputEditText clientIDET = addNewLayout.findViewById(R.id.etIdClient);
            TextInputEditText addNewET = addNewLayout.findViewById(R.id.etAddNew);
            TextInputLayout pwTextInputLayout = addNewLayout.findViewById(R.id.tilPassword);
            TextInputLayout addNewTextInputLayout = addNewLayout.findViewById(R.id.tilAddNew);
            String buttonText;

            // Cancelling by back press or outside touch also hides the keyboard, which
            // SOFT_INPUT_STATE_VISIBLE opens with the dialog.
            adb.setOnCancelListener(dd -> {
                hideKeyboard(addNewLayout);
                dd.dismiss();
            });
            if (isAdd) {
                adb.setTitle(R.string.add_new_account);
                buttonText = getString(R.string.add);
                addNewLayout.findViewById(R.id.llAddNew).setVisibility(View.VISIBLE);
                addNewLayout.findViewById(R.id.llIDClient).setVisibility(View.GONE);
                addNewLayout.findViewById(R.id.llMail).setVisibility(View.GONE);
                ((TextView) addNewLayout.findViewById(R.id.tvAccount)).setText("Codul de client");
            } else {
                adb.setTitle(R.string.modify_account_details);
                buttonText = getString(R.string.modify);
                if (email != null && !email.equals("")) {
                    accountET.setText(email);
                } else {
                    addNewLayout.findViewById(R.id.llMail).setVisibility(View.GONE);
                }
                // Disabled so the entry's identity cannot change; editChecker matches on these
                // values.
                accountET.setEnabled(false);
                if (clientID != null && !clientID.equals("")) {
                    clientIDET.setText(clientID);
                } else {
                    addNewLayout.findViewById(R.id.llIDClient).setVisibility(View.GONE);
                }
                clientIDET.setEnabled(false);
                // Focus goes to the password, the only editable field in edit mode.
                pwET.requestFocus();
                ((ScrollView) addNewLayout.findViewById(R.id.scrollView)).fullScroll(ScrollView.FOCUS_DOWN);

                // Only edit mode gets a cancel button; add mode is closed by cancelling the
                // dialog.
                adb.setNegativeButton(R.string.cancel, (dd, w) -> {
                    hideKeyboard(addNewLayout);
                    dd.dismiss();
                });
            }
            adb.setView(addNewLayout);
            // An empty handler makes the button exist; its real listener is attached after show(),
            // so a press does not dismiss the dialog while validation or the request is pending.
            adb.setNeutralButton(buttonText,(a,b)->{});
            AlertDialog ad = adb.create();
            // getWindow can return null, hence the check before asking for the keyboard to open
            // with the dialog.
            if (ad.getWindow()!=null)ad.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            ad.show();
            ad.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(onlyOneClickPrintLogic(addNewLayout,ad,isAdd,email,clientID));
            // Done on the keyboard in the password field acts as a press of the neutral button,
            // going through the same one-second guard.
            pwET.setOnEditorActionListener((tv, actionId, e)->{
                if (actionId==EditorInfo.IME_ACTION_DONE){
                    ad.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
                    return true;
                }
                return false;
            });
            // Live validation: the add field updates the email and client-ID flags, the password
            // field updates passwordIsOk.
            editTextListenerLogic(isAdd, pwET,addNewET,pwTextInputLayout,addNewTextInputLayout);
        }catch (Exception e){
            Log.e("accAddEditInit error",Log.getStackTraceString(e));
        }
    }

    /**
     * Handles a guarded press of the neutral button. It disables the button first; in add mode
     * each failed validation enables it again. Paths that send a request leave it disabled until
     * postRequest's error handling re-enables it or the refresh dismisses the dialog.
     */
    private void addEditClickLogic(ViewGroup addNewLayout, AlertDialog ad, boolean isAdd, @Nullable String email, @Nullable String clientID){
        try {
            ad.getButton(DialogInterface.BUTTON_NEUTRAL).setEnabled(false);
            Gson gson = new Gson();
            TextInputEditText accountET = addNewLayout.findViewById(R.id.etAccount);
            TextInputEditText pwET = addNewLayout.findViewById(R.id.etPassword);
            TextInputEditText clientIDET = addNewLayout.findViewById(R.id.etIdClient);
            TextInputEditText addNewET = addNewLayout.findViewById(R.id.etAddNew);
            TextInputLayout pwTextInputLayout = addNewLayout.findViewById(R.id.tilPassword);
            TextInputLayout addNewTextInputLayout = addNewLayout.findViewById(R.id.tilAddNew);
            ArrayList<UA> uaArrayList=Singleton.getInstance().getUaArrayList();
            // Run here as well as in the watcher so passwordIsOk matches the current text even if
            // the field was never edited. An untouched empty field, for example, sets it false.
            passwordChecker(pwET,pwTextInputLayout);
            if (isAdd){
                boolean isClientCode= isIDClientNumber(addNewET.getText().toString().trim());
                UA ua = new UA();
                ua.setsPassword(pwET.getText().toString().trim());
                if (isClientCode){
                    ua.setsClientID(addNewET.getText().toString().trim());
                    boolean asociatedAccountFound=false;
                    // Looks in the account details already loaded in Singleton for the email that
                    // belongs to the typed client code, storing an empty string when none is
                    // found. If several entries match, the last one wins.
                    if (Singleton.getInstance().getUserAccountDetails().size()>0){
                        for (ClientInfo clientInfo : Singleton.getInstance().getUserAccountDetails()) {
                            if (addNewET.getText().toString().trim().equals(clientInfo.getMain().getIdclient()) && clientInfo.getMain().getEmail()!=null && !clientInfo.getMain().getEmail().equals("")){
                                asociatedAccountFound=true;
                                ua.setsEmail(clientInfo.getMain().getEmail());
                            }
                        }
                        if (!asociatedAccountFound) ua.setsEmail("");
                    }else ua.setsEmail("");
                    boolean clientIDExists=false;
                    // The duplicate check compares the typed code with each saved client ID,
                    // skipping null IDs.
                    if (passwordIsOk){
                        for (UA u :
                                uaArrayList) {
                            if (u.getsClientID()!=null &&u.getsClientID().equals(addNewET.getText().toString().trim())) clientIDExists = true;
                        }
                        if (!clientIDExists){
                            // The new entry is added only long enough to serialize the list, then
                            // removed; postRequest adds it to the Singleton list after a
                            // successful response.
                            uaArrayList.add(ua);
                            String ss = gson.toJson(uaArrayList);
                            uaArrayList.remove(ua);
                            postRequest(gson, addNewLayout, ad, ss, "encrypt",ua,"add");
                        }else{
                            hideKeyboard(addNewLayout);
                            addNewTextInputLayout.setError(getString(R.string.account_allready_exists));
                            ad.getButton(DialogInterface.BUTTON_NEUTRAL).setEnabled(true);
                        }
                    }else{
                        // clientIDIsOk is consulted only here, when the password check has failed.
                        if (!clientIDIsOk) {
                            addNewTextInputLayout.setError(getString(R.string.please_add_valid_id_email));
                            ad.getButton(DialogInterface.BUTTON_NEUTRAL).setEnabled(true);
                        }
                        if (!passwordIsOk) {
                            pwTextInputLayout.setError(getResources().getString(R.string.minimum_characters));
                            ad.getButton(DialogInterface.BUTTON_NEUTRAL).setEnabled(true);
                        }
                    }
                }else{
                    emailIsOk = isValidEmail(addNewET.getText().toString().trim().toLowerCase());
                    ua.setsEmail(addNewET.getText().toString().trim().toLowerCase());
                    ua.setsPassword(pwET.getText().toString().trim());
                    boolean asociatedAccountFound=false;
                    if (Singleton.getInstance().getUserAccountDetails().size()>0){
                        for (ClientInfo clientInfo : Singleton.getInstance().getUserAccountDetails()) {
                            // Mirror of the client-code lookup: fills in the client ID belonging
                            // to the typed email, or an empty string when no match has one.
                            if (addNewET.getText().toString().trim().toLowerCase().equals(clientInfo.getMain().getEmail()) &&clientInfo.getMain().getIdclient()!=null && !clientInfo.getMain().getIdclient().equals("")){
                                asociatedAccountFound=true;
                                ua.setsClientID(clientInfo.getMain().getIdclient());
                            }
                        }
                        if (!asociatedAccountFound) ua.setsClientID("");
                    }else ua.setsClientID("");
                    boolean emailExists=false;
                    // Both the email and password flags must be true before the duplicate check
                    // and the request.
                    if (emailIsOk&&passwordIsOk) {
                        for (UA u :
                                uaArrayList) {
                            if (u.getsEmail()!=null && u.getsEmail().equals(addNewET.getText().toString().trim().toLowerCase())) emailExists=true;
                        }
                        if (!emailExists) {
                            uaArrayList.add(ua);
                            String ss = gson.toJson(uaArrayList);
                            uaArrayList.remove(ua);
                            postRequest(gson, addNewLayout, ad, ss, "encrypt",ua,"add");
                        }else{
                            hideKeyboard(addNewLayout);
                            addNewTextInputLayout.setError(getString(R.string.account_allready_exists));
                            ad.getButton(DialogInterface.BUTTON_NEUTRAL).setEnabled(true);
                        }

                    }else{
                        if (!emailIsOk) {
                            ad.getButton(DialogInterface.BUTTON_NEUTRAL).setEnabled(true);
                            addNewTextInputLayout.setError(getString(R.string.please_add_valid_id_email));
                        }
                        if (!passwordIsOk){
                            ad.getButton(DialogInterface.BUTTON_NEUTRAL).setEnabled(true);
                            pwTextInputLayout.setError(getString(R.string.minimum_characters));
                        }
                    }
                }
            }else if(passwordIsOk){
                if (!clientIDET.getText().toString().equals("-") && !clientIDET.getText().toString().equals("")){
                    editChecker(clientIDET,pwET,clientID,uaArrayList,gson,addNewLayout, ad);
                } else if (!accountET.getText().toString().equals("-") && !accountET.getText().toString().equals("")) {
                    editChecker(accountET,pwET,email,uaArrayList,gson,addNewLayout, ad);
                }
            }else{
                // Invalid password in edit mode: the button is enabled again, and passwordChecker
                // has already set the field error.
                ad.getButton(DialogInterface.BUTTON_NEUTRAL).setEnabled(true);
            }
        }catch (Exception e){
            Log.e("accAddEditLogic error",Log.getStackTraceString(e));
        }
    }

    /**
     * Sends content to the address stored under CrLink on a new thread, passing uri and the value
     * 5 through to OKSR.handleResponse. The listener gets a status string and a response; any
     * status other than "ok" is shown as the toast text itself. tag selects how the list is
     * updated and which toast appears.
     */
    private void postRequest(Gson gson, ViewGroup addNewLayout, AlertDialog ad, String content, String uri, UA ua, String tag){
        new Thread(()-> {
            OKSR o = new OKSR();
            o.setResponseListener((s, r) -> {
                if (s.equals("ok")){
                    if (r!=null && r.body()!=null){
                        try{
                            // body().string() reads the response body once, and the result is
                            // parsed straight into CRDataResult.
                            CRDataResult rdr = gson.fromJson(r.body().string(), CRDataResult.class);
                            if (rdr!=null&&rdr.getResult()!=null && rdr.getResult().getSuccess()){
                                // The server's encrypted payload and version replace the stored
                                // ones only when the result reports success. An unsuccessful
                                // result changes nothing and shows the error message.
                                Singleton.getInstance().saveToShPrefStr("sPayL",rdr.getResult().getPayload());
                                Singleton.getInstance().saveToShPrefStr("sVers",rdr.getResult().getVersion());
                                // For add and edit the entry is added unless the list already
                                // contains it; any other tag, such as remove, removes it.
                                if ((ua!=null && tag.equals("add"))||(ua!=null && tag.equals("edit"))) {
                                    if(!Singleton.getInstance().getUaArrayList().contains(ua))
                                        Singleton.getInstance().getUaArrayList().add(ua);
                                } else
                                    Singleton.getInstance().getUaArrayList().remove(ua);
                                // Redraw and toast are posted to the UI thread, because the
                                // request was started from a worker thread.
                                runOnUiThread(()->{
                                    refreshLayout(ad, addNewLayout);
                                    String toastM;
                                    switch (tag){
                                        case "add":toastM= getString(R.string.account_added);break;
                                        case "edit":toastM=getString(R.string.account_edited);break;
                                        case "remove":toastM=getString(R.string.erased);break;
                                        default:toastM="";break;
                                    }
                                    // The toast is skipped when the activity was destroyed while
                                    // the request was in flight.
                                    if (!isDestroyed()) Toast.makeText(MultipleAccountsActivity.this, toastM, Toast.LENGTH_SHORT).show();
                                });
                            } else runOnUiThread(()-> showToastAndHideKeyboard(ad, addNewLayout, getResources().getString(R.string.error_at_registering)));
                        }catch (JsonSyntaxException ex){
                            // Each parse or read failure gets its own suffix, so the toast shows
                            // which stage failed.
                            runOnUiThread(()-> showToastAndHideKeyboard(ad, addNewLayout, getResources().getString(R.string.error_at_registering) + " - #5JSE"));
                        }catch (JsonParseException ex){
                            runOnUiThread(()-> showToastAndHideKeyboard(ad, addNewLayout, getResources().getString(R.string.error_at_registering) + " - #5JPE"));
                        }catch (IOException ex){
                            runOnUiThread(()-> showToastAndHideKeyboard(ad, addNewLayout, getResources().getString(R.string.error_at_registering) + " - #5IOE"));
                        }
                    } else runOnUiThread(()-> showToastAndHideKeyboard(ad, addNewLayout, getResources().getString(R.string.error_at_registering)));
                }else{ runOnUiThread(()-> showToastAndHideKeyboard(ad, addNewLayout, s)); }
            });
            o.handleResponse(Singleton.getInstance().getFromShPrefStr("CrLink"), content, uri, 5);
        }).start();
    }

    /**
     * Acts only while the activity is alive and the dialog is still showing, enabling the button
     * again so the user can retry.
     */
    private void showToastAndHideKeyboard(AlertDialog ad, ViewGroup addNewLayout, String toastMSG){
        if (!isDestroyed() && ad!=null&&ad.isShowing()){
            ad.getButton(DialogInterface.BUTTON_NEUTRAL).setEnabled(true);
            Toast.makeText(MultipleAccountsActivity.this, toastMSG, Toast.LENGTH_SHORT).show();
            hideKeyboard(addNewLayout);}
    }

    /**
     * Rebuilds every card from the current list, then hides the keyboard and closes the dialog. It
     * takes a DialogInterface so both the add/edit dialog and the delete dialog can be passed.
     */
    private void refreshLayout(DialogInterface ad, ViewGroup vg){
        ((LinearLayout) findViewById(R.id.account_management_layout)).removeAllViews();
        drawSavedAccounts();
        hideKeyboard(vg);
        ad.dismiss();
    }

    /**
     * Finds the first saved entry whose email or client ID equals string, writes the typed
     * password into that entry, and sends the whole list with tag edit. The password is set on the
     * listed entry before the request is sent.
     */
    private void editChecker(TextInputEditText editableET,TextInputEditText pwET, String string, ArrayList<UA> arrayList, Gson gson, ViewGroup addNewLayout, AlertDialog ad){
        if (!editableET.getText().toString().equals("-")) {
            for (int i = 0; i < arrayList.size(); i++) {
                // A null or empty string, or a blank password, matches nothing, so no request is
                // sent and the button stays disabled.
                if (string != null && !string.equals("") && ((arrayList.get(i).getsEmail().equals(string)) || (arrayList.get(i).getsClientID().equals(string))) && (!pwET.getText().toString().trim().equals("") && !pwET.getText().toString().trim().isEmpty())) {
                    arrayList.get(i).setsPassword(pwET.getText().toString().trim());
                    String ss = gson.toJson(arrayList);
                    postRequest(gson, addNewLayout, ad, ss, "encrypt",arrayList.get(i),"edit");
                    break;
                }
            }
        }
    }

    private void editTextListenerLogic(boolean isAdd,TextInputEditText pwET, TextInputEditText addNewET, TextInputLayout pwTextInputLayout, TextInputLayout addNewTextInputLayout){
        addNewET.addTextChangedListener(textWatcherListnerLogic(0,isAdd,addNewET,addNewTextInputLayout));
        pwET.addTextChangedListener(textWatcherListnerLogic(1,isAdd,pwET,pwTextInputLayout));
    }

    /**
     * whichEt picks the check: 0 runs accountChecker on the add field, 1 runs passwordChecker on
     * the password field, and any other value does nothing.
     */
    private TextWatcher textWatcherListnerLogic(int whichEt,boolean isAdd,TextInputEditText anyET,TextInputLayout anyInputLayout){
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                switch (whichEt){
                    case 0:
                        accountChecker(anyET,anyInputLayout);
                        break;
                    case 1:passwordChecker(anyET, anyInputLayout);
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
    }

    /**
     * The trimmed length must be at least four. "abc " trims to 3 and fails; " abcd" trims to 4
     * and passes.
     */
    private void passwordChecker(TextInputEditText anyET, TextInputLayout anyInputLayout){
        if (anyET.getText().toString().trim().length() < 4) {
            passwordIsOk=false;
            anyInputLayout.setError(getResources().getString(R.string.minimum_characters));
        } else {
            passwordIsOk=true;
            anyInputLayout.setError(null);
        }
    }

    /**
     * Fewer than four characters sets the short-input error and clears emailIsOk only. Text that
     * is neither an email nor digits clears both flags. Otherwise the matching flag is set and the
     * other is left unchanged, so "12345" sets clientIDIsOk to true and leaves emailIsOk as it
     * was.
     */
    private void accountChecker(TextInputEditText accountET, TextInputLayout accountInputLayout){
        if (accountET.getText().toString().trim().length() < 4) {
            accountInputLayout.setError(getResources().getString(R.string.minimum_characters));
            emailIsOk = false;
        } else if (!isValidEmail(accountET.getText().toString().trim()) && !isIDClientNumber(accountET.getText().toString().trim())) {
            accountInputLayout.setError(getResources().getString(R.string.please_add_valid_id_email));
            emailIsOk = false;
            clientIDIsOk = false;
        } else {
            if (isValidEmail(accountET.getText().toString().trim())) {
                emailIsOk = true;
            }
            if (isIDClientNumber(accountET.getText().toString().trim())){
                clientIDIsOk=true;
            }
            accountInputLayout.setError(null);
        }
    }

    /**
     * The whole string must be one or more ASCII digits, so an empty string fails; "0723" passes
     * and "12a" fails.
     */
    private boolean isIDClientNumber(String idString){
        return idString.matches("[0-9]+");
    }

    public boolean isValidEmail(String email) {
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9_+&*-]+(?:\\." +
                "[a-zA-Z0-9_+&*-]+)*@" +
                "(?:[a-zA-Z0-9-]+\\.)+[a-z" +
                "A-Z]{2,7}$");
        return email != null && pattern.matcher(email).matches();
    }

    /**
     * Needs a view attached to the window whose keyboard should close; nothing happens if the
     * service is unavailable.
     */
    private void hideKeyboard(View view){
        InputMethodManager inputMethodManager=(InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager!=null){
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Focuses view and, if no part of it lies in the visible area, smooth-scrolls so it sits 300
     * pixels below the scroll view's top. The offsets are computed in a runnable posted to the
     * current thread's looper, and scrollViewParent must be a ScrollView or the cast fails.
     */
    public void scrollToView(final View scrollViewParent, final View view) {
        view.requestFocus();

        Rect scrollBounds = new Rect();
        scrollViewParent.getHitRect(scrollBounds);
        if (!view.getLocalVisibleRect(scrollBounds)) {

            new Handler().post(() -> {
                int actualPosition= getRelativeTop(view);
                int scrollViewPosition = getRelativeTop(scrollViewParent);
                ((ScrollView) scrollViewParent).smoothScrollTo(0, actualPosition - scrollViewPosition-300);
            });

        }
    }

    /**
     * Adds up getTop along the parent chain until the parent is the root view. A view at top 20
     * inside a parent at top 100 under the root gives 120. Every parent must be a View.
     */
    public int getRelativeTop(View view) {
        if (view.getParent() == view.getRootView())
            return view.getTop();
        else
            return view.getTop() + getRelativeTop((View) view.getParent());
    }

    // Ignores clicks that come within one second of the previous one
    private View.OnClickListener onlyOneClickPrintLogic(ViewGroup addNewLayout, AlertDialog ad, boolean isAdd, @Nullable String email, @Nullable String clientID){
        // mLastClickTime is an activity field, so the same one-second window applies to the
        // buttons of all dialogs.
        return v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                return;
            }
            // Recorded before the click logic runs, so a quick second press is dropped even while
            // the first is still being handled.
            mLastClickTime = SystemClock.elapsedRealtime();
            addEditClickLogic(addNewLayout, ad, isAdd, email,clientID);
        };
    }

    /**
     * The neutral button confirms the delete; its empty handler is replaced after show() in
     * drawSavedAccounts. The positive button only dismisses, and cancelling is allowed.
     */
    private AlertDialog createDeleteAlert(){
        return new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.erase_account_warning))
                .setNeutralButton("DA", (a,b) -> {})
                .setPositiveButton("NU", (dialogInterface, i) -> dialogInterface.dismiss())
                .setCancelable(true)
                .create();
    }

}
