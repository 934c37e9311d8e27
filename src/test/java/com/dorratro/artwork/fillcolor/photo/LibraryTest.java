/*
 * Drives the library screen under Robolectric with real files and stored favourites, then checks
 * what each tab, checkbox and bottom-bar button does. Each test seeds its state before building
 * MyLibraryActivity: picture writes PNG files into a "Coloring Book" folder under the app's files
 * dir, or AppUtils.saveTopicList stores a favourites list. The shared helpers form one path.
 * library builds and sets up the activity, and binding casts its binding. row drains the main
 * looper before looking up a holder. check enters selection mode, and confirm fetches the showing
 * ConfirmDialog so delete flows can press its button.
 */
package com.dorratro.artwork.fillcolor.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratro.artwork.fillcolor.photo.ui.CustomActivity;
import com.dorratro.artwork.fillcolor.photo.ui.MyLibraryActivity;
import com.dorratro.artwork.fillcolor.photo.ui.ViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import databinding.DialogBinding;
import databinding.MyLibraryBinding;
import dialog.ConfirmDialog;
import dialogs.ProgressDialog;
import model.ImageItem;
import model.TopicItem;

/** Issue 8: the library's tabs, selection, delete, download and share, and the viewer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryTest {
    /**
     * Common prefix of the favourite page paths. Tests append "1.png" or "2.png" and later compare
     * the page handed to CustomActivity against the same concatenation.
     */
    private static final String PAGE = "file:///android_asset/image/anime/anime_";

    /**
     * Application context used for the files dir, string and colour resources, and the stored
     * topic list.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** A small picture in the library folder, last changed at the given second. */
    private File picture(String name, long second) throws IOException {
        // The activity lists this folder, so the counts and orders asserted below depend on the
        // name matching. mkdirs returns false when the folder already exists, and that result is
        // ignored.
        File dir = new File(context.getFilesDir(), "Coloring Book");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8x8 ARGB bitmap saved as PNG gives a real, decodable image, which the viewer test
            // needs for a drawable. The listing test writes this same PNG data into .txt and .jpeg
            // files and still expects them dropped, so only the name decides what is listed.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The argument is in seconds and is stored as milliseconds, so 3000 becomes 3,000,000 ms.
        // The listing order depends on these times, not on the order the files are written.
        file.setLastModified(second * 1000);
        return file;
    }

    /**
     * setup runs the create, start and resume steps, so the lists and visibilities are already in
     * their first shown state when a test asserts on them.
     */
    private static MyLibraryActivity library() {
        return Robolectric.buildActivity(MyLibraryActivity.class).setup().get();
    }

    /**
     * Cast to reach the tab buttons, both lists, the operation bar and the empty and ad layouts by
     * name.
     */
    private static MyLibraryBinding binding(MyLibraryActivity activity) {
        return (MyLibraryBinding) activity.getBinding();
    }

    private static View row(RecyclerView list, int position) {
        // Draining the main looper first lets pending layout and adapter changes run. Otherwise
        // findViewHolderForAdapterPosition can return null for a row not yet laid out, and the
        // itemView read would throw.
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Long-presses the first picture and ticks the given ones. */
    private static void check(MyLibraryActivity activity, int... positions) {
        RecyclerView list = binding(activity).rcvAllWork;
        // The long press only enters selection mode and leaves row 0 unchecked, as the selection
        // test shows. Ticking row 0 takes an explicit position 0.
        row(list, 0).performLongClick();
        for (int position : positions) {
            row(list, position).findViewById(R.id.btnNotSelect).performClick();
        }
    }

    private static DialogBinding confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Asserts the type and visibility before casting, so a missing or different dialog fails
        // as an assertion rather than a ClassCastException.
        assertTrue(dialog instanceof ConfirmDialog && dialog.isShowing());
        return (DialogBinding) ((ConfirmDialog) dialog).getBinding();
    }

    private static List<String> paths(MyLibraryActivity activity) {
        List<String> paths = new ArrayList<>();
        for (ImageItem item : activity.items) {
            // Keeps only the file name, in list order, so order checks don't depend on where the
            // files dir lives.
            paths.add(new File(item.path).getName());
        }
        return paths;
    }

    @Test
    public void tabsSwapTheListsColoursAndEmptyState() throws Exception {
        picture("a.png", 1000);
        MyLibraryActivity activity = library();
        MyLibraryBinding b = binding(activity);
        // One picture gives one All Work row, hides the empty layout and shows the ad container.
        assertEquals(1, b.rcvAllWork.getAdapter().getItemCount());
        assertEquals(View.GONE, b.layoutNoItem.getVisibility());
        assertEquals(View.VISIBLE, b.adContainer.getVisibility());
        // With no favourites stored, the Favorite tab shows its own list, turns its label white,
        // shows the empty layout and hides the ad.
        b.btnFavorite.performClick();
        assertEquals(View.GONE, b.rcvAllWork.getVisibility());
        assertEquals(View.VISIBLE, b.rcvFavorite.getVisibility());
        assertEquals(context.getColor(R.color.white), b.btnFavorite.getCurrentTextColor());
        assertEquals(View.VISIBLE, b.layoutNoItem.getVisibility());
        assertEquals(View.GONE, b.adContainer.getVisibility());
        // Returning to All Work brings back its list and, since it has a picture, hides the empty
        // layout again.
        b.btnAllWork.performClick();
        assertEquals(View.VISIBLE, b.rcvAllWork.getVisibility());
        assertEquals(context.getColor(R.color.white), b.btnAllWork.getCurrentTextColor());
        assertEquals(View.GONE, b.layoutNoItem.getVisibility());
    }

    @Test
    public void emptyStateFollowsEachTabsOwnList() {
        ArrayList<TopicItem> favourites = new ArrayList<>();
        // Only a favourite is stored, so All Work is empty while the favourites list has one row.
        favourites.add(new TopicItem("anime", PAGE + "1.png", true));
        AppUtils.saveTopicList(context, favourites);
        MyLibraryActivity activity = library();
        MyLibraryBinding b = binding(activity);
        // The default All Work tab shows the empty layout even though a favourite exists, because
        // each tab judges emptiness by its own list.
        assertEquals(View.VISIBLE, b.layoutNoItem.getVisibility());
        b.btnFavorite.performClick();
        assertEquals(1, b.rcvFavorite.getAdapter().getItemCount());
        assertEquals(View.GONE, b.layoutNoItem.getVisibility());
        assertEquals(View.VISIBLE, b.adContainer.getVisibility());
    }

    @Test
    public void listsOnlyPngAndJpgNewestFirst() throws Exception {
        // Sorted newest first, the times give e.jpeg 5000, d.txt 4000, c.jpg 3000, a.png 2000,
        // b.png 1000. Dropping the .txt and the .jpeg leaves c.jpg, a.png, b.png.
        picture("b.png", 1000);
        picture("c.jpg", 3000);
        picture("a.png", 2000);
        picture("d.txt", 4000);
        picture("e.jpeg", 5000);
        assertEquals(List.of("c.jpg", "a.png", "b.png"), paths(library()));
    }

    @Test
    public void longPressShowsChecksATapChecksOneAndSelectAllTogglesAll() throws Exception {
        picture("a.png", 1000);
        picture("b.png", 2000);
        MyLibraryActivity activity = library();
        MyLibraryBinding b = binding(activity);
        // Newest first puts b.png (2000) at row 0 and a.png at row 1. The long press on row 0 plus
        // a tick on row 1 therefore checks only item 1.
        check(activity, 1);
        assertEquals(View.VISIBLE, b.btnSelectAll.getVisibility());
        assertEquals(View.VISIBLE, b.layoutOperation.getVisibility());
        assertEquals(View.VISIBLE, row(b.rcvAllWork, 0).findViewById(R.id.btnNotSelect).getVisibility());
        assertFalse(activity.items.get(0).checked);
        assertTrue(activity.items.get(1).checked);
        // With one item checked, the first select-all checks everything. The second, pressed with
        // all checked, clears them all.
        b.btnSelectAll.performClick();
        assertTrue(activity.items.get(0).checked && activity.items.get(1).checked);
        b.btnSelectAll.performClick();
        assertFalse(activity.items.get(0).checked || activity.items.get(1).checked);
    }

    @Test
    public void withNoneCheckedDeleteDownloadAndShareOnlyToast() throws Exception {
        picture("a.png", 1000);
        MyLibraryActivity activity = library();
        MyLibraryBinding b = binding(activity);
        for (View button : new View[]{b.btnDelete, b.btnDownload, b.btnShare}) {
            // Resetting before each click makes the read toast belong to the button just pressed.
            ShadowToast.reset();
            button.performClick();
            assertEquals(context.getString(R.string.no_item_is_selected), ShadowToast.getTextOfLatestToast());
        }
        // No dialog and no started activity show that each button stops at the toast.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void deleteAsksThenDeletesTheCheckedPictures() throws Exception {
        File a = picture("a.png", 1000);
        File b = picture("b.png", 2000);
        MyLibraryActivity activity = library();
        // b.png is newer, so row 0 is b.png. After confirming, only a.png stays listed and the
        // operation bar hides.
        check(activity, 0);
        binding(activity).btnDelete.performClick();
        confirm().confirmButton.performClick();
        assertFalse(b.exists());
        assertEquals(List.of("a.png"), paths(activity));
        assertEquals(View.GONE, binding(activity).layoutOperation.getVisibility());
        // Removing the last picture empties the list and brings the empty layout back.
        check(activity, 0);
        binding(activity).btnDelete.performClick();
        confirm().confirmButton.performClick();
        assertFalse(a.exists());
        assertEquals(View.VISIBLE, binding(activity).layoutNoItem.getVisibility());
    }

    @Test
    public void downloadShowsProgressUntilThePicturesAreSaved() throws Exception {
        picture("a.png", 1000);
        MyLibraryActivity activity = library();
        check(activity, 0);
        binding(activity).btnDownload.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        // The loop sleeps between looper drains so work outside the main thread can finish and
        // post back. It gives up after 200 rounds of 50 ms, about 10 s, after which the next
        // assertion fails.
        for (int i = 0; i < 200 && progress.isShowing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(progress.isShowing());
        // Completion shows the done toast and clears the item's check.
        assertEquals(context.getString(R.string.txt_download_done), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.items.get(0).checked);
    }

    @Test
    public void shareSendsBothCheckedFilesThroughTheFileProvider() throws Exception {
        picture("a.png", 1000);
        picture("b.jpg", 2000);
        MyLibraryActivity activity = library();
        // Both rows are ticked. b.jpg, being newer, is row 0, so it must come first in the stream
        // list.
        check(activity, 0, 1);
        binding(activity).btnShare.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        // The read-grant flag lets the receiving app open the content URIs.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        // Each file is shared as a content URI under the package name plus ".fileprovider", not as
        // a file path.
        for (Uri uri : uris) {
            assertEquals("content", uri.getScheme());
            assertEquals(context.getPackageName() + ".fileprovider", uri.getAuthority());
        }
        assertEquals("b.jpg", uris.get(0).getLastPathSegment());
    }

    @Test
    public void aPictureOpensInTheViewerWhichDeletesIt() throws Exception {
        File a = picture("a.png", 1000);
        MyLibraryActivity activity = library();
        // Tapping a row starts ViewActivity with the file path under "intent_key". The viewer is
        // then built from that same intent, so it reads the path as it would in the app.
        row(binding(activity).rcvAllWork, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(a.getPath(), next.getStringExtra("intent_key"));
        ViewActivity viewer = Robolectric.buildActivity(ViewActivity.class, next).setup().get();
        // A non-null drawable shows the viewer decoded the file at that path.
        assertNotNull(((ImageView) viewer.findViewById(R.id.viewPicture)).getDrawable());
        viewer.findViewById(R.id.viewDelete).performClick();
        // Confirming in the viewer removes the file and finishes the viewer.
        confirm().confirmButton.performClick();
        assertFalse(a.exists());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void aFavouriteOpensItsPageAndItsButtonRemovesIt() {
        ArrayList<TopicItem> favourites = new ArrayList<>();
        // Stored in order page 1, then page 2, which fixes their row positions.
        favourites.add(new TopicItem("anime", PAGE + "1.png", true));
        favourites.add(new TopicItem("anime", PAGE + "2.png", true));
        AppUtils.saveTopicList(context, favourites);
        MyLibraryActivity activity = library();
        RecyclerView list = binding(activity).rcvFavorite;
        // list was captured before the tab switch; it still refers to the favourites view shown
        // after the switch.
        binding(activity).btnFavorite.performClick();
        // Row 1 is page 2. Its tap opens CustomActivity with the page under "intent_key" and its
        // folder under AppUtils.KEY_FOLDER.
        row(list, 1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PAGE + "2.png", next.getStringExtra("intent_key"));
        assertEquals("anime", next.getStringExtra(AppUtils.KEY_FOLDER));
        // btnAction on row 0 removes page 1 from both the stored list and the adapter, leaving
        // page 2 as the only entry.
        row(list, 0).findViewById(R.id.btnAction).performClick();
        List<?> stored = AppUtils.loadTopicList(context);
        assertEquals(1, stored.size());
        assertEquals(PAGE + "2.png", ((TopicItem) stored.get(0)).imageUrl);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
