/*
 * Shows a permission screen with a three-part styled description and switch icons, with a storage
 * row below API 33 and a notification row from API 33. onStart sets each switch icon from whether
 * BitmapSizer.isGranted reports the matching AppUtils permission set as granted, and a grant
 * resets that permission's counter to zero. onRequestPermissionsResult updates the icons after a
 * request and adds one to the counter on a denial. The counters live in the SharedPreferences
 * files IS_STORAGE and IS_NOTIFICATION under STORAGE_KEY and NOTIFICATION_KEY. Taps on the two
 * switches and the continue text go to PermissionClickListener modes 0 to 2.
 */
package com.dorratro.artwork.fillcolor.photo.ui;

import ads.AdManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.coloring.ui.BindingActivity;

import androidx.viewbinding.ViewBinding;

import app.library.CustomTypefaceSpan;
import app.library.PermissionClickListener;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import app.util.AppUtils;

import databinding.PermissionBinding;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;

import app.identity.BitmapSizer;

import common.ActivityUtils;

public final class PermissionActivity extends BindingActivity {

    /**
     * Covers the whole text with one colour span from colorRes and one CustomTypefaceSpan holding
     * a font resource, so callers can join pieces that use different colours.
     */
    public static SpannableString styleText(int colorRes, Context context, String text) {
        SpannableString spannableString = new SpannableString(text);
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end of the range
        // does not take on the span.
        spannableString.setSpan(new ForegroundColorSpan(context.getColor(colorRes)), 0, text.length(), 33);
        // A restricted context gets a null typeface instead of the font resource, and the span is
        // still added with that null.
        Typeface typeface = context.isRestricted() ? null
                : ResourcesCompat.getFont(context, 2131230724);
        spannableString.setSpan(new CustomTypefaceSpan(typeface), 0, text.length(), 33);
        return spannableString;
    }

    @Override
    public final void initViews() {
        // The ad is shown into adContainer with a layout resource before the description is built.
        AdManager.getInstance().showAd(this, getString(2131820820), ((PermissionBinding) getBinding()).adContainer, 2131492919);
        PermissionBinding permissionBinding = (PermissionBinding) getBinding();
        String descStart = getResources().getString(2131820580);
        Intrinsics.checkNotNullExpressionValue("getString(...)", descStart);
        // The first and last parts share one colour resource and the middle part uses another.
        // TextUtils.concat keeps each part's spans, with plain spaces between the parts.
        SpannableString first = styleText(2131034146, this, descStart);
        String descMiddle = getResources().getString(2131820585);
        Intrinsics.checkNotNullExpressionValue("getString(...)", descMiddle);
        SpannableString second = styleText(2131035120, this, descMiddle);
        String descEnd = getResources().getString(2131820900);
        Intrinsics.checkNotNullExpressionValue("getString(...)", descEnd);
        permissionBinding.txtDescription.setText(TextUtils.concat(first, " ", second, " ", styleText(2131034146, this, descEnd)));
        // API level 33 is Android 13. There the notification row is shown and the storage row
        // hidden, while earlier levels hide only the notification row and leave the storage row as
        // inflated.
        if (Build.VERSION.SDK_INT >= 33) {
            RelativeLayout layoutNotifi = ((PermissionBinding) getBinding()).layoutNotifi;
            Intrinsics.checkNotNullExpressionValue(layoutNotifi, "layoutNotifi");
            ActivityUtils.show(layoutNotifi);
            RelativeLayout layoutStorage = ((PermissionBinding) getBinding()).layoutStorage;
            Intrinsics.checkNotNullExpressionValue(layoutStorage, "layoutStorage");
            ActivityUtils.hide(layoutStorage);
            return;
        }
        RelativeLayout layoutNotifi = ((PermissionBinding) getBinding()).layoutNotifi;
        Intrinsics.checkNotNullExpressionValue(layoutNotifi, "layoutNotifi");
        ActivityUtils.hide(layoutNotifi);
    }

    /**
     * Same lookup pattern as other bindings: missingId holds the ID being checked, so the exception names
     * the first missing view.
     */
    @Override
    public final ViewBinding createBinding() {
        View inflate = LayoutInflater.from(this).inflate(2131492900, null, false);
        int missingId = 2131296320;
        if (((RelativeLayout) ViewBindings.findChildViewById(inflate, 2131296320)) != null) {
            missingId = 2131296620;
            if (((ImageView) ViewBindings.findChildViewById(inflate, 2131296620)) != null) {
                missingId = 2131296657;
                RelativeLayout layoutNotifi = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131296657);
                if (layoutNotifi != null) {
                    missingId = 2131296660;
                    if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131296660)) != null) {
                        missingId = 2131296662;
                        RelativeLayout layoutStorage = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131296662);
                        if (layoutStorage != null) {
                            // The inflated root must be a ConstraintLayout or this cast throws
                            // ClassCastException.
                            ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                            missingId = 2131296744;
                            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131296744);
                            if (adContainer != null) {
                                missingId = 2131296907;
                                ImageView switchNotification = (ImageView) ViewBindings.findChildViewById(inflate, 2131296907);
                                if (switchNotification != null) {
                                    missingId = 2131296908;
                                    ImageView switchPermission = (ImageView) ViewBindings.findChildViewById(inflate, 2131296908);
                                    if (switchPermission != null) {
                                        missingId = 2131296963;
                                        TextView txtContinue = (TextView) ViewBindings.findChildViewById(inflate, 2131296963);
                                        if (txtContinue != null) {
                                            missingId = 2131296970;
                                            TextView txtDescription = (TextView) ViewBindings.findChildViewById(inflate, 2131296970);
                                            if (txtDescription != null) {
                                                missingId = 2131296971;
                                                if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131296971)) != null) {
                                                    missingId = 2131296975;
                                                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131296975)) != null) {
                                                        return new PermissionBinding(rootLayout, layoutNotifi, layoutStorage, adContainer, switchNotification, switchPermission, txtContinue, txtDescription);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void initListeners() {
        // Each of the three views gets PermissionClickListener with its own mode: 0 for
        // switchPermission, 1 for switchNotification and 2 for txtContinue.
        ImageView switchPermission = ((PermissionBinding) getBinding()).switchPermission;
        Intrinsics.checkNotNullExpressionValue(switchPermission, "switchPermission");
        AppUtils.setClickAction(switchPermission, new PermissionClickListener(this, 0));
        ImageView switchNotification = ((PermissionBinding) getBinding()).switchNotification;
        Intrinsics.checkNotNullExpressionValue(switchNotification, "switchNotification");
        AppUtils.setClickAction(switchNotification, new PermissionClickListener(this, 1));
        TextView txtContinue = ((PermissionBinding) getBinding()).txtContinue;
        Intrinsics.checkNotNullExpressionValue(txtContinue, "txtContinue");
        AppUtils.setClickAction(txtContinue, new PermissionClickListener(this, 2));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // finishAffinity also finishes the activities below this one in the task that share its
        // affinity, so back does not return to the screen beneath.
        finishAffinity();
    }

    /**
     * Handles two request codes: 997 updates the notification switch and 999 the storage switch,
     * and any other code only reaches super. A grant sets the same icon onStart uses for a granted
     * permission and shows a short toast. A denial adds one to the stored counter for that
     * permission.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 997) {
            // Only the first result is read, and PackageManager.PERMISSION_GRANTED is 0. An empty
            // array, which Android delivers when the request is interrupted, counts as a denial.
            if (!(grantResults.length == 0) && grantResults[0] == 0) {
                ((PermissionBinding) getBinding()).switchNotification.setImageResource(2131165600);
                // Toast duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this, 2131820698, 0).show();
                return;
            } else {
                // A denial leaves the notification icon unchanged and increments the counter, e.g.
                // a stored 2 becomes 3. A missing key starts from 0, so the first denial stores 1.
                SharedPreferences sharedPreferences = getSharedPreferences("IS_NOTIFICATION", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                int notificationDenials = sharedPreferences.getInt("NOTIFICATION_KEY", 0) + 1;
                SharedPreferences sharedPreferences2 = getSharedPreferences("IS_NOTIFICATION", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getSharedPreferences(...)");
                SharedPreferences.Editor edit = sharedPreferences2.edit();
                edit.putInt("NOTIFICATION_KEY", notificationDenials);
                edit.apply();
                return;
            }
        }
        if (requestCode == 999) {
            ArrayList results = new ArrayList();
            int length = grantResults.length;
            int index = 0;
            // The loop maps every result to 0 or -1 into results, and once index reaches the
            // length it decides from the whole list in one step.
            while (true) {
                if (index >= length) {
                    // The switch turns on only when there was at least one result and none was
                    // denied: {0, 0} turns it on, while {0, -1} or an empty array sets the other
                    // icon and raises STORAGE_KEY, e.g. from 0 to 1.
                    if (grantResults.length != 0 && !results.contains(-1)) {
                        ((PermissionBinding) getBinding()).switchPermission.setImageResource(2131165600);
                        Toast.makeText(this, 2131820699, 0).show();
                        return;
                    }
                    ((PermissionBinding) getBinding()).switchPermission.setImageResource(2131165599);
                    SharedPreferences sharedPreferences3 = getSharedPreferences("IS_STORAGE", Context.MODE_PRIVATE);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences3, "getSharedPreferences(...)");
                    int storageDenials = sharedPreferences3.getInt("STORAGE_KEY", 0) + 1;
                    SharedPreferences sharedPreferences4 = getSharedPreferences("IS_STORAGE", Context.MODE_PRIVATE);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences4, "getSharedPreferences(...)");
                    SharedPreferences.Editor edit2 = sharedPreferences4.edit();
                    edit2.putInt("STORAGE_KEY", storageDenials);
                    edit2.apply();
                    return;
                }
                // Any result other than granted counts as denied
                Integer valueOf = Integer.valueOf(grantResults[index]);
                if (valueOf.intValue() != 0) {
                    valueOf = -1;
                }
                results.add(valueOf);
                index++;
            }
        }
    }

    /**
     * Runs each time the screen becomes visible, including on return from another screen, so the
     * icons follow grants made elsewhere. A granted permission also has its denial counter reset
     * to 0.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (BitmapSizer.isGranted(this, AppUtils.storagePermissions)) {
            ((PermissionBinding) getBinding()).switchPermission.setImageResource(2131165600);
            SharedPreferences sharedPreferences = getSharedPreferences("IS_STORAGE", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putInt("STORAGE_KEY", 0);
            edit.apply();
        } else {
            ((PermissionBinding) getBinding()).switchPermission.setImageResource(2131165599);
        }
        // The early return after the granted branch skips the last line, which sets the other icon
        // when notifications are not granted.
        if (BitmapSizer.isGranted(this, AppUtils.notificationPermissions)) {
            ((PermissionBinding) getBinding()).switchNotification.setImageResource(2131165600);
            SharedPreferences sharedPreferences2 = getSharedPreferences("IS_NOTIFICATION", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getSharedPreferences(...)");
            SharedPreferences.Editor edit2 = sharedPreferences2.edit();
            edit2.putInt("NOTIFICATION_KEY", 0);
            edit2.apply();
            return;
        }
        ((PermissionBinding) getBinding()).switchNotification.setImageResource(2131165599);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Hides the navigation bar; with IMMERSIVE_STICKY a swipe shows it briefly and it hides
        // again. It is set in onResume because the system can clear these flags while the activity
        // is in the background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}
