/*
 * Robolectric tests for the category screen (ColoringActivity) and a topic's page screen
 * (DetailTopicActivity), driven through their bindings' RecyclerViews. Helpers build a
 * DetailTopicActivity with a topic name in the "intent_key" extra, wait for rows to be bound, and
 * tap or read a row's favourite button. Favourites are checked in two places: on the rows'
 * TopicItem.selected flags, and in storage through AppUtils.loadTopicList. AppUtils.saveTopicList
 * seeds storage before a screen opens. The music test shares state through AppUtils' static fields
 * (mediaPlayer, isMusicOn, keepMusicPlaying), and the favourites test clears AppUtils.topicList to
 * force a reload from storage.
 */
package com.dorratro.artwork.fillcolor.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.dorratro.artwork.fillcolor.photo.ui.ColoringActivity;
import com.dorratro.artwork.fillcolor.photo.ui.CustomActivity;
import com.dorratro.artwork.fillcolor.photo.ui.DetailTopicActivity;
import com.google.gson.JsonSyntaxException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import databinding.ColoringBinding;
import databinding.DetailTopicBinding;
import model.TopicItem;

/** Issue 6: categories, a topic's pages and the favourites kept for them. */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest {
    /**
     * Asset path prefix of the anime pages; a page path is this plus its number and ".png",
     * numbered from 1, so adapter position 0 is anime_1.png and position 1 is anime_2.png, as the
     * tests below expect.
     */
    private static final String ANIME = "file:///android_asset/image/anime/anime_";

    /**
     * The Robolectric application, used to reach shared preferences, string resources and AppUtils
     * storage.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static View row(RecyclerView list, int position) {
        // Runs pending main-thread work first so the RecyclerView has laid out and bound its rows;
        // until then findViewHolderForAdapterPosition can give null and reading itemView would
        // throw.
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static DetailTopicActivity topic(String key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailTopicActivity.class);
        // setup() takes the activity through create, start and resume, so its list adapter is in
        // place before the helpers touch rows.
        return Robolectric.buildActivity(DetailTopicActivity.class, intent.putExtra("intent_key", key)).setup().get();
    }

    /** Taps the favourite button of one page. */
    private static void star(DetailTopicActivity activity, int position) {
        row(((DetailTopicBinding) activity.getBinding()).recyclerView, position).findViewById(R.id.btnAction).performClick();
    }

    private static int icon(DetailTopicActivity activity, int position) {
        ImageView button = row(((DetailTopicBinding) activity.getBinding()).recyclerView, position).findViewById(R.id.btnAction);
        // Robolectric records which resource a drawable was created from, so the button's state
        // reads as R.drawable.ic_favorite_on or ic_favorite_off.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    private List<String> storedPaths() {
        List<String> paths = new ArrayList<>();
        // loadTopicList gives untyped items, hence the casts; the paths keep stored order, which
        // the list comparisons below rely on, and every stored favourite in these tests must
        // belong to the anime topic.
        for (Object item : AppUtils.loadTopicList(context)) {
            assertEquals("anime", ((TopicItem) item).topic);
            paths.add(((TopicItem) item).imageUrl);
        }
        return paths;
    }

    @Test
    public void categoriesListEightAndOpenTheTappedOne() {
        ColoringActivity activity = Robolectric.buildActivity(ColoringActivity.class).setup().get();
        RecyclerView list = ((ColoringBinding) activity.getBinding()).recyclerView;
        // Eight categories are listed, and the one at adapter position 2 must open
        // DetailTopicActivity with the capitalised key "Anime".
        assertEquals(8, list.getAdapter().getItemCount());
        row(list, 2).performClick();
        // getNextStartedActivity hands back the intent the tap started, without running the new
        // activity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailTopicActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Anime", next.getStringExtra("intent_key"));
        ((ColoringBinding) activity.getBinding()).imageView.performClick();
        // The tap on the binding's imageView just above must have finished the screen, so that
        // view serves as a back button.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void musicPausesOnStopAndResumesOnReturnUnlessLeftByBack() throws Exception {
        // Registers the "music" source as a 60000 ms track with no preparation delay, so the
        // shadow player can prepare and start it at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("music"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource("music");
        player.prepare();
        player.start();
        // Static AppUtils state the screen works with: the shared player, music switched on, and
        // keepMusicPlaying cleared.
        AppUtils.mediaPlayer = player;
        AppUtils.isMusicOn = true;
        AppUtils.keepMusicPlaying = false;
        ActivityController<ColoringActivity> controller = Robolectric.buildActivity(ColoringActivity.class).setup();
        // Stopping the screen must pause the shared player.
        controller.pause().stop();
        assertFalse(player.isPlaying());
        // Coming back through restart, start and resume must set it playing again.
        controller.restart().start().resume();
        assertTrue(player.isPlaying());
        // Once back has been pressed, the stop that follows must leave the music playing.
        controller.get().onBackPressed();
        controller.pause().stop();
        assertTrue(player.isPlaying());
        // These fields are static and outlive this test, so they are set back off here.
        AppUtils.mediaPlayer = null;
        AppUtils.isMusicOn = false;
    }

    @Test
    public void topicShowsItsTitleAndEveryPageWithStoredMarks() {
        // One favourite, page 2 of anime, is saved before the screen is built, so its mark can
        // only come from storage when the activity starts.
        ArrayList<TopicItem> stored = new ArrayList<>();
        stored.add(new TopicItem("anime", ANIME + "2.png", true));
        AppUtils.saveTopicList(context, stored);
        DetailTopicActivity activity = topic("Anime");
        DetailTopicBinding binding = (DetailTopicBinding) activity.getBinding();
        // The title comes from the category_anime string resource, not from the "Anime" key.
        assertEquals(context.getString(R.string.category_anime), binding.titleView.getText().toString());
        assertEquals(3, binding.recyclerView.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            TopicItem page = (TopicItem) activity.images.get(i);
            assertEquals("anime", page.topic);
            // Only the stored path is marked: for i = 1 the path is anime_2.png, so selected must
            // be true; for i = 0 and i = 2 it must be false.
            assertEquals(page.imageUrl.equals(ANIME + "2.png"), page.selected);
        }
    }

    @Test
    public void favouritesAreStoredByTopicAndPathAndRemovedOneByOne() {
        DetailTopicActivity activity = topic("Anime");
        // Starring positions 0 and 1 stores anime_1.png then anime_2.png, in tap order, each under
        // the topic "anime".
        star(activity, 0);
        star(activity, 1);
        assertEquals(List.of(ANIME + "1.png", ANIME + "2.png"), storedPaths());
        // A new screen (and a new process: the shared list dropped) shows both marks from storage.
        AppUtils.topicList = new ArrayList();
        DetailTopicActivity again = topic("Anime");
        assertTrue(((TopicItem) again.images.get(0)).selected);
        assertTrue(((TopicItem) again.images.get(1)).selected);
        assertFalse(((TopicItem) again.images.get(2)).selected);
        // Starring a marked page removes just that entry: anime_1.png goes, anime_2.png stays, and
        // the row's flag clears.
        star(again, 0);
        assertEquals(List.of(ANIME + "2.png"), storedPaths());
        assertFalse(((TopicItem) again.images.get(0)).selected);
    }

    @Test
    public void togglingTwiceLeavesNothingStoredAndTheRowUnmarked() {
        DetailTopicActivity activity = topic("Anime");
        // Each tap toggles both the stored entry and the row's icon; two taps must bring both back
        // to where they started.
        star(activity, 1);
        assertEquals(1, storedPaths().size());
        assertEquals(R.drawable.ic_favorite_on, icon(activity, 1));
        star(activity, 1);
        assertEquals(0, storedPaths().size());
        assertFalse(((TopicItem) activity.images.get(1)).selected);
        assertEquals(R.drawable.ic_favorite_off, icon(activity, 1));
    }

    @Test
    public void aPageOpensInTheColouringScreenAndBackLeaves() {
        DetailTopicActivity activity = topic("Anime");
        RecyclerView list = ((DetailTopicBinding) activity.getBinding()).recyclerView;
        // Position 1 is page anime_2.png; tapping it starts CustomActivity with the full asset
        // path as "intent_key" and the lower-case folder "anime" under AppUtils.KEY_FOLDER.
        row(list, 1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ANIME + "2.png", next.getStringExtra("intent_key"));
        assertEquals("anime", next.getStringExtra(AppUtils.KEY_FOLDER));
        ((DetailTopicBinding) activity.getBinding()).imageView.performClick();
        // The tap on the binding's imageView just above must finish the topic screen as well.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnknownTopicShowsNoPage() {
        // A topic name with no pages gives an empty list rather than an error.
        assertEquals(0, ((DetailTopicBinding) topic("Dragons").getBinding()).recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void malformedStoredJsonIsRejected() {
        // Writes a cut-off JSON array straight into the "topic_list" entry of "MyAppPreferences"
        // (mode 0 is MODE_PRIVATE); commit() writes it before the load below runs.
        context.getSharedPreferences("MyAppPreferences", 0).edit().putString("topic_list", "[{\"topic\":\"anime\"").commit();
        // loadTopicList must let Gson's parse error through instead of returning an empty list.
        assertThrows(JsonSyntaxException.class, () -> AppUtils.loadTopicList(context));
    }
}
