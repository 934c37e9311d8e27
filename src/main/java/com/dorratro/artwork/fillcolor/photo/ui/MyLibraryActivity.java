/*
 * Lists the user's saved images from a "Coloring Book" folder in app-private storage, shows a
 * second list of favorites, and acts on a multi-selection of images. initViews fills the items
 * field through loadFiles and hands it to the artwork adapter, while the favorites list is copied
 * from AppUtils.topicList. onRestart repeats the load and drops any selection. The checked flag on
 * each ImageItem in items is the selection state: shareSelected reads it and clearSelection resets
 * it. onBackPressed, onRestart and onStop coordinate the shared music player through static
 * AppUtils flags.
 */
package com.dorratro.artwork.fillcolor.photo.ui;

import app.coloring.adapter.ArtworkAdapter;
import app.coloring.adapter.FavoriteAdapter;

import ads.AdManager;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.coloring.ui.BindingActivity;

import androidx.viewbinding.ViewBinding;

import app.library.ImagePathHandler;
import app.library.LibraryActionListener;
import app.library.LibraryStateProvider;
import app.library.LibraryUpdateHandler;
import app.library.SaveImagesJob;
import app.library.SelectTabListener;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import app.util.AppUtils;

import databinding.MyLibraryBinding;

import kotlin.LazyKt;

import dialogs.ProgressDialog;

import kotlinx.coroutines.BuildersKt;

import handlers.ColoringHost;

import kotlin.Lazy;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import model.ImageItem;

import androidx.core.content.ContextCompat;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;

import common.ActivityUtils;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import java.util.Collection;

public final class MyLibraryActivity extends BindingActivity {
    public static final int $stable = 0;
    public boolean isEditing;
    /**
     * When true, onRestart keeps the empty-state layout hidden and the ad container visible even
     * if the reloaded list has no items; initViews does not read it.
     */
    public boolean isEmptyHidden;

    /**
     * Created on the first getValue from LibraryStateProvider mode 0. getAdapter casts the result
     * to ArtworkAdapter, so any other type makes every getAdapter call throw ClassCastException.
     */
    public final Lazy photoAdapter = LazyKt.lazy(new LibraryStateProvider(this, 0));

    /**
     * Created lazily from LibraryStateProvider mode 1 and cast to FavoriteAdapter wherever it is
     * read, so the two lazies share the provider class and differ only in mode.
     */
    public final Lazy favoriteAdapter = LazyKt.lazy(new LibraryStateProvider(this, 1));

    /**
     * Replaced as a whole by loadFiles in initViews and onRestart, then handed to the artwork
     * adapter with replaceItems; shareSelected and clearSelection walk this same list.
     */
    public ArrayList<ImageItem> items = new ArrayList<>();

    // Mode 0 shares the selected images; any other mode saves them in the background.
    public static final void shareSelected(MyLibraryActivity myLibraryActivity, int mode) {
        // The outer loop only tests whether any item is checked. At the first checked one it
        // gathers every checked path in list order, performs the action once and returns, so the
        // toast below is reached only when nothing is checked. E.g. items [a(checked), b,
        // c(checked)] give paths [a, c].
        Iterator<ImageItem> it = myLibraryActivity.items.iterator();
        while (it.hasNext()) {
            if (it.next().checked) {
                ArrayList paths = new ArrayList();
                Iterator<ImageItem> it2 = myLibraryActivity.items.iterator();
                while (it2.hasNext()) {
                    ImageItem next = it2.next();
                    if (next.checked) {
                        paths.add(next.path);
                    }
                }
                ArrayList uris = new ArrayList();
                if (mode == 0) {
                    Iterator it3 = paths.iterator();
                    while (it3.hasNext()) {
                        // FileProvider.getUriForFile needs a provider declared with the authority
                        // packageName + ".fileprovider" whose paths cover the file; a file outside
                        // those roots makes it throw IllegalArgumentException.
                        Uri uriForFile = FileProvider.getUriForFile(myLibraryActivity, myLibraryActivity.getPackageName() + ".fileprovider", new File((String) it3.next()));
                        uris.add(uriForFile);
                    }
                    Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                    // The wildcard type lets the chooser offer any app that accepts multiple
                    // streams.
                    intent.setType("*/*");
                    intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
                    // The flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the
                    // chosen app read the content URIs without storage access of its own.
                    intent.addFlags(1);
                    myLibraryActivity.startActivity(Intent.createChooser(intent, "Share Images"));
                } else {
                    // The dialog is shown before the launch and passed to SaveImagesJob along with
                    // the path count and list; nothing in this method dismisses it.
                    ProgressDialog progressDialog = new ProgressDialog(myLibraryActivity, 0);
                    progressDialog.show();
                    ColoringHost handler = new ColoringHost(CoroutineExceptionHandler.Key, 1);
                    int size = paths.size();
                    // The scope is built from a new Job with no parent, on the IO dispatcher, with
                    // the ColoringHost element added under CoroutineExceptionHandler.Key, so
                    // leaving this activity does not cancel the save.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO()).plus(handler)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveImagesJob(size, myLibraryActivity, paths, progressDialog, null));
                }
                return;
            }
        }
        // Reached only when no item is checked; the user gets a toast from the string resource
        // instead of an empty share or save.
        String string = myLibraryActivity.getString(2131820826);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string);
        ActivityUtils.showToast(myLibraryActivity, string);
    }

    public final ArtworkAdapter getAdapter() {
        return (ArtworkAdapter) this.photoAdapter.getValue();
    }

    /**
     * Gathers files directly inside filesDir/"Coloring Book" whose text after the last dot is
     * exactly "jpg" or "png" and returns them newest first. The match is case-sensitive, and
     * dotless names give "" and are skipped. A missing folder, a non-directory or a null listFiles
     * result gives an empty list. Example: a.png modified at 100, b.jpg at 300 and c.txt give
     * found [a, b] and a result of [b, a].
     */
    public final ArrayList loadFiles() {
        ArrayList<ImageItem> found = new ArrayList<>();
        File file = new File(getFilesDir(), "Coloring Book");
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                // listFiles gives no order: oldest first here, so the reversal below lists the newest first.
                java.util.Arrays.sort(files, java.util.Comparator.comparingLong(File::lastModified));
                // isFile skips subdirectories, so nested folders are not searched.
                for (File entry : files) {
                    if (entry.isFile()) {
                        String name = entry.getName();
                        Intrinsics.checkNotNullExpressionValue("getName(...)", name);
                        if (!StringsKt.substringAfterLast(name, '.', "").equals("jpg")) {
                            String name2 = entry.getName();
                            Intrinsics.checkNotNullExpressionValue("getName(...)", name2);
                            if (!StringsKt.substringAfterLast(name2, '.', "").equals("png")) {
                                continue;
                            }
                        }
                        String path = entry.getPath();
                        Intrinsics.checkNotNullExpressionValue("getPath(...)", path);
                        found.add(new ImageItem(path));
                    }
                }
            }
        }
        ArrayList newestFirst = new ArrayList();
        newestFirst.clear();
        // An empty found list is returned itself, one item is copied unchanged, and two or more
        // are copied and reversed, turning the oldest-first sort into newest first. Files with
        // equal lastModified keep their listFiles order until the reversal, since Arrays.sort on
        // objects is stable.
        if (found.size() > 0) {
            if (found.size() <= 1) {
                List copyOf = CollectionsKt.toList(found);
                newestFirst.addAll(copyOf);
            } else {
                List copyOfList = CollectionsKt.toMutableList((Collection) found);
                Collections.reverse(copyOfList);
                newestFirst.addAll(copyOfList);
            }
        }
        return found.size() > 0 ? newestFirst : found;
    }

    /**
     * Resets both selected and checked on every item and refreshes the adapter so rows redraw. It
     * then hides the select-all button and operation bar and puts the select-all icon back to the
     * drawable set here. onRestart calls it after each reload so a new list starts with nothing
     * selected.
     */
    public final void clearSelection() {
        Iterator<ImageItem> it = this.items.iterator();
        while (it.hasNext()) {
            ImageItem next = it.next();
            next.selected = false;
            next.checked = false;
        }
        getAdapter().refresh();
        RelativeLayout btnSelectAll = ((MyLibraryBinding) getBinding()).btnSelectAll;
        Intrinsics.checkNotNullExpressionValue(btnSelectAll, "btnSelectAll");
        ActivityUtils.hide(btnSelectAll);
        ((MyLibraryBinding) getBinding()).selectAllIcon.setImageDrawable(ContextCompat.getDrawable(this, 2131165464));
        LinearLayout layoutOperation = ((MyLibraryBinding) getBinding()).layoutOperation;
        Intrinsics.checkNotNullExpressionValue(layoutOperation, "layoutOperation");
        ActivityUtils.hide(layoutOperation);
    }

    @Override
    public final void initViews() {
        // Preloads one ad unit and shows another in adContainer with a layout resource; both unit
        // IDs come from string resources.
        AdManager.getInstance().preload(this, getString(2131820589));
        AdManager.getInstance().showAd(this, getString(2131820818), ((MyLibraryBinding) getBinding()).adContainer, 2131492907);
        MyLibraryBinding myLibraryBinding = (MyLibraryBinding) getBinding();
        TextView txtTitle = ((MyLibraryBinding) getBinding()).txtTitle;
        Intrinsics.checkNotNullExpressionValue(txtTitle, "txtTitle");
        ActivityUtils.enableMarquee(txtTitle);
        TextView btnAllWork = myLibraryBinding.btnAllWork;
        Intrinsics.checkNotNullExpressionValue(btnAllWork, "btnAllWork");
        ActivityUtils.enableMarquee(btnAllWork);
        TextView btnFavorite = myLibraryBinding.btnFavorite;
        Intrinsics.checkNotNullExpressionValue(btnFavorite, "btnFavorite");
        ActivityUtils.enableMarquee(btnFavorite);
        // The loaded list becomes items before the adapter sees it. With no files the ad container
        // is removed from layout and the empty-state layout is shown, otherwise the reverse.
        // Unlike onRestart, isEmptyHidden plays no part here.
        ArrayList loaded = loadFiles();
        this.items = loaded;
        if (loaded.size() == 0) {
            ((MyLibraryBinding) getBinding()).adContainer.setVisibility(View.GONE);
            RelativeLayout layoutNoItem = ((MyLibraryBinding) getBinding()).layoutNoItem;
            Intrinsics.checkNotNullExpressionValue(layoutNoItem, "layoutNoItem");
            ActivityUtils.show(layoutNoItem);
        } else {
            ((MyLibraryBinding) getBinding()).adContainer.setVisibility(View.VISIBLE);
            RelativeLayout layoutNoItem = ((MyLibraryBinding) getBinding()).layoutNoItem;
            Intrinsics.checkNotNullExpressionValue(layoutNoItem, "layoutNoItem");
            ActivityUtils.hide(layoutNoItem);
        }
        // The adapter receives items before it is attached to rcvAllWork. Its three callbacks use
        // LibraryUpdateHandler modes 0 and 1 and an ImagePathHandler, each holding this activity.
        getAdapter().replaceItems(this.items);
        ((MyLibraryBinding) getBinding()).rcvAllWork.setAdapter(getAdapter());
        getAdapter().onItemLongClick = new LibraryUpdateHandler(this, 0);
        getAdapter().onAllSelected = new LibraryUpdateHandler(this, 1);
        getAdapter().onItemClick = new ImagePathHandler(this);
        // The topic list is reloaded into the static AppUtils.topicList on each initViews, then
        // copied element by element into favoriteAdapter.favorites with clear and addAll before
        // refresh.
        AppUtils.topicList = AppUtils.loadTopicList(this);
        ((MyLibraryBinding) getBinding()).rcvFavorite.setAdapter((FavoriteAdapter) this.favoriteAdapter.getValue());
        FavoriteAdapter favoriteAdapter = (FavoriteAdapter) this.favoriteAdapter.getValue();
        ArrayList topics = AppUtils.topicList;
        // Intrinsics.checkNotNullParameter throws NullPointerException here if the loaded topic
        // list is null.
        Intrinsics.checkNotNullParameter(topics, "list");
        ArrayList favorites = favoriteAdapter.favorites;
        favorites.clear();
        favorites.addAll(topics);
        favoriteAdapter.refresh();
        ((FavoriteAdapter) this.favoriteAdapter.getValue()).onFavoriteClick = new LibraryUpdateHandler(this, 2);
        ((FavoriteAdapter) this.favoriteAdapter.getValue()).onItemSelected = new LibraryUpdateHandler(this, 3);
    }

    /**
     * Each required view is looked up in turn. missingId is set to the ID before each lookup, so the
     * exception names the first missing view. Some views are only checked for presence and are not
     * kept in the binding.
     */
    @Override
    public final ViewBinding createBinding() {
        // Inflated with a null parent and not attached, so the root's layout_ attributes are not
        // resolved against a parent here.
        View inflate = LayoutInflater.from(this).inflate(2131492899, null, false);
        int missingId = 2131296320;
        if (((RelativeLayout) ViewBindings.findChildViewById(inflate, 2131296320)) != null) {
            missingId = 2131296395;
            TextView btnAllWork = (TextView) ViewBindings.findChildViewById(inflate, 2131296395);
            if (btnAllWork != null) {
                missingId = 2131296396;
                ImageView btnBack = (ImageView) ViewBindings.findChildViewById(inflate, 2131296396);
                if (btnBack != null) {
                    missingId = 2131296403;
                    CardView btnDelete = (CardView) ViewBindings.findChildViewById(inflate, 2131296403);
                    if (btnDelete != null) {
                        missingId = 2131296405;
                        CardView btnDownload = (CardView) ViewBindings.findChildViewById(inflate, 2131296405);
                        if (btnDownload != null) {
                            missingId = 2131296407;
                            TextView btnFavorite = (TextView) ViewBindings.findChildViewById(inflate, 2131296407);
                            if (btnFavorite != null) {
                                missingId = 2131296423;
                                RelativeLayout btnSelectAll = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131296423);
                                if (btnSelectAll != null) {
                                    missingId = 2131296425;
                                    CardView btnShare = (CardView) ViewBindings.findChildViewById(inflate, 2131296425);
                                    if (btnShare != null) {
                                        missingId = 2131296580;
                                        FrameLayout frBanner = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131296580);
                                        if (frBanner != null) {
                                            missingId = 2131296619;
                                            if (((ImageView) ViewBindings.findChildViewById(inflate, 2131296619)) != null) {
                                                missingId = 2131296635;
                                                View findChildViewById = ViewBindings.findChildViewById(inflate, 2131296635);
                                                if (findChildViewById != null) {
                                                    missingId = 2131296643;
                                                    ImageView selectAllIcon = (ImageView) ViewBindings.findChildViewById(inflate, 2131296643);
                                                    if (selectAllIcon != null) {
                                                        missingId = 2131296656;
                                                        RelativeLayout layoutNoItem = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131296656);
                                                        if (layoutNoItem != null) {
                                                            missingId = 2131296658;
                                                            LinearLayout layoutOperation = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131296658);
                                                            if (layoutOperation != null) {
                                                                missingId = 2131296665;
                                                                if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131296665)) != null) {
                                                                    // The inflated root must be a ConstraintLayout or
                                                                    // this cast throws; it is passed to MyLibraryBinding
                                                                    // in two argument positions.
                                                                    ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                                                                    missingId = 2131296744;
                                                                    FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131296744);
                                                                    if (adContainer != null) {
                                                                        missingId = 2131296817;
                                                                        RecyclerView rcvAllWork = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131296817);
                                                                        if (rcvAllWork != null) {
                                                                            missingId = 2131296819;
                                                                            RecyclerView rcvFavorite = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131296819);
                                                                            if (rcvFavorite != null) {
                                                                                missingId = 2131296975;
                                                                                TextView txtTitle = (TextView) ViewBindings.findChildViewById(inflate, 2131296975);
                                                                                if (txtTitle != null) {
                                                                                    return new MyLibraryBinding(rootLayout, btnAllWork, btnBack, btnDelete, btnDownload, btnFavorite, btnSelectAll, btnShare, frBanner, findChildViewById, selectAllIcon, layoutNoItem, layoutOperation, rootLayout, adContainer, rcvAllWork, rcvFavorite, txtTitle);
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
        MyLibraryBinding myLibraryBinding = (MyLibraryBinding) getBinding();
        // Both tab listeners get the binding and differ only by mode: 0 on btnAllWork and 1 on
        // btnFavorite.
        myLibraryBinding.btnAllWork.setOnClickListener(new SelectTabListener(this, myLibraryBinding, 0));
        myLibraryBinding.btnFavorite.setOnClickListener(new SelectTabListener(this, myLibraryBinding, 1));
        ((MyLibraryBinding) getBinding()).btnBack.setOnClickListener(new LibraryActionListener(this, 0));
        ((MyLibraryBinding) getBinding()).btnEdit.setOnClickListener(new LibraryActionListener(this, 1));
        ((MyLibraryBinding) getBinding()).btnSelectAll.setOnClickListener(new LibraryActionListener(this, 2));
        MyLibraryBinding myLibraryBinding2 = (MyLibraryBinding) getBinding();
        CardView btnDelete = myLibraryBinding2.btnDelete;
        Intrinsics.checkNotNullExpressionValue(btnDelete, "btnDelete");
        // The three operation-bar cards go through AppUtils.setClickAction with
        // LibraryUpdateHandler modes 4 to 6, after the modes 0 to 3 used for the adapters in
        // initViews.
        AppUtils.setClickAction(btnDelete, new LibraryUpdateHandler(this, 4));
        CardView btnDownload = myLibraryBinding2.btnDownload;
        Intrinsics.checkNotNullExpressionValue(btnDownload, "btnDownload");
        AppUtils.setClickAction(btnDownload, new LibraryUpdateHandler(this, 5));
        CardView btnShare = myLibraryBinding2.btnShare;
        Intrinsics.checkNotNullExpressionValue(btnShare, "btnShare");
        AppUtils.setClickAction(btnShare, new LibraryUpdateHandler(this, 6));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Set after super.onBackPressed, because onStop arrives later, once the finish has taken
        // effect; that onStop then consumes the flag and skips pausing the music.
        AppUtils.keepMusicPlaying = true;
    }

    @Override
    public final void onRestart() {
        View view;
        int visibility;
        super.onRestart();
        // Empties the previous list object before the field points at the fresh list from
        // loadFiles.
        this.items.clear();
        ArrayList<ImageItem> loaded = loadFiles();
        this.items = loaded;
        getAdapter().replaceItems(loaded);
        getAdapter().refresh();
        // clearSelection comes after replaceItems, so the flags it resets are those of the fresh
        // items. It also hides the select-all button and operation bar left over from before the
        // stop.
        clearSelection();
        // The empty-state layout is shown and the ad container removed only when the list is empty
        // and isEmptyHidden is false. Every other case hides the layout and shows the ads; e.g.
        // zero items with isEmptyHidden true still hide the empty-state layout.
        if (this.items.size() != 0 || this.isEmptyHidden) {
            RelativeLayout layoutNoItem = ((MyLibraryBinding) getBinding()).layoutNoItem;
            Intrinsics.checkNotNullExpressionValue(layoutNoItem, "layoutNoItem");
            ActivityUtils.hide(layoutNoItem);
            view = ((MyLibraryBinding) getBinding()).adContainer;
            visibility = View.VISIBLE;
        } else {
            RelativeLayout layoutNoItem = ((MyLibraryBinding) getBinding()).layoutNoItem;
            Intrinsics.checkNotNullExpressionValue(layoutNoItem, "layoutNoItem");
            ActivityUtils.show(layoutNoItem);
            view = ((MyLibraryBinding) getBinding()).adContainer;
            visibility = View.GONE;
        }
        view.setVisibility(visibility);
        // The shared player is restarted only when AppUtils.isMusicOn is set and a player exists.
        if (AppUtils.isMusicOn) {
            MediaPlayer mediaPlayer = AppUtils.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        }
    }

    /**
     * keepMusicPlaying is a one-shot flag. It is consumed and cleared here, so only the stop right after
     * a back press skips the pause, and every other stop pauses the music.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (AppUtils.keepMusicPlaying) {
            AppUtils.keepMusicPlaying = false;
            return;
        }
        // This pause pairs with onRestart, which starts the same AppUtils.mediaPlayer again when
        // AppUtils.isMusicOn is set.
        MediaPlayer mediaPlayer = AppUtils.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }
}
