/*
 * Shows a non-cancelable privacy dialog with a main page and a detail page of three checkboxes for
 * Firebase Analytics, Crashlytics and Firebase Performance. The accept button turns all three on,
 * while the save button on the detail page applies the boxes one by one. Each choice is written as
 * "enabled" or "disabled" under its own privacy_option_* key, and the matching collector is
 * switched at once. Both buttons then copy the server timestamp into
 * "privacy_option_timestamp_saved", set "privacy_notice" to "disabled" and dismiss the dialog.
 */
package ro.privavel.mydigi.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.FirebasePerformance;

import io.fabric.sdk.android.Fabric;

import ro.privavel.mydigi.R;
import ro.privavel.mydigi.Singleton;
import ro.privavel.mydigi.activities.SplashActivity;

public class PrivacyDialog {

  private Activity mActivity;
  private Class mClass;
  /**
   * Holds the inflated view so that chosenSalvare, which runs later from a click, can read the
   * checkbox states. It is only valid after showDisclaimer has run.
   */
  private View mDialogView;

  public PrivacyDialog(Activity mActivity, Class mClass) {
    this.mActivity = mActivity;
    this.mClass = mClass;
  }

  public void showDisclaimer(boolean custom) {
    View NrAlertDialog = LayoutInflater.from(mActivity).inflate(R.layout.dialog_privacy_options, null);
    mDialogView = NrAlertDialog;

    // The dialog is declared final so the button listeners can dismiss it. It has no built-in
    // buttons: every action comes from buttons inside the inflated layout.
    final AlertDialog alert = new AlertDialog.Builder(mActivity).create();
    alert.setCancelable(false);
    alert.setView(NrAlertDialog);

    // TextView.setJustificationMode exists only from API 26 (O). On older devices the texts keep
    // their default alignment instead of failing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      TextView MainText1Dialog = NrAlertDialog.findViewById(R.id.main_privacy_dialog_text_1);
      TextView MainText2Dialog = NrAlertDialog.findViewById(R.id.main_privacy_dialog_text_2);
      MainText1Dialog.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
      MainText2Dialog.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);

      TextView DetailPrivacyNecesarText = NrAlertDialog.findViewById(R.id.detail_privacy_necesar_text);
      TextView DetailPrivacyFBAnalyticsText = NrAlertDialog.findViewById(R.id.detail_privacy_analytics_text);
      TextView DetailPrivacyFBCrashlyticsText = NrAlertDialog.findViewById(R.id.detail_privacy_crashlytics_text);
      TextView DetailPrivacyFBPerformanceText = NrAlertDialog.findViewById(R.id.detail_privacy_performance_text);
      DetailPrivacyNecesarText.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
      DetailPrivacyFBAnalyticsText.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
      DetailPrivacyFBCrashlyticsText.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
      DetailPrivacyFBPerformanceText.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
    }

    //restore the previously saved choices
    if (!custom) {
      // When custom is false, each box is pre-checked only if its stored value is exactly
      // "enabled". Any other stored value leaves the box in the state the layout gives it.
      CheckBox FBAnalyticsCB = NrAlertDialog.findViewById(R.id.checkbox_analytics);
      CheckBox FBCrashlyticsCB = NrAlertDialog.findViewById(R.id.checkbox_crashlytics);
      CheckBox FBPerformanceCB = NrAlertDialog.findViewById(R.id.checkbox_performance);
      if (Singleton.getInstance().getFromShPrefStr("privacy_option_fbanalytics").equals("enabled")) {
        FBAnalyticsCB.setChecked(true);
      }
      if (Singleton.getInstance().getFromShPrefStr("privacy_option_fbcrashlytics").equals("enabled")) {
        FBCrashlyticsCB.setChecked(true);
      }
      if (Singleton.getInstance().getFromShPrefStr("privacy_option_fbperformance").equals("enabled")) {
        FBPerformanceCB.setChecked(true);
      }
    }

    RelativeLayout PrivacyDialogMainLayout = NrAlertDialog.findViewById(R.id.privacy_main);
    RelativeLayout PrivacyDialogDetailLayout = NrAlertDialog.findViewById(R.id.privacy_detail);
    // The dialog opens on the main page, and the detail page with the checkboxes appears only
    // after the modify button is pressed.
    PrivacyDialogDetailLayout.setVisibility(View.GONE);

    Button PrivacyButtonModification = NrAlertDialog.findViewById(R.id.main_privacy_dialog_modific);
    Button PrivacyButtonAccept = NrAlertDialog.findViewById(R.id.main_privacy_dialog_accept);
    Button PrivacyButtonSalvare = NrAlertDialog.findViewById(R.id.detail_privacy_dialog_salvare);

    // Swaps the pages within the same dialog. Nothing is saved here, so the user must still press
    // save to apply the checkboxes.
    PrivacyButtonModification.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        RelativeLayout PrivacyDialogMainLayout = NrAlertDialog.findViewById(R.id.privacy_main);
        RelativeLayout PrivacyDialogDetailLayout = NrAlertDialog.findViewById(R.id.privacy_detail);
        PrivacyDialogMainLayout.setVisibility(View.GONE);
        PrivacyDialogDetailLayout.setVisibility(View.VISIBLE);
      }
    });

    // Accepting ignores the checkboxes entirely, even if the user changed them on the detail page
    // first.
    PrivacyButtonAccept.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        chosenAccept();

        //finalize
        Singleton.getInstance().saveToShPrefStr("privacy_notice", "disabled");
        alert.dismiss();
      }
    });

    // Saving applies whatever the checkboxes show at the moment of the click, then closes the
    // dialog the same way as accept.
    PrivacyButtonSalvare.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        chosenSalvare();

        //finalize
        Singleton.getInstance().saveToShPrefStr("privacy_notice", "disabled");
        alert.dismiss();
      }
    });

    alert.show();
  }

  /**
   * Writes "enabled" for all three options before starting the collectors. Crashlytics is started
   * through Fabric.with, while the two Firebase services are switched by their collection flags.
   */
  private void chosenAccept() {
    Singleton.getInstance().saveToShPrefStr("privacy_option_fbanalytics", "enabled");
    Singleton.getInstance().saveToShPrefStr("privacy_option_fbcrashlytics", "enabled");
    Singleton.getInstance().saveToShPrefStr("privacy_option_fbperformance", "enabled");

    FirebaseAnalytics.getInstance(mActivity).setAnalyticsCollectionEnabled(true);
    Fabric.with(mActivity, new Crashlytics());
    FirebasePerformance.getInstance().setPerformanceCollectionEnabled(true);

    saveTimeStampToShPref();
  }

  /**
   * Applies each checkbox separately. For example, with analytics checked and the other two
   * unchecked, the result is analytics "enabled" and collecting, crashlytics "disabled", and
   * performance "disabled" with collection off.
   */
  private void chosenSalvare() {
    CheckBox FBAnalyticsCB = mDialogView.findViewById(R.id.checkbox_analytics);
    CheckBox FBCrashlyticsCB = mDialogView.findViewById(R.id.checkbox_crashlytics);
    CheckBox FBPerformanceCB = mDialogView.findViewById(R.id.checkbox_performance);
    if (FBAnalyticsCB.isChecked()) {
      //customized user .. choose ANALYTICS
      Singleton.getInstance().saveToShPrefStr("privacy_option_fbanalytics", "enabled");
      FirebaseAnalytics.getInstance(mActivity).setAnalyticsCollectionEnabled(true);
    } else {
      Singleton.getInstance().saveToShPrefStr("privacy_option_fbanalytics", "disabled");
      FirebaseAnalytics.getInstance(mActivity).setAnalyticsCollectionEnabled(false);
    }

    if (FBCrashlyticsCB.isChecked()) {
      //customized user .. choose CRASHLYTICS
      Singleton.getInstance().saveToShPrefStr("privacy_option_fbcrashlytics", "enabled");
      // Crashlytics is only ever started here. The unchecked branch writes the preference and
      // makes no Crashlytics call.
      Fabric.with(mActivity, new Crashlytics());
    } else {
      Singleton.getInstance().saveToShPrefStr("privacy_option_fbcrashlytics", "disabled");
    }

    if (FBPerformanceCB.isChecked()) {
      //customized user .. choose PERFORMANCE
      Singleton.getInstance().saveToShPrefStr("privacy_option_fbperformance", "enabled");
      FirebasePerformance.getInstance().setPerformanceCollectionEnabled(true);
    } else {
      Singleton.getInstance().saveToShPrefStr("privacy_option_fbperformance", "disabled");
      FirebasePerformance.getInstance().setPerformanceCollectionEnabled(false);
    }

    saveTimeStampToShPref();
  }

  private DialogInterface.OnClickListener dialogClickListener(boolean isSettings) {
    return (dialog, which) -> {
      dialog.dismiss();
      if (isSettings) {
        if (mActivity instanceof SplashActivity) {
          ((SplashActivity) mActivity).startMainActivity(new Intent(mActivity, mClass)
                  .putExtra("url", Singleton.getInstance().getFromShPrefStr("NOTIFICATION")));
        }
        Singleton.getInstance().saveToShPrefStr("privacy_notice", "disabled");
      } else {
        if (mActivity instanceof SplashActivity) {
          ((SplashActivity) mActivity).startMainActivity(new Intent(mActivity, mClass));
        }
        Singleton.getInstance().saveToShPrefStr("privacy_notice", "enabled");
      }
    };
  }

  /**
   * Copies the int stored under "server_timestamp_oncreate_app" into
   * "privacy_option_timestamp_saved" unchanged, so both accept and save record the same stored
   * time.
   */
  private void saveTimeStampToShPref() {
    int tmpTimestamp = Singleton.getInstance().getFromShPrefInt("server_timestamp_oncreate_app");
    Singleton.getInstance().saveToShPrefInt("privacy_option_timestamp_saved", tmpTimestamp);
  }
}
