/*
 * Keeps track of the activity in front by receiving every activity lifecycle event of the
 * Application it is built with. Start and resume store the activity. Stop clears it only when the
 * stopping activity is still the stored one, so an older activity stopping after a newer one has
 * started keeps the newer one. getCurrentActivity returns null before any start and after the last
 * stop.
 */
package com.elviza.android.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Follows the app's activities so that ads which need an Activity (full-screen formats, networks
 * that take one) can have the one in front; ElviZaAds.getActivity reads it.
 */
class AppOpenManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Weak, so a stored activity can still be collected; the field is static, so every instance
     * shares one current activity.
     */
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);

    AppOpenManager(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    static Activity getCurrentActivity() {
        return currentActivity.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {
        if (currentActivity.get() == activity) {
            currentActivity = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
