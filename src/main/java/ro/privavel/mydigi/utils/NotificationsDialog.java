/*
 * Shows a non-cancelable notification-consent dialog and records the user's answer in the
 * shared-preference store reached through Singleton. The listener made by dialogClickListener
 * dismisses the dialog, moves a SplashActivity host on to targetClass, and writes
 * "notification_notice". Choosing "Configurare" also passes the stored "NOTIFICATION" string as
 * the "url" extra.
 */
package ro.privavel.mydigi.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import ro.privavel.mydigi.R;
import ro.privavel.mydigi.Singleton;
import ro.privavel.mydigi.activities.SplashActivity;

public class NotificationsDialog {

  private Activity activity;
  private Class targetClass;

  public NotificationsDialog(Activity activity, Class targetClass) {
    this.activity = activity;
    this.targetClass = targetClass;
  }

  public void showDisclaimer() {
    ViewGroup dialog;
    LayoutInflater layoutInflaterAndroid = LayoutInflater.from(this.activity);
    dialog = (ViewGroup) layoutInflaterAndroid.inflate(R.layout.dialog_notifications_alert, null);

    // Because of setCancelable(false), the back key and outside taps do not close the dialog, so
    // the two buttons are the only way out and one of the two "notification_notice" values always
    // gets written.
    AlertDialog.Builder builder = new AlertDialog.Builder(activity)
        .setTitle("Notificări")
        .setPositiveButton("De acord", dialogClickListener(false))
        .setNegativeButton("Configurare", dialogClickListener(true))
        .setCancelable(false)
        .setView(dialog);

    builder.create()
        .show();
  }

  /**
   * isSettings picks the branch: true for "Configurare" stores "disabled" and adds the url extra,
   * false for "De acord" stores "enabled". Navigation is skipped when the host is not a
   * SplashActivity, but the preference is still saved.
   */
  private DialogInterface.OnClickListener dialogClickListener(boolean isSettings) {
    return (dialog, which) -> {
      dialog.dismiss();
      if (isSettings) {
        if (activity instanceof SplashActivity) {
          ((SplashActivity) activity).startMainActivity(new Intent(activity, targetClass)
                  .putExtra("url", Singleton.getInstance().getFromShPrefStr("NOTIFICATION")));
        }

        Singleton.getInstance().saveToShPrefStr("notification_notice", "disabled");
      } else {
        if (activity instanceof SplashActivity) {
          ((SplashActivity) activity).startMainActivity(new Intent(activity, targetClass));
        }

        Singleton.getInstance().saveToShPrefStr("notification_notice", "enabled");
      }
    };
  }
}
