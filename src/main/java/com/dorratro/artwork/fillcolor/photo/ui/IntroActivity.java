/*
 * Shows a three-page tutorial in a ViewPager2 with a dot indicator, plus a native ad in
 * adContainer. createBinding checks for the required views. initViews builds the page list and
 * hands it to both the pager's FeatureAdapter and the MultiClickListener on the Next text. It also
 * links the indicator to the pager and registers a page-change callback. Back closes this activity
 * and everything below it in the task.
 */
package com.dorratro.artwork.fillcolor.photo.ui;

import androidx.viewbinding.ViewBinding;

import app.coloring.adapter.FeatureAdapter;
import app.coloring.adapter.MultiClickListener;

import ads.AdManager;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.coloring.ui.BindingActivity;

import androidx.viewbinding.ViewBindings;
import com.dorratro.artwork.fillcolor.photo.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import databinding.IntroBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import model.TutorialItem;

import pager.PageChangeCallback;

public final class IntroActivity extends BindingActivity {
	public static final int DEFAULT_VALUE = 0;
	public boolean navigated = false;

	@Override
	public final void initViews() {
		AdManager.getInstance().showNative(this, getString(R.string.native_intro), ((IntroBinding) getBinding()).adContainer, R.layout.ads);

		String title1 = getString(R.string.txt_title_tutorial_1);
		String content1 = getString(R.string.txt_content_tutorial_1);
		TutorialItem feature1 = new TutorialItem(R.drawable.ic_tutorial_1, title1, content1);

		String title2 = getString(R.string.txt_title_tutorial_2);
		String content2 = getString(R.string.txt_content_tutorial_2);
		TutorialItem feature2 = new TutorialItem(R.drawable.ic_tutorial_2, title2, content2);

		String title3 = getString(R.string.txt_title_tutorial_3);
		String content3 = getString(R.string.txt_content_tutorial_3);
		TutorialItem feature3 = new TutorialItem(R.drawable.ic_tutorial_3, title3, content3);

		// The list order is the page order. The same list instance goes to the adapter and to the
		// Next listener, so both work from identical pages.
		List<TutorialItem> featureList = CollectionsKt.listOf(new TutorialItem[]{feature1, feature2, feature3});
		FeatureAdapter adapter = new FeatureAdapter(this, featureList);
		((IntroBinding) getBinding()).vpgTutorial.setAdapter(adapter);

		((IntroBinding) getBinding()).indicator.setViewPager2(((IntroBinding) getBinding()).vpgTutorial);

		// The listener gets this activity, the value 5 and the page list. It is attached only to
		// txtNext.
		MultiClickListener listener = new MultiClickListener(this, 5, featureList);
		((IntroBinding) getBinding()).txtNext.setOnClickListener(listener);

		// Registers the page change callback on the pager's callback list
		PageChangeCallback callback = new PageChangeCallback(this, 2);
		((IntroBinding) getBinding()).vpgTutorial.registerOnPageChangeCallback(callback);
	}

	@Override
	public final ViewBinding createBinding() {
		// missingId is updated before each lookup, so the exception names the first view that
		// could not be found. The root is the inflated view itself, cast to ConstraintLayout.
		View view = LayoutInflater.from(this).inflate(2131492896, null, false);
		int missingId = 2131296540;
		DotsIndicator indicator = (DotsIndicator) ViewBindings.findChildViewById(view, 2131296540);
		if (indicator != null) {
			ConstraintLayout rootLayout = (ConstraintLayout) view;
			missingId = 2131296744;
			FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131296744);
			if (adContainer != null) {
				missingId = 2131296969;
				TextView txtNext = (TextView) ViewBindings.findChildViewById(view, 2131296969);
				if (txtNext != null) {
					missingId = 2131296995;
					ViewPager2 vpgTutorial = (ViewPager2) ViewBindings.findChildViewById(view, 2131296995);
					if (vpgTutorial != null) {
						return new IntroBinding(rootLayout, indicator, adContainer, txtNext, vpgTutorial);
					}
				}
			}
		}
		// The numeric id is converted to its resource name so the error message is readable.
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	/**
	 * All listeners for this screen are attached in initViews, so this hook has nothing to do.
	 */
	@Override
	public final void initListeners() {
	}

	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		// finishAffinity closes this activity and the activities below it in the same task, so
		// back leaves the app's task rather than returning to a previous screen.
		finishAffinity();
	}
}
