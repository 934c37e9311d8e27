// Stand-in for the LVT ad SDK's app-open manager (com.lvt.ads.util.AppOpenManager): it follows the
// activities and the process lifecycle to show an app-open ad when the app comes back to the front.
// No ad is ever shown here; it only keeps track of the current activity.
package com.lvt.ads.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import adlog.AdLog;

public final class AppOpenManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    private static AppOpenManager instance;

    /** True once App has set the manager up. */
    public boolean isInitialized;
    /** True while an app-open ad is on screen; never here. */
    public boolean isShowingAd;
    /** The application whose activities are followed. */
    public Application application;
    /** The app-open ad unit id. */
    public String appOpenAdId;
    /** Activities that are kept out of app-open ads (App adds SplashActivity). */
    public final List<Class<?>> disabledActivities = new ArrayList<>();

    private Activity currentActivity;

    private AppOpenManager() {
    }

    public static synchronized AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    /** The app came to the front: an app-open ad would show here, unless the activity is excluded. */
    @Override
    public void onStart(LifecycleOwner owner) {
        if (!isInitialized || currentActivity == null) {
            return;
        }
        if (disabledActivities.contains(currentActivity.getClass())) {
            AdLog.debug("AppOpenManager: app-open ad disabled on " + currentActivity.getClass().getSimpleName());
            return;
        }
        AdLog.debug("AppOpenManager: no app-open ad (" + appOpenAdId + ") on " + currentActivity.getClass().getSimpleName());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
