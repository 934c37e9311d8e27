/*
 * Shows the app version. It applies the saved language, wires back, and puts versionName() into
 * the txt_version_format string. versionName() reads the installed package's info and never
 * returns null.
 */
package com.dorratro.artwork.fillcolor.photo.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorratro.artwork.fillcolor.photo.R;

import app.util.AppUtils;

/**
 * Shows the app's version name, with back.
 */
public final class VersionActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyLanguage(this);
        setContentView(R.layout.activity_version);
        findViewById(R.id.versionBack).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.versionName)).setText(getString(R.string.txt_version_format, versionName()));
    }

    /** The manifest's versionName; "" when the package cannot be read. */
    public final String versionName() {
        try {
            // Flags 0 ask for the basic package info only; the catch covers the checked exception
            // that getPackageInfo declares.
            String name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // versionName is null when the manifest sets none. The empty string keeps the format
            // from printing "null".
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
