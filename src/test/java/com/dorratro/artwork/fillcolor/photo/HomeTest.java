/*
 * Each test builds real activities under Robolectric and checks the intents they start, static
 * AppUtils state, shared preferences, dialogs and media players. setUp resets the AppUtils
 * statics, which outlive any one activity, and makes every MediaPlayer source a short clip so
 * playback can start. Exits from the app are caught by installing a SecurityManager whose
 * checkExit throws ExitCalled, and tearDown removes that manager after every test.
 */
package com.dorratro.artwork.fillcolor.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.graphics.Insets;

import com.dorratro.artwork.fillcolor.photo.custom.customtext.StrokeTextView;
import com.dorratro.artwork.fillcolor.photo.ui.ColoringActivity;
import com.dorratro.artwork.fillcolor.photo.ui.HomeActivity;
import com.dorratro.artwork.fillcolor.photo.ui.LanguageActivity;
import com.dorratro.artwork.fillcolor.photo.ui.MyLibraryActivity;
import com.dorratro.artwork.fillcolor.photo.ui.SettingActivity;
import com.dorratro.artwork.fillcolor.photo.ui.VersionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import databinding.HomeBinding;
import databinding.VoteDialogBinding;
import dialog.ConfirmDialog;

/** Home, its music, the rating dialog on Back, settings, version and the template screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /** Thrown instead of ending the test JVM when the app calls System.exit. */
    static final class ExitCalled extends SecurityException {
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppUtils.isFirstLoad = false;
        AppUtils.isMusicOn = false;
        AppUtils.mediaPlayer = null;
        // MediaInfo(1000, 0) gives every source a 1000 ms duration with no preparation delay, so a
        // player can start at once.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void tearDown() {
        // Removing the manager restores normal exit handling for the next test, even after a
        // failure.
        System.setSecurityManager(null);
    }

    private HomeActivity home(String extra) {
        Intent intent = new Intent(app, HomeActivity.class);
        if (extra != null) {
            intent.putExtra("intent_key", extra);
        }
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    private static String next(Activity activity) {
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started, and otherwise the started activity's class name.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static void trapExit() {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                // Thrown from inside System.exit, so the call never ends the JVM and the test can
                // catch it.
                throw new ExitCalled();
            }

            // Every other permission is allowed, so the manager blocks only exits.
            @Override
            public void checkPermission(Permission perm) {
            }
        });
    }

    @Test
    public void buttonsOpenTheirScreens() {
        HomeActivity activity = home(null);
        HomeBinding binding = (HomeBinding) activity.getBinding();
        // Each click is followed by next, which idles the looper and pops the intent the click
        // started.
        binding.btnColoring.performClick();
        assertEquals(ColoringActivity.class.getName(), next(activity));
        binding.btnLibrary.performClick();
        assertEquals(MyLibraryActivity.class.getName(), next(activity));
        binding.btnSetting.performClick();
        assertEquals(SettingActivity.class.getName(), next(activity));
        binding.btnVersion.performClick();
        assertEquals(VersionActivity.class.getName(), next(activity));
    }

    @Test
    public void musicFollowsTheExtraAndTheToggle() {
        // An intent_key of true starts music, and false drops the player.
        home("true");
        assertTrue(AppUtils.mediaPlayer.isPlaying());
        List<ShadowMediaPlayer> created = new ArrayList<>();
        // The listener records every player created from here on, so the last one recorded must
        // end up released.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created.add(shadow));
        home("false");
        assertNull(AppUtils.mediaPlayer);
        assertEquals("the dropped player is released", ShadowMediaPlayer.State.END, created.get(created.size() - 1).getState());

        // With no extra, the music button flips isMusicOn, and its icon turns to sound_off while
        // playing and back to sound_on once stopped.
        HomeActivity activity = home(null);
        HomeBinding binding = (HomeBinding) activity.getBinding();
        binding.btnMusic.performClick();
        assertTrue(AppUtils.isMusicOn);
        assertTrue(AppUtils.mediaPlayer.isPlaying());
        assertEquals(R.drawable.quick_icon_sound_off, shadowOf(binding.btnMusic.getDrawable()).getCreatedFromResId());
        binding.btnMusic.performClick();
        assertFalse(AppUtils.isMusicOn);
        assertNull(AppUtils.mediaPlayer);
        assertEquals(R.drawable.quick_icon_sound_on, shadowOf(binding.btnMusic.getDrawable()).getCreatedFromResId());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void titleWithoutStrokeAttributesDraws() {
        // A null AttributeSet means no stroke attributes are given; the test passes if drawing
        // does not throw.
        StrokeTextView title = new StrokeTextView(home(null), null);
        title.setText("Home");
        title.layout(0, 0, 200, 50);
        title.draw(new Canvas(Bitmap.createBitmap(200, 50, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void launchCountIsStoredOncePerProcess() {
        SharedPreferences counts = app.getSharedPreferences("count_back", 0);
        // isFirstLoad is static, so a second Home in the same process does not count again;
        // resetting the flag acts as a new process.
        home(null);
        home(null);
        assertEquals(1, counts.getInt("back_count", 0));
        AppUtils.isFirstLoad = false;
        home(null);
        assertEquals(2, counts.getInt("back_count", 0));
    }

    @Test
    public void backOnAnEvenCountAsksForAVoteThatStopsAsking() {
        // Count 1 is stored before launch, and the launch raises it to 2, an even count, so Back
        // shows the vote dialog.
        app.getSharedPreferences("count_back", 0).edit().putInt("back_count", 1).commit();
        HomeActivity activity = home(null);
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        VoteDialogBinding binding = (VoteDialogBinding) ((ConfirmDialog) dialog).getBinding();

        // Voting records five stars; the review request then fails under Robolectric, and the
        // listener finishes Home.
        binding.btnVote.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(AppUtils.isRatedFiveStar(app));
        assertTrue("the review fails here and the screen closes", activity.isFinishing());

        HomeActivity rated = home(null);
        // The exit trap goes in only after the second Home is built, and Back on that Home must
        // exit without a new dialog.
        trapExit();
        try {
            rated.onBackPressed();
            fail("a five-star rating skips the dialog and leaves");
        } catch (ExitCalled expected) {
            // The latest dialog is still the first one, which proves no second vote dialog was
            // shown.
            assertEquals(dialog, ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void backOnAnOddCountOrCancelLeaves() {
        // With fresh preferences the launch makes the count 1, which is odd, so Back exits at
        // once.
        HomeActivity activity = home(null);
        trapExit();
        try {
            activity.onBackPressed();
            fail("count 1 leaves");
        } catch (ExitCalled expected) {
            assertNull(ShadowDialog.getLatestDialog());
        }
        // 2 is stored directly after launch, so the next Back sees an even count and shows the
        // dialog.
        app.getSharedPreferences("count_back", 0).edit().putInt("back_count", 2).commit();
        activity.onBackPressed();
        VoteDialogBinding binding = (VoteDialogBinding) ((ConfirmDialog) ShadowDialog.getLatestDialog()).getBinding();
        try {
            // Cancel exits too, and it must not record a rating.
            binding.btnCancal.performClick();
            fail("Cancel leaves");
        } catch (ExitCalled expected) {
            assertFalse(AppUtils.isRatedFiveStar(app));
        }
    }

    @Test
    public void settingsOpensTheLanguageChangeAndVersionShowsTheName() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.settingLanguage).performClick();
        Intent language = shadowOf(settings).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());
        // Settings passes intent_key on to the language screen, and only its presence is checked.
        assertTrue(language.hasExtra("intent_key"));
        settings.findViewById(R.id.settingBack).performClick();
        assertTrue(settings.isFinishing());

        VersionActivity version = Robolectric.buildActivity(VersionActivity.class).setup().get();
        String shown = ((TextView) version.findViewById(R.id.versionName)).getText().toString();
        assertTrue(shown, shown.contains("1.0"));
    }

    @Test
    public void mainPadsItsContentByTheSystemBars() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View main = activity.findViewById(R.id.main);
        // Each side gets a different inset, and only top 24 and bottom 48 are checked against
        // main's padding.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 24, 3, 48)).build();
        ViewCompat.dispatchApplyWindowInsets(main, insets);
        assertEquals(24, main.getPaddingTop());
        assertEquals(48, main.getPaddingBottom());
    }
}
