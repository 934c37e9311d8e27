/*
 * Walks the first-run path of splash, language picker, intro pager and permission screen under
 * Robolectric. Each test checks which activity a step starts and what it stores in
 * SharedPreferences. Tests write the stored flags directly, such as "first_lang",
 * "first_permission" and the denial counters, to reach later branches without replaying earlier
 * screens. They build a fresh activity after each write, since the screens read those flags when
 * set up. next drains the main looper before taking the next started intent, so queued starts are
 * seen, and returns null when nothing was started.
 */
package com.dorratro.artwork.fillcolor.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratro.artwork.fillcolor.photo.ui.HomeActivity;
import com.dorratro.artwork.fillcolor.photo.ui.IntroActivity;
import com.dorratro.artwork.fillcolor.photo.ui.LanguageActivity;
import com.dorratro.artwork.fillcolor.photo.ui.PermissionActivity;
import com.dorratro.artwork.fillcolor.photo.ui.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.font.TypefaceHelper;
import app.util.AppUtils;
import databinding.ColoringHost;
import databinding.HomeBinding;
import databinding.IntroBinding;
import databinding.PermissionBinding;

/** Start, language, intro and permission screens, as a new user meets them. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private Application app;

    @Before
    public void setUp() {
        // AppUtils keeps the music state in static fields, which outlive a single test. Clearing
        // them keeps one test's player state out of the next.
        app = RuntimeEnvironment.getApplication();
        AppUtils.keepMusicPlaying = false;
        AppUtils.mediaPlayer = null;
    }

    private SharedPreferences prefs(String name) {
        // Mode 0 is MODE_PRIVATE.
        return app.getSharedPreferences(name, 0);
    }

    private static String next(Activity activity) {
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void splashOpensLanguageOnFirstRunAndIntroLater() {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With no stored flag, the splash treats the run as the first. It opens the language
        // picker, sets exitRequested and finishes.
        assertEquals(LanguageActivity.class.getName(), next(first));
        assertTrue(first.exitRequested);
        assertTrue(first.isFinishing());

        // commit writes at once, so the next splash already sees first_access_lang as false and
        // opens the intro.
        prefs("first_lang").edit().putBoolean("first_access_lang", false).commit();
        SplashActivity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(IntroActivity.class.getName(), next(later));
    }

    @Test
    public void languageChoiceIsNeededThenSavedAndIntroOpens() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        ColoringHost binding = (ColoringHost) activity.getBinding();
        assertEquals(7, activity.languageList.size());
        // First-run mode shows the done button and hides back.
        assertEquals(View.VISIBLE, binding.btnDoneFirst.getVisibility());
        assertEquals(View.GONE, binding.btnBack.getVisibility());

        // Done with no language chosen only toasts and starts nothing.
        binding.btnDoneFirst.performClick();
        assertEquals(app.getString(R.string.please_select_a_language), ShadowToast.getTextOfLatestToast());
        assertNull(next(activity));

        RecyclerView list = binding.rvLanguage;
        // Measuring with 0 specs is UNSPECIFIED in both directions. A 1000x3000 layout is then
        // tall enough for every row to get a holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        // Tapping row 2 selects it and leaves the others unselected.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(activity.languageList.get(2).selected);
        assertFalse(activity.languageList.get(0).selected);

        binding.btnDoneFirst.performClick();
        // Done now saves "fr", clears the first-access flag and opens the intro. An intro built
        // afterwards reads its next label in French.
        assertEquals(IntroActivity.class.getName(), next(activity));
        assertEquals("fr", AppUtils.getLanguage(app));
        assertFalse(AppUtils.isFirstLanguageAccess(app));
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertEquals("the intro reads French", "Suivant", ((IntroBinding) intro.getBinding()).txtNext.getText().toString());
    }

    @Test
    public void savedLanguageComesFirstAndChangeFromSettingsReturnsHome() {
        // The saved "pt" is moved to the front of the list and preselected. The "setting" extra
        // shows back and the change button instead of the first-run done button.
        AppUtils.saveLanguage(app, "pt");
        prefs("first_lang").edit().putBoolean("first_access_lang", false).commit();
        Intent intent = new Intent(app, LanguageActivity.class).putExtra("intent_key", "setting");
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class, intent).setup().get();
        ColoringHost binding = (ColoringHost) activity.getBinding();
        assertEquals("pt", activity.languageList.get(0).code);
        assertTrue(activity.languageList.get(0).selected);
        assertEquals(View.VISIBLE, binding.btnBack.getVisibility());
        assertEquals(View.VISIBLE, binding.btnChangeSetting.getVisibility());

        RecyclerView list = binding.rvLanguage;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(6).itemView.performClick();
        assertEquals("de", activity.languageList.get(6).code);
        // Change saves "de" and opens HomeActivity with "intent_key" set to "false". Home built
        // from that intent shows German for both its title and the first category.
        binding.btnChangeSetting.performClick();
        ShadowLooper.idleMainLooper();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("false", home.getStringExtra("intent_key"));
        assertEquals("de", AppUtils.getLanguage(app));
        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        assertEquals("Home reads German", "Malbuch", ((HomeBinding) homeActivity.getBinding()).txtTitle.getText().toString());
        assertEquals("Prinzessin", TypefaceHelper.getCategories(homeActivity).get(0).title);
    }

    @Test
    public void introPagesOnThenOpensPermissionOnceOrHome() {
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        IntroBinding binding = (IntroBinding) activity.getBinding();
        // The pager has three pages. Two Next taps move from page 0 to the last page without
        // starting anything.
        assertEquals(3, binding.vpgTutorial.getAdapter().getItemCount());
        binding.txtNext.performClick();
        binding.txtNext.performClick();
        assertEquals(2, binding.vpgTutorial.getCurrentItem());
        assertNull(next(activity));
        // Next on the last page opens the permission screen while first_permission is unset. A
        // further tap starts nothing, so the handoff happens only once.
        binding.txtNext.performClick();
        assertEquals(PermissionActivity.class.getName(), next(activity));
        binding.txtNext.performClick();
        assertNull("the intro hands on once", next(activity));

        // With first_access_permission false, Next on a fresh intro's last page goes straight to
        // Home.
        prefs("first_permission").edit().putBoolean("first_access_permission", false).commit();
        IntroActivity again = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ((IntroBinding) again.getBinding()).vpgTutorial.setCurrentItem(2);
        ((IntroBinding) again.getBinding()).txtNext.performClick();
        assertEquals(HomeActivity.class.getName(), next(again));
    }

    @Test
    public void storageSwitchRequestsCountsDenialsAndOpensSettingsAfterTwo() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        PermissionBinding binding = (PermissionBinding) activity.getBinding();
        assertEquals(View.VISIBLE, binding.layoutNotifi.getVisibility());
        assertEquals(View.GONE, binding.layoutStorage.getVisibility());

        // The switch requests storage with request code 999.
        binding.switchPermission.performClick();
        assertEquals(999, shadowOf(activity).getLastRequestedPermission().requestCode);
        int[] denied = {PackageManager.PERMISSION_DENIED};
        // Both results count as denials, one holding DENIED and one with an empty grants array.
        // After the looper drains, the stored count is 2.
        activity.onRequestPermissionsResult(999, AppUtils.storagePermissions, denied);
        activity.onRequestPermissionsResult(999, AppUtils.storagePermissions, new int[0]);
        ShadowLooper.idleMainLooper();
        assertEquals(2, prefs("IS_STORAGE").getInt("STORAGE_KEY", 0));

        // With the count at 2, the switch opens the app-details settings screen instead of
        // requesting again.
        binding.switchPermission.performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());

        PermissionActivity fresh = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        ((PermissionBinding) fresh.getBinding()).switchNotification.performClick();
        assertEquals(997, shadowOf(fresh).getLastRequestedPermission().requestCode);
        fresh.onRequestPermissionsResult(997, AppUtils.notificationPermissions, denied);
        ShadowLooper.idleMainLooper();
        assertEquals(1, prefs("IS_NOTIFICATION").getInt("NOTIFICATION_KEY", 0));

        // Once the permission is granted, a grant result shows the granted toast. A permission
        // screen started afterwards resets the storage count to 0.
        shadowOf(app).grantPermissions(AppUtils.storagePermissions);
        activity.onRequestPermissionsResult(999, AppUtils.storagePermissions, new int[]{0});
        assertEquals(app.getString(R.string.storage_permission_granted), ShadowToast.getTextOfLatestToast());
        Robolectric.buildActivity(PermissionActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertEquals("a grant seen on start resets the count", 0, prefs("IS_STORAGE").getInt("STORAGE_KEY", 0));
    }

    @Test
    public void continueOpensHomeFromApi33AndRecordsThePass() {
        // Without any grant, Continue opens Home and stores first_access_permission as false. That
        // stored value is what sends a later intro straight to Home.
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        ((PermissionBinding) activity.getBinding()).txtContinue.performClick();
        assertEquals(HomeActivity.class.getName(), next(activity));
        assertFalse(prefs("first_permission").getBoolean("first_access_permission", true));
    }

    @Test
    @Config(sdk = 32)
    public void continueBelowApi33NeedsStorage() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        PermissionBinding binding = (PermissionBinding) activity.getBinding();
        assertEquals(View.GONE, binding.layoutNotifi.getVisibility());
        binding.txtContinue.performClick();
        assertEquals(app.getString(R.string.please_grant_permission), ShadowToast.getTextOfLatestToast());
        assertNull(next(activity));

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        binding.txtContinue.performClick();
        assertEquals(HomeActivity.class.getName(), next(activity));
    }
}
