/*
 * Lets the user choose the app language from a fixed list of seven shown in a RecyclerView.
 * initViews sets which buttons are visible from the intent_key extra and the first-access state,
 * then builds the list with the current language first. It passes the list to a LanguageAdapter
 * together with a LanguageHost on this activity. The lifecycle methods pause and resume the shared
 * AppUtils music player and keep the navigation bar hidden. onStop reads a keepMusicPlaying flag
 * that onBackPressed may set just before finishing.
 */
package com.dorratro.artwork.fillcolor.photo.ui;

import androidx.viewbinding.ViewBinding;

import app.library.LanguageClickListener;

import adapter.LanguageAdapter;

import ads.AdManager;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.coloring.ui.BindingActivity;

import language.LanguageHost;

import androidx.viewbinding.ViewBindings;
import com.dorratro.artwork.fillcolor.photo.R;

import databinding.ColoringHost;

import common.ActivityUtils;

import java.util.ArrayList;

import model.LanguageModel;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageActivity extends BindingActivity {
	/**
	 * Cleared and refilled on every initViews call, so repeated setup does not add duplicates. The
	 * adapter holds this same list.
	 */
	public final ArrayList<LanguageModel> languageList = new ArrayList<>();
	/**
	 * Stays empty unless the screen was opened with intent_key, in which case it holds the saved
	 * language code.
	 */
	public String selectedLanguage = "";

	@Override
	public final ViewBinding createBinding() {
		View view = LayoutInflater.from(this).inflate(2131492897, null, false);
		int missingId = 2131296320;
		if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131296320) != null) {
			missingId = 2131296396;
			ImageView btnBack = (ImageView) ViewBindings.findChildViewById(view, 2131296396);
			if (btnBack != null) {
				missingId = 2131296398;
				ImageView btnChangeSetting = (ImageView) ViewBindings.findChildViewById(view, 2131296398);
				if (btnChangeSetting != null) {
					missingId = 2131296404;
					ImageView btnDoneFirst = (ImageView) ViewBindings.findChildViewById(view, 2131296404);
					if (btnDoneFirst != null) {
						ConstraintLayout rootLayout = (ConstraintLayout) view;
						missingId = 2131296744;
						FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131296744);
						if (adContainer != null) {
							missingId = 2131296837;
							RecyclerView rvLanguage = (RecyclerView) ViewBindings.findChildViewById(view, 2131296837);
							if (rvLanguage != null) {
								missingId = 2131296975;
								TextView txtTitle = (TextView) ViewBindings.findChildViewById(view, 2131296975);
								if (txtTitle != null) {
									return new ColoringHost(rootLayout, btnBack, btnChangeSetting, btnDoneFirst,
											adContainer, rvLanguage, txtTitle);
								}
							}
						}
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void initViews() {

		AdManager.getInstance().showNative(this, getString(R.string.native_language), ((ColoringHost) getBinding()).adContainer, R.layout.ads);

		TextView txtTitle = ((ColoringHost) getBinding()).txtTitle;
		ActivityUtils.applyTitleStyle(txtTitle);

		// Only this step decides whether btnBack is visible. The done and change buttons are
		// decided again below by first-access state.
		if (getIntent().getStringExtra("intent_key") != null) {
			selectedLanguage = AppUtils.getLanguage(this);
			((ColoringHost) getBinding()).btnDoneFirst.setVisibility(View.GONE);
			((ColoringHost) getBinding()).btnChangeSetting.setVisibility(View.VISIBLE);
			((ColoringHost) getBinding()).btnBack.setVisibility(View.VISIBLE);
		} else {
			((ColoringHost) getBinding()).btnDoneFirst.setVisibility(View.VISIBLE);
			((ColoringHost) getBinding()).btnChangeSetting.setVisibility(View.GONE);
			((ColoringHost) getBinding()).btnBack.setVisibility(View.GONE);
		}

		// Clearing first keeps exactly seven entries even if initViews runs again.
		languageList.clear();

		String language = AppUtils.getLanguage(this);

		languageList.add(new LanguageModel("hi", "Hindi"));
		languageList.add(new LanguageModel("es", "Spanish"));
		languageList.add(new LanguageModel("fr", "French"));
		languageList.add(new LanguageModel("en", "English"));
		languageList.add(new LanguageModel("pt", "Portuguese"));
		languageList.add(new LanguageModel("in", "Indonesian"));
		languageList.add(new LanguageModel("de", "German"));

		// Moves the current language to the top of the list
		for (int i = 0; i < languageList.size(); i++) {
			// Intrinsics.areEqual also copes with a null saved language. Example: a saved "fr" at
			// index 2 is removed and reinserted at 0, giving fr, hi, es, en, pt, in, de. An
			// unknown code leaves the order unchanged with nothing selected.
			if (Intrinsics.areEqual(languageList.get(i).code, language)) {
				LanguageModel model = languageList.get(i);
				languageList.remove(i);
				languageList.add(0, model);

				// On first access the current language moves to the top but is not marked as
				// selected.
				if (!AppUtils.isFirstLanguageAccess(this)) {
					languageList.get(0).selected = true;
				}

				break;
			}
		}

		// This overrides the visibility set from intent_key. Example: opened without the extra but
		// not on first access, done is hidden, change is shown and back stays hidden.
		if (!AppUtils.isFirstLanguageAccess(this)) {
			((ColoringHost) getBinding()).btnDoneFirst.setVisibility(View.GONE);
			((ColoringHost) getBinding()).btnChangeSetting.setVisibility(View.VISIBLE);
		} else if (AppUtils.isFirstLanguageAccess(this)) {
			((ColoringHost) getBinding()).btnDoneFirst.setVisibility(View.VISIBLE);
			((ColoringHost) getBinding()).btnChangeSetting.setVisibility(View.GONE);
		}

		// The list is vertical and not reversed, so the moved current language is shown at the
		// top.
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		LanguageAdapter adapter = new LanguageAdapter(languageList, new LanguageHost(this), this);
		((ColoringHost) getBinding()).rvLanguage.setLayoutManager(linearLayoutManager);
		((ColoringHost) getBinding()).rvLanguage.setAdapter(adapter);
	}

	@Override
	public final void initListeners() {
		ImageView btnBack = ((ColoringHost) getBinding()).btnBack;
		// Each button gets a LanguageClickListener on this activity with its own index, 0 to 2.
		AppUtils.setClickAction(btnBack, new LanguageClickListener(this, 0));

		ImageView btnDone = ((ColoringHost) getBinding()).btnDoneFirst;
		AppUtils.setClickAction(btnDone, new LanguageClickListener(this, 1));

		ImageView btnChangeSetting = ((ColoringHost) getBinding()).btnChangeSetting;
		AppUtils.setClickAction(btnChangeSetting, new LanguageClickListener(this, 2));
	}

	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		// Outside first access only this screen closes. On first access finishAffinity closes the
		// whole task.
		if (!AppUtils.isFirstLanguageAccess(this)) {
			finish();
		} else {
			// Setting keepMusicPlaying makes the following onStop skip the pause once.
			AppUtils.keepMusicPlaying = true;
			finishAffinity();
		}
	}

	@Override
	public final void onRestart() {
		super.onRestart();
		// Playback resumes only when isMusicOn is set and a player exists.
		if (AppUtils.isMusicOn && AppUtils.mediaPlayer != null) {
			AppUtils.mediaPlayer.start();
		}
	}

	@Override
	public final void onStop() {
		super.onStop();
		// The music pauses on every stop unless keepMusicPlaying was set. The flag is cleared, so it only
		// affects one stop.
		if (!AppUtils.keepMusicPlaying) {
			if(AppUtils.mediaPlayer != null) {
				// Pausing rather than releasing keeps the shared player alive, so onRestart can
				// start it again.
				AppUtils.mediaPlayer.pause();
			}
		}
		else {
			AppUtils.keepMusicPlaying = false;
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		// These flags are set again on every resume, so the navigation bar stays hidden after
		// returning to this screen.
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
		);
	}
}
