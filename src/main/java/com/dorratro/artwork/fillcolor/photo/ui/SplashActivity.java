/*
 * Launch screen built on BindingActivity with a binding that only wraps an inflated root. Every
 * resume asks AdManager to show, passing a BindingFinishCallback in mode 1. That callback moves on
 * and sets exitRequested, after which resumes ask nothing more. Back presses are swallowed, so
 * only the callback ever leaves this screen.
 */
package com.dorratro.artwork.fillcolor.photo.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.dorratro.artwork.fillcolor.photo.R;

import ads.AdManager;
import app.coloring.ui.BindingActivity;
import app.library.BindingFinishCallback;

/**
 * Launcher screen. Once the ad layer has answered it hands on through BindingFinishCallback mode
 * 1 (language on a first run, intro later), which sets exitRequested before closing this task.
 */
public final class SplashActivity extends BindingActivity {
    /**
     * Starts false and is only read in onResume here.
     */
    public boolean exitRequested;

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent, so the root gets its layout parameters only when
        // BindingActivity attaches it.
        View root = LayoutInflater.from(this).inflate(R.layout.activity_splash, null, false);
        // ViewBinding's only method is getRoot, so a lambda returning the inflated root is a
        // complete binding.
        return () -> root;
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void initListeners() {
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Asked on every resume until the hand-on has happened, never after it.
        if (!exitRequested) {
            AdManager.getInstance().show(this, new BindingFinishCallback(this, 1));
        }
    }

    @Override
    public final void onBackPressed() {
        // The splash cannot be left half-way; the hand-on closes it.
    }
}
