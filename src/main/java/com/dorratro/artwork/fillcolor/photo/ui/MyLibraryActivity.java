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

/**
 * Shows images saved in the app's "Coloring Book" folder, with multi-select for delete, download
 * and share, and a favorites tab. items is replaced with a fresh scan on start and on every
 * restart.
 */
public final class MyLibraryActivity extends BindingActivity {
    public static final int $stable = 0;
    /** Read by the library's listeners only to make sure this class is initialised. */
    public static final int $r8$clinit = 0;
    public boolean isEditing;
    public boolean isEmptyHidden;

    /**
     * Both adapters are created on first get() from the same provider type, told apart by the
     * second argument; getAdapter casts this one to ArtworkAdapter.
     */
    public final Lazy photoAdapter = LazyKt.lazy(new LibraryStateProvider(this, 0));

    public final Lazy secondaryAdapter = LazyKt.lazy(new LibraryStateProvider(this, 1));

    public ArrayList<ImageItem> items = new ArrayList<>();

    // Mode 0 shares the selected images; any other mode saves them in the background.
    public static final void shareSelected(MyLibraryActivity myLibraryActivity, int i) {
        // This loop only checks that at least one item is selected. It returns after the first
        // hit, so the toast at the end runs only when nothing is selected.
        Iterator<ImageItem> it = myLibraryActivity.items.iterator();
        while (it.hasNext()) {
            if (it.next().checked) {
                ArrayList arrayList = new ArrayList();
                // Paths are collected in list order from every selected item.
                Iterator<ImageItem> it2 = myLibraryActivity.items.iterator();
                while (it2.hasNext()) {
                    ImageItem next = it2.next();
                    if (next.checked) {
                        arrayList.add(next.path);
                    }
                }
                ArrayList arrayList2 = new ArrayList();
                if (i == 0) {
                    Iterator it3 = arrayList.iterator();
                    while (it3.hasNext()) {
                        // The authority must match a FileProvider declared for this package.
                        // getUriForFile throws IllegalArgumentException for a file outside that
                        // provider's configured paths.
                        Uri uriForFile = FileProvider.getUriForFile(myLibraryActivity, myLibraryActivity.getPackageName() + ".fileprovider", new File((String) it3.next()));
                        arrayList2.add(uriForFile);
                    }
                    Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                    // A wildcard type lets jpg and png files go out in one send.
                    intent.setType("*/*");
                    intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList2);
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read the
                    // content URIs.
                    intent.addFlags(1);
                    myLibraryActivity.startActivity(Intent.createChooser(intent, "Share Images"));
                } else {
                    // The dialog is shown before the job starts and handed to it along with the
                    // path count and the paths.
                    ProgressDialog progressDialog = new ProgressDialog(myLibraryActivity, 0);
                    progressDialog.show();
                    ColoringHost handler = new ColoringHost(CoroutineExceptionHandler.Key, 1);
                    int size = arrayList.size();
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO()).plus(handler)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveImagesJob(size, myLibraryActivity, arrayList, progressDialog, null));
                }
                return;
            }
        }
        // Reached only when no item is selected.
        String string = myLibraryActivity.getString(2131820826);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string);
        ActivityUtils.showToast(myLibraryActivity, string);
    }

    public final ArtworkAdapter getAdapter() {
        return (ArtworkAdapter) this.photoAdapter.getValue();
    }

    /**
     * Scans only the top level of filesDir/Coloring Book and keeps regular files whose extension
     * equals "jpg" or "png". A missing folder, a non-directory or a null listing gives an empty
     * list.
     */
    public final ArrayList loadFiles() {
        ArrayList<ImageItem> arrayList = new ArrayList<>();
        File file = new File(getFilesDir(), "Coloring Book");
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                // listFiles gives no order: oldest first here, so the reversal below lists the newest first.
                java.util.Arrays.sort(files, java.util.Comparator.comparingLong(File::lastModified));
                for (File file2 : files) {
                    if (file2.isFile()) {
                        String name = file2.getName();
                        Intrinsics.checkNotNullExpressionValue("getName(...)", name);
                        if (!StringsKt.substringAfterLast(name, '.', "").equals("jpg")) {
                            String name2 = file2.getName();
                            Intrinsics.checkNotNullExpressionValue("getName(...)", name2);
                            if (!StringsKt.substringAfterLast(name2, '.', "").equals("png")) {
                                continue;
                            }
                        }
                        String path = file2.getPath();
                        Intrinsics.checkNotNullExpressionValue("getPath(...)", path);
                        arrayList.add(new ImageItem(path));
                    }
                }
            }
        }
        // The result is the listing order reversed, so [a, b, c] becomes [c, b, a]. A single item
        // is copied unchanged, and an empty scan returns the empty scan list itself.
        ArrayList arrayList2 = new ArrayList();
        arrayList2.clear();
        if (arrayList.size() > 0) {
            if (arrayList.size() <= 1) {
                List copyOf = CollectionsKt.toList(arrayList);
                arrayList2.addAll(copyOf);
            } else {
                List copyOfList = CollectionsKt.toMutableList((Collection) arrayList);
                Collections.reverse(copyOfList);
                arrayList2.addAll(copyOfList);
            }
        }
        return arrayList.size() > 0 ? arrayList2 : arrayList;
    }

    /**
     * Drops both the highlight and the selection on every item, then hides the select-all button
     * and the operation bar. It also resets the select-all icon, so the screen leaves edit
     * controls in a consistent state.
     */
    public final void clearSelection() {
        Iterator<ImageItem> it = this.items.iterator();
        while (it.hasNext()) {
            ImageItem next = it.next();
            next.selected = false;
            next.checked = false;
        }
        getAdapter().refresh();
        RelativeLayout relativeLayout = ((MyLibraryBinding) getBinding()).btnSelectAll;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "btnSelectAll");
        ActivityUtils.hide(relativeLayout);
        ((MyLibraryBinding) getBinding()).selectAllIcon.setImageDrawable(ContextCompat.getDrawable(this, 2131165464));
        LinearLayout linearLayout = ((MyLibraryBinding) getBinding()).layoutOperation;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "layoutOperation");
        ActivityUtils.hide(linearLayout);
    }

    /**
     * Ads are requested first. Then the images are loaded, because both the empty-state check and
     * the adapter depend on items.
     */
    @Override
    public final void initViews() {
        AdManager.getInstance().preload(this, getString(2131820589));
        AdManager.getInstance().showAd(this, getString(2131820818), ((MyLibraryBinding) getBinding()).adContainer, 2131492907);
        MyLibraryBinding myLibraryBinding = (MyLibraryBinding) getBinding();
        TextView textView = ((MyLibraryBinding) getBinding()).txtTitle;
        Intrinsics.checkNotNullExpressionValue(textView, "txtTitle");
        ActivityUtils.enableMarquee(textView);
        TextView textView2 = myLibraryBinding.btnAllWork;
        Intrinsics.checkNotNullExpressionValue(textView2, "btnAllWork");
        ActivityUtils.enableMarquee(textView2);
        TextView textView3 = myLibraryBinding.btnFavorite;
        Intrinsics.checkNotNullExpressionValue(textView3, "btnFavorite");
        ActivityUtils.enableMarquee(textView3);
        ArrayList arrayList = (ArrayList) loadFiles();
        this.items = arrayList;
        // With no images, the ad container is set to GONE (8) and the empty layout is shown.
        // Otherwise the container is VISIBLE (0) and the empty layout is hidden.
        if (arrayList.size() == 0) {
            ((MyLibraryBinding) getBinding()).adContainer.setVisibility(8);
            RelativeLayout relativeLayout2 = ((MyLibraryBinding) getBinding()).layoutNoItem;
            Intrinsics.checkNotNullExpressionValue(relativeLayout2, "layoutNoItem");
            ActivityUtils.show(relativeLayout2);
        } else {
            ((MyLibraryBinding) getBinding()).adContainer.setVisibility(0);
            RelativeLayout relativeLayout3 = ((MyLibraryBinding) getBinding()).layoutNoItem;
            Intrinsics.checkNotNullExpressionValue(relativeLayout3, "layoutNoItem");
            ActivityUtils.hide(relativeLayout3);
        }
        getAdapter().replaceItems(this.items);
        ((MyLibraryBinding) getBinding()).rcvAllWork.setAdapter(getAdapter());
        // The same handler type serves several callbacks, selected by its second argument.
        getAdapter().onItemLongClick = new LibraryUpdateHandler(this, 0);
        getAdapter().onAllSelected = new LibraryUpdateHandler(this, 1);
        getAdapter().onItemClick = new ImagePathHandler(this);
        // The shared static topic list is reloaded before the favorites adapter copies from it.
        AppUtils.topicList = AppUtils.loadTopicList(this);
        ((MyLibraryBinding) getBinding()).rcvFavorite.setAdapter((FavoriteAdapter) this.secondaryAdapter.getValue());
        FavoriteAdapter favoriteAdapter = (FavoriteAdapter) this.secondaryAdapter.getValue();
        ArrayList arrayList2 = AppUtils.topicList;
        Intrinsics.checkNotNullParameter(arrayList2, "list");
        // The adapter's list is cleared and then refilled, so repeated calls replace the entries
        // instead of appending duplicates.
        ArrayList arrayList3 = favoriteAdapter.favorites;
        arrayList3.clear();
        arrayList3.addAll(arrayList2);
        favoriteAdapter.refresh();
        ((FavoriteAdapter) this.secondaryAdapter.getValue()).onFavoriteClick = new LibraryUpdateHandler(this, 2);
        ((FavoriteAdapter) this.secondaryAdapter.getValue()).onItemSelected = new LibraryUpdateHandler(this, 3);
    }

    /**
     * Each required view is looked up in turn. i is set to the ID before each lookup, so the
     * exception names the first missing view. Some views are only checked for presence and are not
     * kept in the binding.
     */
    @Override
    public final ViewBinding createBinding() {
        View inflate = LayoutInflater.from(this).inflate(2131492899, null, false);
        int i = 2131296320;
        if (((RelativeLayout) ViewBindings.findChildViewById(inflate, 2131296320)) != null) {
            i = 2131296395;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296395);
            if (textView != null) {
                i = 2131296396;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131296396);
                if (imageView != null) {
                    i = 2131296403;
                    CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, 2131296403);
                    if (cardView != null) {
                        i = 2131296405;
                        CardView cardView2 = (CardView) ViewBindings.findChildViewById(inflate, 2131296405);
                        if (cardView2 != null) {
                            i = 2131296407;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131296407);
                            if (textView2 != null) {
                                i = 2131296423;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131296423);
                                if (relativeLayout != null) {
                                    i = 2131296425;
                                    CardView cardView3 = (CardView) ViewBindings.findChildViewById(inflate, 2131296425);
                                    if (cardView3 != null) {
                                        i = 2131296580;
                                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131296580);
                                        if (frameLayout != null) {
                                            i = 2131296619;
                                            if (((ImageView) ViewBindings.findChildViewById(inflate, 2131296619)) != null) {
                                                i = 2131296635;
                                                View findChildViewById = ViewBindings.findChildViewById(inflate, 2131296635);
                                                if (findChildViewById != null) {
                                                    i = 2131296643;
                                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131296643);
                                                    if (imageView2 != null) {
                                                        i = 2131296656;
                                                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131296656);
                                                        if (relativeLayout2 != null) {
                                                            i = 2131296658;
                                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131296658);
                                                            if (linearLayout != null) {
                                                                i = 2131296665;
                                                                if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131296665)) != null) {
                                                                    // The root is also a binding field, so it is passed
                                                                    // twice to the constructor.
                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                    i = 2131296744;
                                                                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131296744);
                                                                    if (frameLayout2 != null) {
                                                                        i = 2131296817;
                                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131296817);
                                                                        if (recyclerView != null) {
                                                                            i = 2131296819;
                                                                            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131296819);
                                                                            if (recyclerView2 != null) {
                                                                                i = 2131296975;
                                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131296975);
                                                                                if (textView3 != null) {
                                                                                    return new MyLibraryBinding(constraintLayout, textView, imageView, cardView, cardView2, textView2, relativeLayout, cardView3, frameLayout, findChildViewById, imageView2, relativeLayout2, linearLayout, constraintLayout, frameLayout2, recyclerView, recyclerView2, textView3);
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Delete, download and share go through AppUtils.setClickAction, while tabs, back, edit and
     * select-all use plain click listeners.
     */
    @Override
    public final void initListeners() {
        MyLibraryBinding myLibraryBinding = (MyLibraryBinding) getBinding();
        myLibraryBinding.btnAllWork.setOnClickListener(new SelectTabListener(this, myLibraryBinding, 0));
        myLibraryBinding.btnFavorite.setOnClickListener(new SelectTabListener(this, myLibraryBinding, 1));
        ((MyLibraryBinding) getBinding()).btnBack.setOnClickListener(new LibraryActionListener(this, 0));
        ((MyLibraryBinding) getBinding()).btnEdit.setOnClickListener(new LibraryActionListener(this, 1));
        ((MyLibraryBinding) getBinding()).btnSelectAll.setOnClickListener(new LibraryActionListener(this, 2));
        MyLibraryBinding myLibraryBinding2 = (MyLibraryBinding) getBinding();
        CardView cardView = myLibraryBinding2.btnDelete;
        Intrinsics.checkNotNullExpressionValue(cardView, "btnDelete");
        AppUtils.setClickAction(cardView, new LibraryUpdateHandler(this, 4));
        CardView cardView2 = myLibraryBinding2.btnDownload;
        Intrinsics.checkNotNullExpressionValue(cardView2, "btnDownload");
        AppUtils.setClickAction(cardView2, new LibraryUpdateHandler(this, 5));
        CardView cardView3 = myLibraryBinding2.btnShare;
        Intrinsics.checkNotNullExpressionValue(cardView3, "btnShare");
        AppUtils.setClickAction(cardView3, new LibraryUpdateHandler(this, 6));
    }

    /**
     * The flag set here makes the following onStop skip pausing the shared MediaPlayer, so leaving
     * by back keeps the music playing.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        AppUtils.keepMusicPlaying = true;
    }

    /**
     * Files are rescanned from disk on every restart, because images may have been added or
     * removed while this screen was stopped.
     */
    @Override
    public final void onRestart() {
        View view;
        int i;
        super.onRestart();
        this.items.clear();
        ArrayList<ImageItem> arrayList = (ArrayList) loadFiles();
        this.items = arrayList;
        getAdapter().replaceItems(arrayList);
        getAdapter().refresh();
        // Any selection from before the stop is dropped and the edit controls are hidden.
        clearSelection();
        // When isEmptyHidden is set, the empty layout stays hidden and ads stay visible even with
        // no images.
        if (this.items.size() != 0 || this.isEmptyHidden) {
            RelativeLayout relativeLayout = ((MyLibraryBinding) getBinding()).layoutNoItem;
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "layoutNoItem");
            ActivityUtils.hide(relativeLayout);
            view = ((MyLibraryBinding) getBinding()).adContainer;
            i = 0;
        } else {
            RelativeLayout relativeLayout2 = ((MyLibraryBinding) getBinding()).layoutNoItem;
            Intrinsics.checkNotNullExpressionValue(relativeLayout2, "layoutNoItem");
            ActivityUtils.show(relativeLayout2);
            view = ((MyLibraryBinding) getBinding()).adContainer;
            i = 8;
        }
        view.setVisibility(i);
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
        MediaPlayer mediaPlayer = AppUtils.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }
}
