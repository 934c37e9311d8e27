package com.dorratro.artwork.fillcolor.photo;

import insets.InsetsListener;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.activity.L_2;
import androidx.activity.M_2;
import androidx.activity.q_2;
import androidx.activity.r_2;
import androidx.activity.s_2;
import androidx.activity.t_2;
import androidx.activity.u;
import androidx.activity.v_2;

import com.google.android.gms.internal.measurement.j1_2;

import animation.F_2;
import animation.Q_2;

import g.g_2;

import java.util.WeakHashMap;

import v6.l_2;

public final class MainActivity extends g_2 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int defaultLightScrim = q_2.a;
        l_2 detectDarkMode = L_2.u;
        // The status bar gets 0 for both its light and dark scrim. The navigation bar gets the two
        // q_2 scrim values.
        M_2 statusBarStyle = new M_2(0, 0, detectDarkMode);
        int lightScrim = q_2.a;
        int darkScrim = q_2.b;
        M_2 navigationBarStyle = new M_2(lightScrim, darkScrim, detectDarkMode);
        View decorView = getWindow().getDecorView();
        w6.g_2.d("window.decorView", decorView);
        Resources resources = decorView.getResources();
        w6.g_2.d("view.resources", resources);
        // Dark mode is read from the decor view's resources, once for each bar, and passed to
        // whichever implementation is chosen.
        boolean statusBarDark = ((Boolean) detectDarkMode.h(resources)).booleanValue();
        Resources resources2 = decorView.getResources();
        w6.g_2.d("view.resources", resources2);
        boolean navigationBarDark = ((Boolean) detectDarkMode.h(resources2)).booleanValue();
        int sdkInt = Build.VERSION.SDK_INT;
        // Checks run from the highest API level down, so the first match wins. 30+, 29, 28 and 26
        // each get their own class, and anything older gets r_2.
        j1_2 edgeToEdgeImpl = sdkInt >= 30 ? new v_2() : sdkInt >= 29 ? new u() : sdkInt >= 28 ? new t_2() : sdkInt >= 26 ? new s_2() : new r_2();
        Window window = getWindow();
        w6.g_2.d("window", window);
        edgeToEdgeImpl.n(statusBarStyle, navigationBarStyle, window, decorView, statusBarDark, navigationBarDark);
        Window window2 = getWindow();
        w6.g_2.d("window", window2);
        edgeToEdgeImpl.a(window2);
        // The content view is set only after the window is configured edge to edge.
        setContentView(R.layout.activity_main2);

        View mainView = findViewById(R.id.main);
        InsetsListener insetsListener = new InsetsListener(21);
        WeakHashMap viewMap = Q_2.a;
        F_2.u(mainView, insetsListener);
    }
}
