/*
 * Builds the settings screen. It applies the saved language, inflates the layout, closes on back,
 * and starts LanguageActivity with "setting" as its value.
 */
package com.dorratro.artwork.fillcolor.photo.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorratro.artwork.fillcolor.photo.R;

import app.util.AppUtils;
import common.ActivityUtils;

/**
 * Settings: back, and Language, which opens the language screen in its "intent_key" mode (Back
 * and Change).
 */
public final class SettingActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so whatever it changes on this activity is in place before
        // the layout is inflated.
        AppUtils.applyLanguage(this);
        setContentView(R.layout.activity_setting);
        findViewById(R.id.settingBack).setOnClickListener(view -> finish());
        // Only the presence of the extra counts on the language screen.
        findViewById(R.id.settingLanguage).setOnClickListener(view -> ActivityUtils.startActivityWithValue(this, LanguageActivity.class, "setting"));
    }
}
