/*
 * Shows a screen that lists the categories returned by TypefaceHelper, with a loading overlay and
 * a native ad. It also keeps the shared background music in step with leaving and returning to the
 * screen. createBinding inflates the layout, checks each required child view in turn and builds a
 * ColoringBinding. initViews fills the RecyclerView with a ColorPickerHost adapter and a click
 * listener, and initListeners wires the image view. onBackPressed, onStop and onRestart share the
 * static music state in AppUtils.
 */
package com.dorratro.artwork.fillcolor.photo.ui;

import adapter.ColorPickerHost;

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

import clicks.ClickHandler;

import databinding.ColoringBinding;

import app.font.TypefaceHelper;

import java.util.ArrayList;

import listeners.PositionListener;

import app.util.AppUtils;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ColoringActivity extends BindingActivity {
    public static final int DEFAULT_INDEX = 0;

    public ColoringActivity() {
        new ArrayList<>();
    }

    @Override
    public final void initViews() {
        // The loading overlay is shown again from onRestart each time the screen comes back.
        AdManager.getInstance().showLoading(this, getString(2131820588));
        AdManager.getInstance().loadNative(this, getString(2131820814), ((ColoringBinding) getBinding()).adContainer, 2131492907);
        // The category list is handed to the adapter as it is returned, with no copying or
        // filtering here.
        ArrayList categories = TypefaceHelper.getCategories(this);
        ColorPickerHost pickerAdapter = new ColorPickerHost(this, categories);
        ((ColoringBinding) getBinding()).recyclerView.setAdapter(pickerAdapter);
        // The click listener is set on the adapter after it is attached, so any click that reaches
        // the adapter goes to this PositionListener.
        pickerAdapter.onItemClick = new PositionListener(this, 2);
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent; the root only joins the window later, through whatever uses
        // the returned binding.
        View root = LayoutInflater.from(this).inflate(2131492892, null, false);
        // id always holds the view being looked up, so the exception at the end names the first
        // view that was missing.
        int id = 2131296320;
        // The RelativeLayout must exist, but it is not kept in the binding.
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
                        // The root layout must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        ConstraintLayout rootLayout = (ConstraintLayout) root;
                        id = 2131296744;
                        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(root, 2131296744);
                        if (adContainer != null) {
                            // From here on, id is set after a failed lookup rather than before it,
                            // so the error still names the missing view.
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, 2131296820);
                            if (recyclerView != null) {
                                // The title view must exist, but the ColoringBinding constructor
                                // does not receive it.
                                TextView txtTitle = (TextView) ViewBindings.findChildViewById(root, 2131296975);
                                if (txtTitle != null) {
                                    return new ColoringBinding(rootLayout, imageView, frBanner, view, adContainer, recyclerView);
                                }
                                id = 2131296975;
                            } else {
                                id = 2131296820;
                            }
                        }
                    }
                }
            }
        }
        // Converts the numeric id into its resource name for the exception message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initListeners() {
        ((ColoringBinding) getBinding()).imageView.setOnClickListener(new ClickHandler(this, 6));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Setting keepMusicPlaying lets the onStop that follows leaving this screen skip pausing the
        // music once.
        AppUtils.keepMusicPlaying = true;
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Each return shows the loading overlay again, as initViews does.
        AdManager.getInstance().showLoading(this, getString(2131820588));
        // Music restarts on return only when AppUtils.isMusicOn is true and a player exists.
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
        // Leaving the screen any way other than back pauses the shared player if one exists.
        if (!AppUtils.keepMusicPlaying) {
            MediaPlayer mediaPlayer = AppUtils.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
        } else {
            // keepMusicPlaying is a one-shot flag that is cleared here, so only the stop right after a
            // back press keeps the music running.
            AppUtils.keepMusicPlaying = false;
        }
    }
}
