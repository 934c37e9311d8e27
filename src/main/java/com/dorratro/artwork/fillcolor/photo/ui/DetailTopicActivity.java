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

/**
 * Shows the coloring pages of one topic, read from the app's asset folders, and marks the ones
 * already in the stored topic list.
 */
public final class DetailTopicActivity extends BindingActivity {
    public final ArrayList images = new ArrayList();
    /**
     * The code below calls adapter.a() several times to set the RecyclerView adapter, the items
     * and the callbacks separately, so every call must yield the same TopicAdapter.
     */
    public final Lazy adapter = LazyKt.lazy(() -> new TopicAdapter(this));
    /**
     * topicNames and topicIcons are parallel lists: the index of a name picks the icon at the same
     * index, so both must keep the same order and length (8).
     */
    public final ArrayList topicNames = CollectionsKt.arrayListOf(new String[]{"Princess", "People", "Anime", "Vehicle", "Place", "Flower", "Animals", "Fruits"});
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
        // Without the topic extra nothing is loaded: images stays empty, and the title and
        // background keep their layout values.
        String stringExtra = getIntent().getStringExtra("intent_key");
        if (stringExtra != null) {
            currentTopic = stringExtra;
            // This match is case-sensitive against the capitalised names, so it must run before
            // currentTopic is lowercased; for example, "Anime" gives index 2.
            Iterator it = topicNames.iterator();
            int i = 0;
            while (true) {
                if (!it.hasNext()) {
                    // Unknown topic falls back to the first icon
                    i = 0;
                    break;
                } else if (Intrinsics.areEqual(it.next(), currentTopic)) {
                    break;
                } else {
                    i++;
                }
            }
            // The title comes from the TopicInfo whose key equals the raw topic; with several
            // matches the last one wins, and with none the title is left unchanged.
            int size = TypefaceHelper.getCategories(this).size();
            for (int i2 = 0; i2 < size; i2++) {
                if (Intrinsics.areEqual(currentTopic, ((CategoryItem) TypefaceHelper.getCategories(this).get(i2)).key)) {
                    ((DetailTopicBinding) getBinding()).titleView.setText(((CategoryItem) TypefaceHelper.getCategories(this).get(i2)).title);
                }
            }
            ((DetailTopicBinding) getBinding()).backgroundLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, ((Number) topicIcons.get(i)).intValue()));
            String str = currentTopic;
            Intrinsics.checkNotNullParameter(str, "input");
            // Locale.ROOT keeps the result independent of the device language, so folder names
            // still match on locales with special casing rules such as Turkish.
            String lowerCase = str.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            currentTopic = lowerCase;
            ArrayList arrayList = new ArrayList();
            // Each folder is listed on its own: a null listing counts as empty, and an IOException
            // leaves only that topic without pages.
            try {
                String[] list = getAssets().list("image/princess");
                if (list == null) {
                    list = new String[0];
                }
                for (String str2 : list) {
                    arrayList.add(new TopicItem("princess", "file:///android_asset/image/princess/" + str2, false));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            ColoringHost coloringHost = new ColoringHost("princess", arrayList);
            ArrayList arrayList2 = new ArrayList();
            try {
                String[] list2 = getAssets().list("image/people");
                if (list2 == null) {
                    list2 = new String[0];
                }
                for (String str3 : list2) {
                    arrayList2.add(new TopicItem("people", "file:///android_asset/image/people/" + str3, false));
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            ColoringHost coloringHost2 = new ColoringHost("people", arrayList2);
            ArrayList arrayList3 = new ArrayList();
            try {
                String[] list3 = getAssets().list("image/anime");
                if (list3 == null) {
                    list3 = new String[0];
                }
                for (String str4 : list3) {
                    arrayList3.add(new TopicItem("anime", "file:///android_asset/image/anime/" + str4, false));
                }
            } catch (IOException e3) {
                e3.printStackTrace();
            }
            ColoringHost coloringHost3 = new ColoringHost("anime", arrayList3);
            ArrayList arrayList4 = new ArrayList();
            try {
                String[] list4 = getAssets().list("image/vehicle");
                if (list4 == null) {
                    list4 = new String[0];
                }
                for (String str5 : list4) {
                    arrayList4.add(new TopicItem("vehicle", "file:///android_asset/image/vehicle/" + str5, false));
                }
            } catch (IOException e4) {
                e4.printStackTrace();
            }
            ColoringHost coloringHost4 = new ColoringHost("vehicle", arrayList4);
            ArrayList arrayList5 = new ArrayList();
            try {
                String[] list5 = getAssets().list("image/place");
                if (list5 == null) {
                    list5 = new String[0];
                }
                for (String str6 : list5) {
                    arrayList5.add(new TopicItem("place", "file:///android_asset/image/place/" + str6, false));
                }
            } catch (IOException e5) {
                e5.printStackTrace();
            }
            ColoringHost coloringHost5 = new ColoringHost("place", arrayList5);
            ArrayList arrayList6 = new ArrayList();
            try {
                String[] list6 = getAssets().list("image/flower");
                if (list6 == null) {
                    list6 = new String[0];
                }
                for (String str7 : list6) {
                    arrayList6.add(new TopicItem("flower", "file:///android_asset/image/flower/" + str7, false));
                }
            } catch (IOException e6) {
                e6.printStackTrace();
            }
            ColoringHost coloringHost6 = new ColoringHost("flower", arrayList6);
            ArrayList arrayList7 = new ArrayList();
            try {
                String[] list7 = getAssets().list("image/animals");
                if (list7 == null) {
                    list7 = new String[0];
                }
                for (String str8 : list7) {
                    arrayList7.add(new TopicItem("animals", "file:///android_asset/image/animals/" + str8, false));
                }
            } catch (IOException e7) {
                e7.printStackTrace();
            }
            ColoringHost coloringHost7 = new ColoringHost("animals", arrayList7);
            ArrayList arrayList8 = new ArrayList();
            try {
                String[] list8 = getAssets().list("image/fruits");
                if (list8 == null) {
                    list8 = new String[0];
                }
                for (String str9 : list8) {
                    arrayList8.add(new TopicItem("fruits", "file:///android_asset/image/fruits/" + str9, false));
                }
            } catch (IOException e8) {
                e8.printStackTrace();
            }
            // Host names must equal the lowercased topic for any pages to be added; an unknown
            // topic leaves images empty.
            ArrayList asList = CollectionsKt.arrayListOf(new ColoringHost[]{coloringHost, coloringHost2, coloringHost3, coloringHost4, coloringHost5, coloringHost6, coloringHost7, new ColoringHost("fruits", arrayList8)});
            int size2 = asList.size();
            for (int i3 = 0; i3 < size2; i3++) {
                if (Intrinsics.areEqual(currentTopic, ((ColoringHost) asList.get(i3)).name)) {
                    this.images.addAll(((ColoringHost) asList.get(i3)).items);
                }
            }
        }
        ((DetailTopicBinding) getBinding()).recyclerView.setAdapter((TopicAdapter) adapter.getValue());
        // The stored list is reloaded on each call so the saved marks reflect the latest stored
        // state.
        AppUtils.topicList = AppUtils.loadTopicList(this);
        // Mark items that already appear in the stored list
        int i4 = 0;
        for (Object next : this.images) {
            int i5 = i4 + 1;
            if (i4 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            TopicItem topicItem = (TopicItem) next;
            Iterator it2 = AppUtils.topicList.iterator();
            int i6 = 0;
            while (it2.hasNext()) {
                Object next2 = it2.next();
                int i7 = i6 + 1;
                if (i6 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                TopicItem topicItem2 = (TopicItem) next2;
                // A page counts as saved only when both topic and path match; pages are built
                // unsaved and the flag is only ever set here.
                if (Intrinsics.areEqual(topicItem.topic, topicItem2.topic) && Intrinsics.areEqual(topicItem.imageUrl, topicItem2.imageUrl)) {
                    topicItem.selected = true;
                }
                i6 = i7;
            }
            i4 = i5;
        }
        TopicAdapter topicAdapter = (TopicAdapter) adapter.getValue();
        ArrayList items = topicAdapter.topics;
        // Clearing first makes this a replacement, so repeated calls do not duplicate pages.
        items.clear();
        items.addAll(this.images);
        topicAdapter.notifyDataSetChanged();
        ((TopicAdapter) adapter.getValue()).onPositionSelected = new DetailTopicCallback(this, 0);
        ((TopicAdapter) adapter.getValue()).onTopicSelected = new DetailTopicCallback(this, 1);
    }

    @Override
    public final ViewBinding createBinding() {
        View root = LayoutInflater.from(this).inflate(2131492894, null, false);
        int id = 2131296320;
        if ((RelativeLayout) ViewBindings.findChildViewById(root, 2131296320) != null) {
            id = 2131296396;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, 2131296396);
            if (imageView != null) {
                id = 2131296580;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(root, 2131296580);
                if (frameLayout != null) {
                    id = 2131296635;
                    View view = ViewBindings.findChildViewById(root, 2131296635);
                    if (view != null) {
                        // The root doubles as backgroundLayout, so the topic background set in
                        // initViews covers the whole screen.
                        ConstraintLayout constraintLayout = (ConstraintLayout) root;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, 2131296818);
                        if (recyclerView != null) {
                            TextView textView = (TextView) ViewBindings.findChildViewById(root, 2131296975);
                            if (textView != null) {
                                return new DetailTopicBinding(constraintLayout, imageView, frameLayout, view, constraintLayout, recyclerView, textView);
                            }
                            id = 2131296975;
                        } else {
                            id = 2131296818;
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initListeners() {
        ((DetailTopicBinding) getBinding()).imageView.setOnClickListener(new ClickHandler(this, 7));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Locale locale = AppUtils.locale;
        // A back press marks the music as still playing, so the following onStop skips the pause
        // once.
        AppUtils.keepMusicPlaying = true;
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        Locale locale = AppUtils.locale;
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
        Locale locale = AppUtils.locale;
        if (!AppUtils.keepMusicPlaying) {
            MediaPlayer mediaPlayer = AppUtils.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
        } else {
            // Clearing the one-shot flag means only the stop right after a back press keeps the
            // music running.
            AppUtils.keepMusicPlaying = false;
        }
    }
}
