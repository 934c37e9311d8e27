/*
 * Runs the permission screen's three button actions, chosen by mode. The storage and notification
 * buttons each either toast that the permission is already granted or request it. Each then reads
 * a counter from its own SharedPreferences file and opens the app's settings screen when the
 * counter is at least 2 and the permission is still missing. The continue button opens
 * HomeActivity, records that the first permission step is done and finishes the task's activities,
 * unless storage access is missing below SDK 33.
 */
package app.library;

import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.dorratro.artwork.fillcolor.photo.R;
import com.dorratro.artwork.fillcolor.photo.ui.HomeActivity;
import com.dorratro.artwork.fillcolor.photo.ui.PermissionActivity;

import common.ActivityUtils;
import app.identity.BitmapSizer;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.app.ActivityCompat;

/**
 * Click handlers for the permission screen. mode picks which button's action runs.
 */
public final class PermissionClickListener extends Lambda implements Function1 {
    public final int mode;
    public final PermissionActivity activity;

    public PermissionClickListener(PermissionActivity permissionActivity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = permissionActivity;
    }

    @Override
    public final Object invoke(Object arg) {
        int mode = this.mode;
        PermissionActivity permissionActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        // 0: storage permission, 1: notification permission, otherwise: continue to the home screen
        switch (mode) {
            case 0:
                View view = (View) arg;
                Intrinsics.checkNotNullParameter(view, "it");
                String[] storagePermissions = AppUtils.storagePermissions;
                if (BitmapSizer.hasPermissions(permissionActivity, storagePermissions)) {
                    Toast.makeText(permissionActivity, R.string.permission_granted, Toast.LENGTH_SHORT).show();
                } else {
                    // 999 is the request code the activity's permission-result callback receives
                    // for this storage request. The notification request uses 997.
                    ActivityCompat.requestPermissions(permissionActivity, storagePermissions, 999);
                }
                SharedPreferences storagePrefs = permissionActivity.getSharedPreferences("IS_STORAGE", 0);
                Intrinsics.checkNotNullExpressionValue(storagePrefs, "getSharedPreferences(...)");
                // STORAGE_KEY is read, not written, by this handler. requestPermissions returns at
                // once, so when the count is 2 or more, the check below still sees the permission
                // missing right after a request and opens settings.
                if (storagePrefs.getInt("STORAGE_KEY", 0) >= 2) {
                    if (!BitmapSizer.hasPermissions(permissionActivity, storagePermissions)) {
                        BitmapSizer.openAppSettings(permissionActivity);
                    }
                }
                return unit;
            case 1:
                View notificationButton = (View) arg;
                Intrinsics.checkNotNullParameter(notificationButton, "it");
                String[] notificationPermissions = AppUtils.notificationPermissions;
                if (BitmapSizer.hasPermissions(permissionActivity, notificationPermissions)) {
                    Toast.makeText(permissionActivity, permissionActivity.getString(2131820698), Toast.LENGTH_SHORT).show();
                } else {
                    ActivityCompat.requestPermissions(permissionActivity, notificationPermissions, 997);
                }
                SharedPreferences notificationPrefs = permissionActivity.getSharedPreferences("IS_NOTIFICATION", 0);
                Intrinsics.checkNotNullExpressionValue(notificationPrefs, "getSharedPreferences(...)");
                // At a NOTIFICATION_KEY count of 2 or more, the settings screen opens if the
                // permission is still missing.
                if (notificationPrefs.getInt("NOTIFICATION_KEY", 0) >= 2) {
                    if (!BitmapSizer.hasPermissions(permissionActivity, notificationPermissions)) {
                        BitmapSizer.openAppSettings(permissionActivity);
                    }
                }
                return unit;
            default:
                View continueButton = (View) arg;
                Intrinsics.checkNotNullParameter(continueButton, "it");
                String[] requiredPermissions = AppUtils.storagePermissions;
                // From SDK 33 on, the continue button does not wait for storage permission. Below
                // 33, a missing grant only shows a toast and keeps the user on this screen.
                if (!BitmapSizer.hasPermissions(permissionActivity, requiredPermissions) && Build.VERSION.SDK_INT < 33) {
                    Toast.makeText(permissionActivity, R.string.please_grant_permission, Toast.LENGTH_SHORT).show();
                } else {
                    ActivityUtils.openActivity(permissionActivity, HomeActivity.class);
                    // first_access_permission is set to false only on this path, after
                    // HomeActivity is opened, so a blocked continue leaves it untouched.
                    SharedPreferences permissionPrefs = permissionActivity.getSharedPreferences("first_permission", 0);
                    Intrinsics.checkNotNullExpressionValue(permissionPrefs, "getSharedPreferences(...)");
                    SharedPreferences.Editor edit = permissionPrefs.edit();
                    edit.putBoolean("first_access_permission", false);
                    edit.apply();
                    // finishAffinity closes this activity and those below it in the task, so
                    // pressing back from HomeActivity does not return here.
                    permissionActivity.finishAffinity();
                }
                return unit;
        }
    }
}
