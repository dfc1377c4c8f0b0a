// Stand-in for Huawei HMS Base's HuaweiApiAvailability (not served by any registry here): only the members this app calls.
package com.huawei.hms.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

/**
 * Whether HMS Core (package com.huawei.hwid) can be used on this device: SUCCESS (0) when it is
 * installed and enabled, SERVICE_DISABLED (3) when installed but disabled, SERVICE_MISSING (1)
 * when not installed. Codes as in Google's ConnectionResult.
 */
public class HuaweiApiAvailability {

    private static final String SERVICES_PACKAGE = "com.huawei.hwid";

    private static final int SUCCESS = 0;
    private static final int SERVICE_MISSING = 1;
    private static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
    private static final int SERVICE_DISABLED = 3;

    private static final HuaweiApiAvailability sInstance = new HuaweiApiAvailability();

    private HuaweiApiAvailability() {
    }

    public static HuaweiApiAvailability getInstance() {
        return sInstance;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        try {
            PackageInfo mInfo = context.getPackageManager().getPackageInfo(SERVICES_PACKAGE, 0);
            ApplicationInfo mApp = mInfo.applicationInfo;
            // Never gives SERVICE_VERSION_UPDATE_REQUIRED (2), unlike HMS, which also checks the
            // installed HMS Core version.
            return (mApp != null && !mApp.enabled) ? SERVICE_DISABLED : SUCCESS;
        } catch (PackageManager.NameNotFoundException e) {
            return SERVICE_MISSING;
        }
    }

    public boolean isUserResolvableError(int errorCode) {
        return errorCode == SERVICE_MISSING
                || errorCode == SERVICE_VERSION_UPDATE_REQUIRED
                || errorCode == SERVICE_DISABLED;
    }

    /**
     * A dialog asking the user to install or enable HMS Core; its button starts the matching
     * store or settings screen with requestCode. Null when the code is not user resolvable.
     */
    public Dialog getErrorDialog(final Activity activity, int errorCode, final int requestCode) {
        if (!isUserResolvableError(errorCode)) {
            return null;
        }
        final Intent mIntent;
        String mMessage;
        if (errorCode == SERVICE_DISABLED) {
            mMessage = "HMS Core is disabled. Enable it to continue.";
            mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + SERVICES_PACKAGE));
        } else {
            mMessage = errorCode == SERVICE_MISSING
                    ? "This app needs HMS Core. Install it to continue."
                    : "This app needs a newer HMS Core. Update it to continue.";
            mIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + SERVICES_PACKAGE));
        }
        return new AlertDialog.Builder(activity)
                .setTitle("HMS Core")
                .setMessage(mMessage)
                .setPositiveButton(android.R.string.ok, (nDialog, nWhich) -> {
                    try {
                        activity.startActivityForResult(mIntent, requestCode);
                    } catch (ActivityNotFoundException e) {
                        // No store or settings screen on this device: nothing more can be done.
                    }
                })
                .create();
    }
}
