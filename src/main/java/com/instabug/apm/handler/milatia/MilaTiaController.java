/*
 * Declares the calls a screen-trace controller receives across an activity's lifecycle, from
 * creation and fragment attachment through pre-draw, draw, render end, load end and interactive,
 * to pause and stop. It also declares calls that start, pause, resume, stop, cancel, reset and
 * clear traces. ScreenTraceTrackerImpl calls recordScreenLoad when a screen load begins and
 * saveScreenTrace when a screen is left or becomes visible.
 */
package com.instabug.apm.handler.milatia;

import android.app.Activity;

import com.instabug.apm.model.TimePoint;

public interface MilaTiaController {
    void onFragmentAttached(Activity activity, TimePoint timePoint);

    void onActivityPaused(Activity activity, TimePoint stopTime);

    void onActivityPreDraw(Activity activity, TimePoint resumeTime);

    void onActivityDrawn(Activity activity, TimePoint preDrawTime);

    void onActivityRenderEnd(Activity activity, TimePoint drawTime);

    void onActivityLoadEnd(Activity activity, TimePoint renderTime);

    void onActivityInteractive(Activity activity, TimePoint loadEndTime);

    void onActivityStopped(Activity activity, TimePoint stopTime);

    void resetTrace();

    void clearTraces();

    void cancelTrace();

    void startScreenTrace(String screenName);

    void stopTrace();

    void onViewControllerLoaded(Class viewControllerClass, TimePoint startTime);

    void onActivityCreated(Activity activity, TimePoint startTime);

    void onActivityResumed(Activity activity, TimePoint resumeTime);

    /**
     * In ScreenTraceTrackerImpl's calls, startTime is a System.currentTimeMillis() value and
     * startNanoTime is a System.nanoTime() value.
     */
    void recordScreenLoad(Activity activity, String screenName, long startTime, long startNanoTime);

    void onActivityLaunched(Activity process, long launchStartTime);

    /**
     * In ScreenTraceTrackerImpl's calls, time is a System.nanoTime() reading.
     */
    void saveScreenTrace(Activity nextActivity, long time, String screenName);

    void trackActivity(Activity activity, boolean hasFragments);

    void pauseTrace();

    void resumeTrace();
}
