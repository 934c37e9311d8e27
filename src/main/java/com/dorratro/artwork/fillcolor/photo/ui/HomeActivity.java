/*
 * Runs the home screen. createBinding inflates the layout and checks that every required view
 * exists. initViews shows the ads, bumps a saved back counter, styles the title and sets up the
 * shared background music. initListeners attaches actions to five buttons, and onBackPressed
 * either shows a rating dialog or ends the process. The back_count value in the "count_back"
 * preferences is written by initViews and read by onBackPressed. The player and the isMusicOn and
 * isFirstLoad flags live in AppUtils, outside this activity. Every getBinding() cast assumes the
 * binding is the HomeBinding that createBinding builds.
 */
package com.dorratro.artwork.fillcolor.photo.ui;

import androidx.viewbinding.ViewBinding;

import app.library.HomeClickListener;
import app.library.HaltFunction;

import ads.AdManager;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.coloring.ui.BindingActivity;

import androidx.viewbinding.ViewBindings;
import com.dorratro.artwork.fillcolor.photo.R;
import com.dorratro.artwork.fillcolor.photo.custom.customtext.StrokeTextView;

import databinding.HomeBinding;
import databinding.VoteDialogBinding;

import dialog.ConfirmDialog;

import common.ActivityUtils;

import listener.DialogClickAction;

import app.util.AppUtils;

public final class HomeActivity extends BindingActivity {
	/**
	 * Serves two roles: the mode argument to getSharedPreferences, where 0 is the private mode,
	 * and the default back_count when nothing is stored yet.
	 */
	public static final int DEFAULT_VALUE = 0;

	@Override
	public final void initViews() {
		// The banner is requested again in onRestart, so it is shown both on first setup and on
		// every return to this screen.
		AdManager.getInstance().showBanner(this, getString(R.string.banner_home));
		AdManager.getInstance().preloadNative(this, getString(R.string.native_all));

		// The back counter is increased only once per process
		if (!AppUtils.isRatedFiveStar(this) && !AppUtils.isFirstLoad) {
			AppUtils.isFirstLoad = true;
			SharedPreferences sharedPreferences = getSharedPreferences("count_back", DEFAULT_VALUE);
			// The counter stops changing once the user has rated five stars. Example: a stored 3
			// becomes 4, so a later back press sees an even count and shows the dialog.
			int backCount = sharedPreferences.getInt("back_count", DEFAULT_VALUE) + 1;
			SharedPreferences sharedPreferences2 = getSharedPreferences("count_back", DEFAULT_VALUE);
			SharedPreferences.Editor editor = sharedPreferences2.edit();
			editor.putInt("back_count", backCount);
			editor.apply();
		}

		StrokeTextView txtTitle = ((HomeBinding) getBinding()).txtTitle;
		ActivityUtils.applyTitleStyle(txtTitle);
		txtTitle.applyStrokeStyle(1f, Color.WHITE, Paint.Join.ROUND, 5.0f);

		// A null extra leaves the music button icon as the layout sets it. "true" forces playback,
		// and any other value shuts the music off.
		String value = getIntent().getStringExtra("intent_key");
		// The old player is released before the field is replaced, so AppUtils.mediaPlayer never
		// points at more than one live player.
		if (AppUtils.mediaPlayer != null) {
			AppUtils.mediaPlayer.release();
		}
		// MediaPlayer.create returns null when the player cannot be prepared, which is why every
		// later use is null-checked.
		AppUtils.mediaPlayer = MediaPlayer.create(this, R.raw.music_bg_home);

		// Looping is set only on this path, so a player started by the "true" extra alone plays
		// once without looping.
		if (AppUtils.isMusicOn) {
			if (AppUtils.mediaPlayer != null) {
				AppUtils.mediaPlayer.setLooping(true);
			}
			if (AppUtils.mediaPlayer != null) {
				AppUtils.mediaPlayer.start();
			}
		}

		if (value != null) {
			if (value.equals("true")) {
				if (AppUtils.mediaPlayer != null) {
					AppUtils.mediaPlayer.start();
				}
				((HomeBinding) getBinding()).btnMusic.setImageResource(R.drawable.ic_btn_sound_on);
			} else {
				// After stop and release the field is set to null, so any later null-checked call
				// skips this player instead of touching a released one.
				if (AppUtils.mediaPlayer != null) {
					AppUtils.mediaPlayer.stop();
					AppUtils.mediaPlayer.release();
				}
				AppUtils.mediaPlayer = null;
				((HomeBinding) getBinding()).btnMusic.setImageResource(R.drawable.ic_btn_sound_off);
			}
		}
	}

	@Override
	public final ViewBinding createBinding() {
		// Each id is stored in missingId before its lookup, so a failure reports the first view
		// that is absent. Some views are only checked for presence and are not passed to
		// HomeBinding.
		View view = LayoutInflater.from(this).inflate(2131492895, null, false);
		int missingId = 2131296320;
		if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131296320) != null) {
			missingId = 2131296401;
			RelativeLayout btnColoring = (RelativeLayout) ViewBindings.findChildViewById(view, 2131296401);
			if (btnColoring != null) {
				missingId = 2131296412;
				RelativeLayout btnLibrary = (RelativeLayout) ViewBindings.findChildViewById(view, 2131296412);
				if (btnLibrary != null) {
					missingId = 2131296413;
					ImageView btnMusic = (ImageView) ViewBindings.findChildViewById(view, 2131296413);
					if (btnMusic != null) {
						missingId = 2131296424;
						ImageView btnSetting = (ImageView) ViewBindings.findChildViewById(view, 2131296424);
						if (btnSetting != null) {
							missingId = 2131296427;
							CardView btnVersion = (CardView) ViewBindings.findChildViewById(view, 2131296427);
							if (btnVersion != null) {
								missingId = 2131296580;
								FrameLayout frBanner = (FrameLayout) ViewBindings.findChildViewById(view, 2131296580);
								if (frBanner != null) {
									missingId = 2131296617;
									if ((ImageView) ViewBindings.findChildViewById(view, 2131296617) != null) {
										missingId = 2131296618;
										if ((ImageView) ViewBindings.findChildViewById(view, 2131296618) != null) {
											missingId = 2131296635;
											View backgroundView = ViewBindings.findChildViewById(view, 2131296635);
											if (backgroundView != null) {
												missingId = 2131296663;
												if ((ImageView) ViewBindings.findChildViewById(view, 2131296663) != null) {
													ConstraintLayout rootLayout = (ConstraintLayout) view;
													missingId = 2131296975;
													StrokeTextView txtTitle = (StrokeTextView) ViewBindings.findChildViewById(view, 2131296975);
													if (txtTitle != null) {
														return new HomeBinding(rootLayout, btnColoring, btnLibrary, btnMusic,
																btnSetting, btnVersion, frBanner, backgroundView, txtTitle);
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
		// getResourceName turns the numeric id into its resource name for the exception message.
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void initListeners() {
		RelativeLayout btnColoring = ((HomeBinding) getBinding()).btnColoring;
		// Each button gets its own HomeClickListener on this activity with a distinct index, 0 to
		// 4. The index is what tells the five listeners apart.
		AppUtils.setClickAction(btnColoring, new HomeClickListener(this, 0));

		RelativeLayout btnLibrary = ((HomeBinding) getBinding()).btnLibrary;
		AppUtils.setClickAction(btnLibrary, new HomeClickListener(this, 1));

		ImageView btnSetting = ((HomeBinding) getBinding()).btnSetting;
		AppUtils.setClickAction(btnSetting, new HomeClickListener(this, 2));

		CardView btnVersion = ((HomeBinding) getBinding()).btnVersion;
		AppUtils.setClickAction(btnVersion, new HomeClickListener(this, 3));

		ImageView btnMusic = ((HomeBinding) getBinding()).btnMusic;
		AppUtils.setClickAction(btnMusic, new HomeClickListener(this, 4));
	}

	@Override
	public final void onBackPressed() {
		// The counter is not changed here. Within one process every back press therefore behaves
		// the same: a count of 2 shows the dialog each time, and a count of 3 exits each time.
		if (!AppUtils.isRatedFiveStar(this)) {
			SharedPreferences sharedPreferences = getSharedPreferences("count_back", DEFAULT_VALUE);
			int backCount = sharedPreferences.getInt("back_count", DEFAULT_VALUE);
			if (backCount % 2 == 0) {
				ConfirmDialog dialog = new ConfirmDialog(this);
				AppUtils.applyLanguage(this);
				dialog.show();
				AppCompatButton btnYes = ((VoteDialogBinding) dialog.getBinding()).btnVote;
				AppUtils.setClickAction(btnYes, new DialogClickAction(dialog, 2, this));
				AppCompatTextView btnCancel = ((VoteDialogBinding) dialog.getBinding()).btnCancal;
				AppUtils.setClickAction(btnCancel, HaltFunction.INSTANCE);
				// Returning here keeps the app running while the dialog is open.
				return;
			}
		}
		// System.exit ends the whole process, so static AppUtils state such as isFirstLoad and the
		// player starts fresh on the next launch.
		System.exit(0);
	}

	@Override
	public final void onRestart() {
		super.onRestart();
		AdManager.getInstance().showBanner(this, getString(R.string.banner_home));
	}
}
