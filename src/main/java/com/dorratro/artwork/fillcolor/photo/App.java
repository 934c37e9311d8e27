/*
 * Sets up the process when it starts: onCreate() calls initialize(), which runs the base
 * Application start-up, turns the debug flag on, starts AdManager and wires the AppOpenManager
 * singleton to this application's activity callbacks and process lifecycle with the open-ad id
 * from resources. onCreate() then adds SplashActivity to that manager's disabled activities.
 */
package com.dorratro.artwork.fillcolor.photo;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.dorratro.artwork.fillcolor.photo.ui.SplashActivity;
import com.lvt.ads.util.AppOpenManager;

import ads.AdManager;
import core.DebugConfig;

import kotlin.jvm.internal.Intrinsics;

public final class App extends Application {
    /**
     * Holds the base onCreate() call, so onCreate() reaches the superclass only through this
     * method.
     */
    public final void initialize() {
        super.onCreate();
        DebugConfig.isDebug = true;
        Log.i("Application", " run debug: " + DebugConfig.isDebug);
        AdManager.getInstance().init(this);
        final String openAdId = getString(R.string.open_ad_id);
        Intrinsics.checkNotNullExpressionValue(openAdId, "getString(...)");
        final AppOpenManager appOpenManager = AppOpenManager.getInstance();
        appOpenManager.isInitialized = true;
        appOpenManager.isShowingAd = false;
        appOpenManager.application = this;
        registerActivityLifecycleCallbacks(appOpenManager);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenManager);
        appOpenManager.appOpenAdId = openAdId;
    }

    @Override
    public final void onCreate() {
        initialize();
        final AppOpenManager appOpenManager = AppOpenManager.getInstance();
        Log.d("AppOpenManager", "disableAppResumeWithActivity: ".concat(SplashActivity.class.getName()));
        appOpenManager.disabledActivities.add(SplashActivity.class);
    }
}
