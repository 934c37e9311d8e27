/*
 * Each test starts a fresh CustomActivity on a flower outline, with the static ActivityUtils flags
 * reset, and drives it only through real touches, clicks and pager moves. Helpers turn picture
 * pixels into window coordinates and find palette pages by the tags the pager's fragment adapter
 * gives them. They also compute the expected result on their own: region floods the lighter pixels
 * around a point, and tint mixes paint with line art by per-channel minimum. Results are checked
 * against the bitmap the canvas view shows, the undo stack and the stored preferences.
 */
package com.dorratro.artwork.fillcolor.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.dorratro.artwork.fillcolor.photo.ui.CustomActivity;
import com.dorratro.artwork.fillcolor.photo.ui.MyLibraryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayDeque;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import app.util.AppUtils;
import coloring.painter.ColorPickerDialogFragment;
import common.ActivityUtils;
import databinding.ActivityLayoutBinding;
import drawing.DrawingHistory;
import model.ImageItem;
import viewmodel.HistoryViewModel;

/**
 * The colouring screen opened as a topic page opens it (PairCallback mode 1), driven by taps and
 * clicks on its own views; pictures are read back from the canvas view.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ColoringTest {
    private CustomActivity activity;
    private ActivityLayoutBinding binding;

    @Before
    public void open() {
        // These statics outlive an activity, so a value left by an earlier test would change which
        // swatch or mode this one starts in.
        ActivityUtils.selectedSwatch = -1;
        ActivityUtils.glitterPreferred = false;
        ActivityUtils.toggleActive = false;
        ActivityUtils.colorMode = true;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomActivity.class)
                .putExtra("intent_key", "file:///android_asset/image/flower/flower_1.png")
                .putExtra(AppUtils.KEY_FOLDER, "flower");
        activity = Robolectric.buildActivity(CustomActivity.class, intent).setup().get();
        // Lets layout and posted work finish, so the pager pages and the canvas exist before the
        // binding is used.
        ShadowLooper.idleMainLooper();
        binding = (ActivityLayoutBinding) activity.getBinding();
    }

    @Test
    public void tapFillsExactlyTheEnclosedRegion() {
        int red = pickSwatch(R.id.color4);
        Bitmap before = shown();
        // The tap goes to the picture's middle, and region computes the pixels the fill must reach
        // from the untouched picture.
        int cx = before.getWidth() / 2;
        int cy = before.getHeight() / 2;
        tap(cx, cy);
        // Checked over every pixel: inside the region the art is tinted, and outside it nothing
        // may change.
        assertFilled(before, shown(), region(before, cx, cy), red);
        assertEquals(red, shown().getPixel(cx, cy));
        assertTrue(binding.undoButton.isEnabled());
    }

    @Test
    public void undoAndRedoRestoreThePicture() {
        Bitmap before = shown();
        pickSwatch(R.id.color4);
        tap(before.getWidth() / 2, before.getHeight() / 2);
        Bitmap filled = shown();
        // After one fill and one undo the undo stack is empty, so undo turns off and redo turns
        // on.
        binding.undoButton.performClick();
        assertTrue(shown().sameAs(before));
        assertFalse(binding.undoButton.isEnabled());
        assertTrue(binding.redoButton.isEnabled());
        binding.redoButton.performClick();
        assertTrue(shown().sameAs(filled));
        assertTrue(binding.undoButton.isEnabled());
        assertFalse(binding.redoButton.isEnabled());
    }

    @Test
    public void saveWritesThePictureAsPngForTheLibrary() throws Exception {
        pickSwatch(R.id.color4);
        tap(shown().getWidth() / 2, shown().getHeight() / 2);
        binding.btnSave.performClick();
        // Exactly one PNG must appear in this folder after one save.
        File[] files = new File(activity.getFilesDir(), "Coloring Book").listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".png"));
        try (FileInputStream in = new FileInputStream(files[0])) {
            assertTrue(BitmapFactory.decodeStream(in).sameAs(shown()));
        }
        // The library is only created, not set up; loadFiles is called directly, and its first
        // item must point at the saved file.
        MyLibraryActivity library = Robolectric.buildActivity(MyLibraryActivity.class).get();
        assertEquals(files[0].getPath(), ((ImageItem) library.loadFiles().get(0)).path);
    }

    @Test
    public void glitterSparklesOnlyInsideTheRegion() {
        int red = pickSwatch(R.id.color4);
        // Page 11 carries the glitter button.
        activity.palettePager.setCurrentItem(11);
        ShadowLooper.idleMainLooper();
        page(11).findViewById(R.id.colorGlitterButton).performClick();
        // Seeding the fill grid's Random makes the sparkle positions the same on every run; the
        // first five star bitmaps are also removed from the shared list before the tap.
        activity.canvasState.fillGrid.random = new Random(7);
        activity.canvasState.starBitmaps.subList(0, 5).clear();
        Bitmap before = shown();
        int cx = before.getWidth() / 2;
        int cy = before.getHeight() / 2;
        boolean[] inside = region(before, cx, cy);
        tap(cx, cy);
        Bitmap after = shown();
        int plain = 0;
        int sparkles = 0;
        // Each pixel inside the region counts as either plain tint or sparkle; every pixel outside
        // must be unchanged.
        for (int i = 0; i < inside.length; i++) {
            int x = i % before.getWidth();
            int y = i / before.getWidth();
            if (!inside[i]) {
                assertEquals(before.getPixel(x, y), after.getPixel(x, y));
            } else if (after.getPixel(x, y) == tint(before.getPixel(x, y), red)) {
                plain++;
            } else {
                sparkles++;
            }
        }
        // Sparkles must appear but be outnumbered by plainly tinted pixels, and the glitter fill
        // must still be a single undo step.
        assertTrue(sparkles > 0 && plain > sparkles);
        assertEquals(1, activity.canvasState.history.undo.size());
    }

    @Test
    public void dropperPicksTheTappedColourWithoutFilling() {
        int red = pickSwatch(R.id.color4);
        tap(shown().getWidth() / 2, shown().getHeight() / 2);
        // Switching to another swatch first means the paint can only end up red if the dropper
        // read red from the canvas.
        pickSwatch(R.id.color11);
        // Tab 1 jumps to page 12, where the dropper button is.
        activity.tabFill.get(1).performClick();
        ShadowLooper.idleMainLooper();
        page(12).findViewById(R.id.colorDropperButton).performClick();
        assertTrue(activity.colorDropperActive);
        tap(shown().getWidth() / 2, shown().getHeight() / 2);
        assertEquals(red, ((Paint) activity.canvasState.paint).getColor());
        assertFalse(activity.colorDropperActive);
        // The dropper tap adds no fill; only the first tap is on the undo stack.
        assertEquals(1, activity.canvasState.history.undo.size());
    }

    /** Glitter stays on through the dropper and the shade bar; the picker's colour follows the history toggle. */
    @Test
    public void glitterKeptByDropperAndShadeBarPickerFollowsToggle() {
        int red = pickSwatch(R.id.color4);
        tap(shown().getWidth() / 2, shown().getHeight() / 2);
        activity.palettePager.setCurrentItem(11);
        ShadowLooper.idleMainLooper();
        page(11).findViewById(R.id.colorGlitterButton).performClick();
        activity.tabFill.get(1).performClick();
        ShadowLooper.idleMainLooper();
        page(12).findViewById(R.id.colorDropperButton).performClick();
        tap(shown().getWidth() / 2, shown().getHeight() / 2);
        assertEquals(red, ((Paint) activity.canvasState.paint).getColor());
        assertTrue(activity.glitterMode);

        binding.shadeSeekBar.setProgress(50);
        // setProgress does not call onStopTrackingTouch, so the listener is called directly to act
        // as the finger lifting off the bar.
        Shadows.shadowOf(binding.shadeSeekBar).getOnSeekBarChangeListener().onStopTrackingTouch(binding.shadeSeekBar);
        // The shade bar writes defaultColor into the paint, and that colour must differ from red
        // to prove the bar changed it.
        assertEquals(activity.defaultColor, ((Paint) activity.canvasState.paint).getColor());
        assertNotEquals(red, activity.defaultColor);
        assertTrue(activity.glitterMode);

        // A plain swatch turns glitter off again, which is the starting state for checking the
        // toggle.
        pickSwatch(R.id.color11);
        assertFalse(activity.glitterMode);
        activity.palettePager.setCurrentItem(12);
        ShadowLooper.idleMainLooper();
        // The toggle on page 12 sets the static glitterPreferred, which the picker's confirm
        // button then applies to glitterMode.
        page(12).findViewById(R.id.toggleIcon).performClick();
        assertTrue(ActivityUtils.glitterPreferred);
        openPicker().requireView().findViewById(R.id.tv_next_color).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.glitterMode);
    }

    @Test
    public void arrowsAndPagingStopAtPages0And11And12() {
        // On page 0 the left arrow is hidden, and clicking it leaves the page where it is.
        assertPage(0, View.INVISIBLE, View.VISIBLE, 0);
        activity.leftArrow.performClick();
        assertPage(0, View.INVISIBLE, View.VISIBLE, 0);
        // Eleven right clicks walk from page 0 to page 11, where the right arrow hides.
        for (int i = 0; i < 11; i++) {
            activity.rightArrow.performClick();
        }
        assertPage(11, View.VISIBLE, View.INVISIBLE, 1);
        activity.tabFill.get(1).performClick();
        // The tab jumps straight to page 12, where both arrows hide and pagingMode becomes -1; a
        // right click there stays put.
        assertPage(12, View.INVISIBLE, View.INVISIBLE, -1);
        activity.rightArrow.performClick();
        assertPage(12, View.INVISIBLE, View.INVISIBLE, -1);
        activity.tabFill.get(0).performClick();
        assertPage(0, View.INVISIBLE, View.VISIBLE, 0);
    }

    @Test
    public void pickerAppliesThePointedColourOrClosesUnchanged() {
        activity.tabFill.get(1).performClick();
        ShadowLooper.idleMainLooper();
        int before = ((Paint) activity.canvasState.paint).getColor();
        // openPicker has already moved the picker's colour away from its start by touching the hue
        // field.
        ColorPickerDialogFragment picker = openPicker();
        // first_color closes the dialog without applying anything, so the paint keeps its colour.
        picker.requireView().findViewById(R.id.first_color).performClick();
        ShadowLooper.idleMainLooper();
        // ContentValues is the tag the picker is shown under, so null means the dialog has gone.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ContentValues"));
        assertEquals(before, ((Paint) activity.canvasState.paint).getColor());

        picker = openPicker();
        int pointed = picker.initialColor;
        // tv_next_color applies the pointed colour, closes the dialog and stores the colour as
        // history slot 0.
        picker.requireView().findViewById(R.id.tv_next_color).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ContentValues"));
        assertEquals(pointed, ((Paint) activity.canvasState.paint).getColor());
        float[] hsv = new float[3];
        Color.colorToHSV(pointed, hsv);
        // A touch a third of the way across a hue field spanning 0 to 360 lands near 120 degrees,
        // with 3 degrees of slack.
        assertEquals("the hue touched a third along the field", 120f, hsv[0], 3f);
        assertTrue("not black", hsv[2] > 0.5f);
        assertFalse(activity.glitterMode);
        assertEquals(pointed, activity.getSharedPreferences(activity.getString(R.string.preference_file_key), 0)
                .getInt("colorHist0", 0));
    }

    /** The picker page's view made anew (the fragment kept) still marks the chosen history slot. */
    @Test
    public void rebuiltPickerPageMarksTheChosenSlot() {
        activity.tabFill.get(1).performClick();
        ShadowLooper.idleMainLooper();
        // Detaching and then attaching recreates the page's view while keeping the fragment
        // object, so the fresh view must read the selected slot again.
        activity.getSupportFragmentManager().beginTransaction().detach(activity.lastFragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(activity.lastFragment).commitNow();
        page(12).findViewById(R.id.colorHist2).performClick();
        page(12).findViewById(R.id.toggleIcon).performClick();
        ImageView mark = page(12).findViewById(R.id.paletteColor2);
        // The square selector drawable on paletteColor2 shows that slot 2 is marked after the
        // toggle.
        assertEquals(R.drawable.circle_color_selector_sq, Shadows.shadowOf(mark.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void historySlotOutOfRangeIsDropped() {
        // Slot 7 is the last valid one; 8 and -1 lie outside and must leave no preference behind.
        int[] slots = {7, 8, -1};
        for (int slot : slots) {
            // setValue on the main thread delivers to active observers at once, so the preferences
            // can be read straight afterwards.
            activity.historyViewModel.historyEntry.setValue(new HistoryViewModel.Entry(slot, Color.BLUE));
        }
        android.content.SharedPreferences prefs = activity.getSharedPreferences(activity.getString(R.string.preference_file_key), 0);
        assertEquals(Color.BLUE, prefs.getInt("colorHist7", 0));
        assertFalse(prefs.contains("colorHist8"));
        assertFalse(prefs.contains("colorHist-1"));
        // The stored colour also reaches the last palette page, as the tag of colorHist7.
        assertEquals(Color.BLUE, page(12).findViewById(R.id.colorHist7).getTag());
    }

    @Test
    public void fillStopsAtThresholdGreyAndCrossesLighter() {
        int width = shown().getWidth();
        int height = shown().getHeight();
        // Adding 0x010101 adds one to each of the red, green and blue bytes, giving a grey just
        // lighter than the threshold.
        int lighter = DrawingHistory.FILL_THRESHOLD + 0x010101;
        Bitmap art = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        art.eraseColor(Color.WHITE);
        for (int y = 0; y < height; y++) {
            // Three full-height columns: the threshold columns at 100 and 200 bound the fill, and
            // the lighter column at 150 lies between them.
            art.setPixel(100, y, DrawingHistory.FILL_THRESHOLD);
            art.setPixel(150, y, lighter);
            art.setPixel(200, y, DrawingHistory.FILL_THRESHOLD);
        }
        // A new DrawingHistory built on this synthetic art replaces the flower, and initCanvas
        // shows it.
        activity.canvasState = new DrawingHistory(art, art, Color.RED);
        activity.initCanvas();
        // A tap at x 120, between the walls, must fill 101 to 199 and cross 150, while 99 and 201
        // stay white.
        tap(120, height / 2);
        Bitmap after = shown();
        int[] xs = {99, 100, 101, 150, 199, 200, 201};
        // The threshold columns keep their own colour, while the lighter column is tinted like any
        // other art the fill covers.
        int[] expected = {Color.WHITE, DrawingHistory.FILL_THRESHOLD, Color.RED, tint(lighter, Color.RED), Color.RED,
                DrawingHistory.FILL_THRESHOLD, Color.WHITE};
        for (int i = 0; i < xs.length; i++) {
            // Both the top and bottom rows are checked, so the fill must span the full height.
            assertEquals("x " + xs[i], expected[i], after.getPixel(xs[i], 0));
            assertEquals("x " + xs[i], expected[i], after.getPixel(xs[i], height - 1));
        }
    }

    /** Beside the canvas nothing happens; on the page's last pixel, outside the outline, only the outside fills. */
    @Test
    public void tapsOutsideThePicture() {
        Bitmap before = shown();
        int[] at = new int[2];
        activity.imageView.getLocationInWindow(at);
        // Half the canvas's left offset puts the tap in the margin beside the picture, and it must
        // neither draw nor record an undo step.
        tapWindow(at[0] / 2f, at[1] + 100);
        assertTrue(activity.canvasState.history.undo.isEmpty());
        assertTrue(shown().sameAs(before));

        int red = pickSwatch(R.id.color4);
        int last = before.getWidth() - 1;
        // The bottom-right pixel lies outside the outline, so the fill spreads through the
        // background.
        tap(last, before.getHeight() - 1);
        boolean[] outside = region(before, last, before.getHeight() - 1);
        assertFilled(before, shown(), outside, red);
        // Top-left is in the same outside area, while the centre, inside the outline, stays white.
        assertEquals(red, shown().getPixel(0, 0));
        assertEquals(Color.WHITE, shown().getPixel(before.getWidth() / 2, before.getHeight() / 2));
    }

    /**
     * Page 0 holds the plain swatches, and each swatch's tag is its colour, which is returned so
     * callers can compare against it.
     */
    private int pickSwatch(int id) {
        activity.palettePager.setCurrentItem(0);
        ShadowLooper.idleMainLooper();
        View swatch = page(0).findViewById(id);
        swatch.performClick();
        return (Integer) swatch.getTag();
    }

    private View page(int index) {
        // The pager's fragment adapter tags each page android:switcher:<pager id>:<position>;
        // requireView throws if that page has no view yet.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + activity.palettePager.getId() + ":" + index).requireView();
    }

    private ColorPickerDialogFragment openPicker() {
        page(12).findViewById(R.id.colorPickerButton).performClick();
        ShadowLooper.idleMainLooper();
        ColorPickerDialogFragment picker = (ColorPickerDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ContentValues");
        View hue = picker.requireView().findViewById(R.id.gradient_view);
        int before = picker.initialColor;
        long t = SystemClock.uptimeMillis();
        // Presses and releases a third of the way across and halfway down the hue field; the
        // assertion below proves the touch changed initialColor.
        hue.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, hue.getWidth() / 3f, hue.getHeight() / 2f, 0));
        hue.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, hue.getWidth() / 3f, hue.getHeight() / 2f, 0));
        assertNotEquals(before, picker.initialColor);
        return picker;
    }

    private void assertPage(int page, int left, int right, int paging) {
        ShadowLooper.idleMainLooper();
        assertEquals(page, activity.palettePager.getCurrentItem());
        assertEquals(left, activity.leftArrow.getVisibility());
        assertEquals(right, activity.rightArrow.getVisibility());
        // pagingMode is the pager's own field; the tests expect 0 on page 0, 1 on page 11 and -1
        // on page 12.
        assertEquals(paging, activity.palettePager.pagingMode);
    }

    /** The picture the canvas view shows. */
    private Bitmap shown() {
        return ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap();
    }

    /** A short tap on picture pixel (x, y), sent to the window as a finger would. */
    private void tap(int x, int y) {
        int[] at = new int[2];
        activity.imageView.getLocationInWindow(at);
        // Assumes the view scales the bitmap evenly by its width. For example, a 720-pixel picture
        // in a 360-pixel view gives 0.5, and the added 0.5 aims at the pixel's centre.
        float scale = activity.imageView.getWidth() / (float) shown().getWidth();
        tapWindow(at[0] + (x + 0.5f) * scale, at[1] + (y + 0.5f) * scale);
    }

    private void tapWindow(float x, float y) {
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The UP comes 50 ms after the DOWN, well short of a long press; the looper then runs for
        // up to a second so posted fill work can finish.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Pixels 4-connected to (x, y) that are lighter than mid grey: the region a fill must cover. */
    private static boolean[] region(Bitmap art, int x, int y) {
        int w = art.getWidth();
        boolean[] in = new boolean[w * art.getHeight()];
        ArrayDeque<int[]> todo = new ArrayDeque<>();
        todo.add(new int[] {x, y});
        while (!todo.isEmpty()) {
            int[] p = todo.poll();
            // A point is dropped if it is off the picture, already taken, or has red at or below
            // 0x88; only the red channel is tested.
            if (p[0] < 0 || p[1] < 0 || p[0] >= w || p[1] >= art.getHeight() || in[p[1] * w + p[0]]
                    || Color.red(art.getPixel(p[0], p[1])) <= 0x88) {
                continue;
            }
            in[p[1] * w + p[0]] = true;
            // The pixel was just marked, so when a neighbour queues it again, or the same
            // neighbour is queued twice, the check above drops it on polling.
            todo.add(new int[] {p[0] + 1, p[1]});
            todo.add(new int[] {p[0] - 1, p[1]});
            todo.add(new int[] {p[0], p[1] + 1});
            todo.add(new int[] {p[0], p[1] - 1});
        }
        return in;
    }

    private static void assertFilled(Bitmap before, Bitmap after, boolean[] region, int paint) {
        for (int i = 0; i < region.length; i++) {
            int x = i % before.getWidth();
            int y = i / before.getWidth();
            // Pixels outside the region must be exactly as before; inside, the expected colour is
            // the per-channel minimum of art and paint.
            int expected = region[i] ? tint(before.getPixel(x, y), paint) : before.getPixel(x, y);
            assertEquals("pixel " + x + "," + y, expected, after.getPixel(x, y));
        }
    }

    /** Line art under paint keeps its darker channels. */
    private static int tint(int art, int paint) {
        // For example, grey 0x808080 under red 0xFF0000 gives 0x800000: red keeps the art's 0x80,
        // and green and blue take the paint's 0.
        return Color.rgb(Math.min(Color.red(art), Color.red(paint)), Math.min(Color.green(art), Color.green(paint)),
                Math.min(Color.blue(art), Color.blue(paint)));
    }
}
