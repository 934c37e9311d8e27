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
 * Click handlers for the permission screen. $r8$classId picks which button's action runs.
 */
public final class PermissionClickListener extends Lambda implements Function1 {
    public final int $r8$classId;
    public final PermissionActivity f$0;

    public PermissionClickListener(PermissionActivity permissionActivity, int i) {
        super(1);
        this.$r8$classId = i;
        this.f$0 = permissionActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$r8$classId;
        PermissionActivity permissionActivity = this.f$0;
        Unit unit = Unit.INSTANCE;
        // 0: storage permission, 1: notification permission, otherwise: continue to the home screen
        switch (i) {
            case 0:
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                String[] strArr = AppUtils.storagePermissions;
                if (BitmapSizer.hasPermissions(permissionActivity, strArr)) {
                    Toast.makeText(permissionActivity, R.string.permission_granted, 0).show();
                } else {
                    // Request codes 999 for storage and 997 for notifications tell the permission
                    // results apart.
                    ActivityCompat.requestPermissions(permissionActivity, strArr, 999);
                }
                SharedPreferences sharedPreferences = permissionActivity.getSharedPreferences("IS_STORAGE", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                // Once the stored STORAGE_KEY count reaches 2, the app settings screen opens if
                // storage permission is still missing.
                if (sharedPreferences.getInt("STORAGE_KEY", 0) >= 2) {
                    if (!BitmapSizer.hasPermissions(permissionActivity, strArr)) {
                        BitmapSizer.openAppSettings(permissionActivity);
                    }
                }
                return unit;
            case 1:
                View view2 = (View) obj;
                Intrinsics.checkNotNullParameter(view2, "it");
                String[] strArr2 = AppUtils.notificationPermissions;
                if (BitmapSizer.hasPermissions(permissionActivity, strArr2)) {
                    Toast.makeText(permissionActivity, permissionActivity.getString(2131820698), 0).show();
                } else {
                    ActivityCompat.requestPermissions(permissionActivity, strArr2, 997);
                }
                SharedPreferences sharedPreferences2 = permissionActivity.getSharedPreferences("IS_NOTIFICATION", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getSharedPreferences(...)");
                // At a NOTIFICATION_KEY count of 2 or more, the settings screen opens if the
                // permission is still missing.
                if (sharedPreferences2.getInt("NOTIFICATION_KEY", 0) >= 2) {
                    if (!BitmapSizer.hasPermissions(permissionActivity, strArr2)) {
                        BitmapSizer.openAppSettings(permissionActivity);
                    }
                }
                return unit;
            default:
                View view3 = (View) obj;
                Intrinsics.checkNotNullParameter(view3, "it");
                String[] strArr3 = AppUtils.storagePermissions;
                // From API 33 the home screen opens even without storage permission. Below API 33
                // the permission is required first, and a toast asks for it.
                if (!BitmapSizer.hasPermissions(permissionActivity, strArr3) && Build.VERSION.SDK_INT < 33) {
                    Toast.makeText(permissionActivity, R.string.please_grant_permission, 0).show();
                } else {
                    ActivityUtils.openActivity(permissionActivity, HomeActivity.class);
                    SharedPreferences sharedPreferences3 = permissionActivity.getSharedPreferences("first_permission", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences3, "getSharedPreferences(...)");
                    SharedPreferences.Editor edit = sharedPreferences3.edit();
                    // first_access_permission is stored as false before finishAffinity closes this
                    // screen and the activities beneath it in the task.
                    edit.putBoolean("first_access_permission", false);
                    edit.apply();
                    permissionActivity.finishAffinity();
                }
                return unit;
        }
    }
}
