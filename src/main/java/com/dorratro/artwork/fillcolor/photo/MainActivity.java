package com.dorratro.artwork.fillcolor.photo;

import insets.InsetsListener;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.activity.EdgeToEdge;


import androidx.core.view.ViewCompat;

import androidx.appcompat.app.AppCompatActivity;

import java.util.WeakHashMap;


public final class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EdgeToEdge.enable with its default styles (q_2: its default scrims; r_2: its oldest implementation):
        // The status bar gets 0 for both its light and dark scrim. The navigation bar gets the two
        // q_2 scrim values.
        // Dark mode is read from the decor view's resources, once for each bar, and passed to
        // whichever implementation is chosen.
        // Checks run from the highest API level down, so the first match wins. 30+, 29, 28 and 26
        // each get their own class, and anything older gets r_2.
        EdgeToEdge.enable(this);
        // The content view is set only after the window is configured edge to edge.
        setContentView(R.layout.activity_main2);

        View mainView = findViewById(R.id.main);
        InsetsListener insetsListener = new InsetsListener(21);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);
    }
}
