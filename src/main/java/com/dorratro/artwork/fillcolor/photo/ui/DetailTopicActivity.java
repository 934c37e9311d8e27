/*
 * Shows the coloring pages of one topic, named by the "intent_key" extra. From the topic it picks
 * a background icon and a title, and it loads the page images from the matching asset folder. The
 * pages are then checked against the saved list in AppUtils.topicList and put into a lazily
 * created TopicAdapter. createBinding inflates and checks the layout the same way as
 * ColoringActivity. The back, stop and restart handlers share the same static music flags as that
 * screen.
 */
package com.dorratro.artwork.fillcolor.photo.ui;

import androidx.core.content.ContextCompat;

import app.coloring.adapter.TopicAdapter;

import ads.AdManager;

import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.coloring.ui.BindingActivity;

import app.library.DetailTopicCallback;

import clicks.ClickHandler;

import databinding.DetailTopicBinding;

import app.font.TypefaceHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import model.ColoringHost;

import model.CategoryItem;

import model.TopicItem;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DetailTopicActivity extends BindingActivity {
    /**
     * Pages of the current topic; stays empty when the extra is missing or no asset folder name
     * matches the topic.
     */
    public final ArrayList images = new ArrayList();
    /**
     * The code below calls adapter.getValue() several times to set the RecyclerView adapter, the items
     * and the callbacks separately, so every call must yield the same TopicAdapter.
     */
    public final Lazy adapter = LazyKt.lazy(() -> new TopicAdapter(this));
    /**
     * Parallel to topicIcons: the name at index i selects the icon at index i, so both lists must
     * keep the same order and length.
     */
    public final ArrayList topicNames = CollectionsKt.arrayListOf(new String[]{"Princess", "People", "Anime", "Vehicle", "Place", "Flower", "Animals", "Fruits"});
    /**
     * First holds the extra exactly as passed, then its lowercase form, which is what the asset
     * folder names are compared against.
     */
    public String currentTopic = "";
    public final ArrayList topicIcons = CollectionsKt.arrayListOf(new Integer[]{2131165337, 2131165338, 2131165339, 2131165340, 2131165341, 2131165342, 2131165343, 2131165344});

    public static final int DEFAULT_INDEX = 0;

    public DetailTopicActivity() {
        new ArrayList<>();
    }

    @Override
    public final void initViews() {
        AdManager.getInstance().showLoading(this, getString(2131820590));
        CollectionsKt.arrayListOf(new String[]{getString(2131820856), getString(2131820853), getString(2131820583), getString(2131820901), getString(2131820855), getString(2131820687), getString(2131820582), getString(2131820690)});
        // With no extra, the whole topic block is skipped and the adapter below receives an empty
        // list.
        String topicExtra = getIntent().getStringExtra("intent_key");
        if (topicExtra != null) {
            currentTopic = topicExtra;
            // Finds the position of the topic in topicNames, for example "Anime" gives 2 and so
            // the third icon; equals is case-sensitive and runs before lowercasing, so "anime"
            // takes the fallback index 0.
            Iterator it = topicNames.iterator();
            int iconIndex = 0;
            while (true) {
                if (!it.hasNext()) {
                    // Unknown topic falls back to the first icon
                    iconIndex = 0;
                    break;
                } else if (Intrinsics.areEqual(it.next(), currentTopic)) {
                    break;
                } else {
                    iconIndex++;
                }
            }
            // The size is read once, but getCategories is called again inside the loop; if several
            // categories share the key, the last one's title is shown, and if none matches, the
            // title is left unchanged.
            int size = TypefaceHelper.getCategories(this).size();
            for (int index = 0; index < size; index++) {
                if (Intrinsics.areEqual(currentTopic, ((CategoryItem) TypefaceHelper.getCategories(this).get(index)).key)) {
                    ((DetailTopicBinding) getBinding()).titleView.setText(((CategoryItem) TypefaceHelper.getCategories(this).get(index)).title);
                }
            }
            ((DetailTopicBinding) getBinding()).backgroundLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, ((Number) topicIcons.get(iconIndex)).intValue()));
            // The original case was already used above for the icon and title; only the folder
            // matching below uses the lowercase form.
            String rawTopic = currentTopic;
            Intrinsics.checkNotNullParameter(rawTopic, "input");
            // Locale.ROOT keeps the result the same on every device, so "Princess" becomes
            // "princess".
            String lowerCase = rawTopic.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            currentTopic = lowerCase;
            // All eight folders are listed whatever the topic is; a failed listing is printed and
            // leaves that topic with no or partial pages rather than stopping the screen.
            ArrayList princessPages = new ArrayList();
            try {
                String[] list = getAssets().list("image/princess");
                // A null listing is treated as an empty folder.
                if (list == null) {
                    list = new String[0];
                }
                for (String fileName : list) {
                    princessPages.add(new TopicItem("princess", "file:///android_asset/image/princess/" + fileName, false));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Each host pairs a lowercase folder name with its pages; these names are what
            // currentTopic is compared with below.
            ColoringHost princessHost = new ColoringHost("princess", princessPages);
            ArrayList peoplePages = new ArrayList();
            try {
                String[] list2 = getAssets().list("image/people");
                if (list2 == null) {
                    list2 = new String[0];
                }
                for (String fileName : list2) {
                    peoplePages.add(new TopicItem("people", "file:///android_asset/image/people/" + fileName, false));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            ColoringHost peopleHost = new ColoringHost("people", peoplePages);
            ArrayList animePages = new ArrayList();
            try {
                String[] list3 = getAssets().list("image/anime");
                if (list3 == null) {
                    list3 = new String[0];
                }
                for (String fileName : list3) {
                    animePages.add(new TopicItem("anime", "file:///android_asset/image/anime/" + fileName, false));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            ColoringHost animeHost = new ColoringHost("anime", animePages);
            ArrayList vehiclePages = new ArrayList();
            try {
                String[] list4 = getAssets().list("image/vehicle");
                if (list4 == null) {
                    list4 = new String[0];
                }
                for (String fileName : list4) {
                    vehiclePages.add(new TopicItem("vehicle", "file:///android_asset/image/vehicle/" + fileName, false));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            ColoringHost vehicleHost = new ColoringHost("vehicle", vehiclePages);
            ArrayList placePages = new ArrayList();
            try {
                String[] list5 = getAssets().list("image/place");
                if (list5 == null) {
                    list5 = new String[0];
                }
                for (String fileName : list5) {
                    placePages.add(new TopicItem("place", "file:///android_asset/image/place/" + fileName, false));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            ColoringHost placeHost = new ColoringHost("place", placePages);
            ArrayList flowerPages = new ArrayList();
            try {
                String[] list6 = getAssets().list("image/flower");
                if (list6 == null) {
                    list6 = new String[0];
                }
                for (String fileName : list6) {
                    flowerPages.add(new TopicItem("flower", "file:///android_asset/image/flower/" + fileName, false));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            ColoringHost flowerHost = new ColoringHost("flower", flowerPages);
            ArrayList animalsPages = new ArrayList();
            try {
                String[] list7 = getAssets().list("image/animals");
                if (list7 == null) {
                    list7 = new String[0];
                }
                for (String fileName : list7) {
                    animalsPages.add(new TopicItem("animals", "file:///android_asset/image/animals/" + fileName, false));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            ColoringHost animalsHost = new ColoringHost("animals", animalsPages);
            ArrayList fruitsPages = new ArrayList();
            try {
                String[] list8 = getAssets().list("image/fruits");
                if (list8 == null) {
                    list8 = new String[0];
                }
                for (String fileName : list8) {
                    fruitsPages.add(new TopicItem("fruits", "file:///android_asset/image/fruits/" + fileName, false));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Same order as topicNames, with the fruits host built inline.
            ArrayList hosts = CollectionsKt.arrayListOf(new ColoringHost[]{princessHost, peopleHost, animeHost, vehicleHost, placeHost, flowerHost, animalsHost, new ColoringHost("fruits", fruitsPages)});
            int hostCount = hosts.size();
            // Every host is checked; with unique names, at most one host's pages are added.
            for (int hostIndex = 0; hostIndex < hostCount; hostIndex++) {
                if (Intrinsics.areEqual(currentTopic, ((ColoringHost) hosts.get(hostIndex)).name)) {
                    this.images.addAll(((ColoringHost) hosts.get(hostIndex)).items);
                }
            }
        }
        ((DetailTopicBinding) getBinding()).recyclerView.setAdapter((TopicAdapter) adapter.getValue());
        // The saved list is reloaded on each initViews and kept in the shared static field.
        AppUtils.topicList = AppUtils.loadTopicList(this);
        // Mark items that already appear in the stored list
        int pageIndex = 0;
        for (Object next : this.images) {
            int nextPageIndex = pageIndex + 1;
            if (pageIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // The index counters in these loops only guard against overflow; items are matched by
            // content, not position.
            TopicItem topicItem = (TopicItem) next;
            Iterator savedIt = AppUtils.topicList.iterator();
            int savedIndex = 0;
            while (savedIt.hasNext()) {
                Object savedEntry = savedIt.next();
                int nextSavedIndex = savedIndex + 1;
                if (savedIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                TopicItem savedItem = (TopicItem) savedEntry;
                // A page counts as saved only when both topic and imageUrl match; for example
                // "princess" with ".../princess/a.png" matches a saved entry with the same two
                // values. This loop only sets selected to true and never clears it.
                if (Intrinsics.areEqual(topicItem.topic, savedItem.topic) && Intrinsics.areEqual(topicItem.imageUrl, savedItem.imageUrl)) {
                    topicItem.selected = true;
                }
                savedIndex = nextSavedIndex;
            }
            pageIndex = nextPageIndex;
        }
        // The adapter's list is replaced in place and then refreshed, so it ends up holding the
        // same TopicItem objects whose flags were just set.
        TopicAdapter topicAdapter = (TopicAdapter) adapter.getValue();
        ArrayList items = topicAdapter.topics;
        items.clear();
        items.addAll(this.images);
        // The two callbacks are assigned after the items and differ only in their int argument.
        topicAdapter.notifyDataSetChanged();
        ((TopicAdapter) adapter.getValue()).onPositionSelected = new DetailTopicCallback(this, 0);
        ((TopicAdapter) adapter.getValue()).onTopicSelected = new DetailTopicCallback(this, 1);
    }

    @Override
    public final ViewBinding createBinding() {
        // Same lookup order as ColoringActivity, but with no ad container and a different
        // RecyclerView id.
        View root = LayoutInflater.from(this).inflate(2131492894, null, false);
        // id tracks the view being looked up, so the exception names the first one that is
        // missing.
        int id = 2131296320;
        if ((RelativeLayout) ViewBindings.findChildViewById(root, 2131296320) != null) {
            id = 2131296396;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, 2131296396);
            if (imageView != null) {
                id = 2131296580;
                FrameLayout frBanner = (FrameLayout) ViewBindings.findChildViewById(root, 2131296580);
                if (frBanner != null) {
                    id = 2131296635;
                    View view = ViewBindings.findChildViewById(root, 2131296635);
                    if (view != null) {
                        // The root must be a ConstraintLayout; it is passed to the binding twice,
                        // as the root and as backgroundLayout.
                        ConstraintLayout rootLayout = (ConstraintLayout) root;
                        // If this lookup fails, id is set in the else branch below, so the message
                        // still names it.
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, 2131296818);
                        if (recyclerView != null) {
                            TextView titleView = (TextView) ViewBindings.findChildViewById(root, 2131296975);
                            if (titleView != null) {
                                return new DetailTopicBinding(rootLayout, imageView, frBanner, view, rootLayout, recyclerView, titleView);
                            }
                            id = 2131296975;
                        } else {
                            id = 2131296818;
                        }
                    }
                }
            }
        }
        // Converts the failing id into its resource name for the exception message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initListeners() {
        ((DetailTopicBinding) getBinding()).imageView.setOnClickListener(new ClickHandler(this, 7));
    }

    @Override
    public final void onBackPressed() {
        // Sets the one-shot flag so the onStop that follows does not pause the music.
        super.onBackPressed();
        AppUtils.keepMusicPlaying = true;
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Music resumes on return only when AppUtils.isMusicOn is true and a player exists; unlike
        // initViews, no loading overlay is shown here.
        if (AppUtils.isMusicOn) {
            MediaPlayer mediaPlayer = AppUtils.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Pauses the shared player when this screen is left by anything other than back.
        if (!AppUtils.keepMusicPlaying) {
            MediaPlayer mediaPlayer = AppUtils.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
        } else {
            // Clearing the flag here means only the stop right after a back press skips the pause.
            AppUtils.keepMusicPlaying = false;
        }
    }
}
