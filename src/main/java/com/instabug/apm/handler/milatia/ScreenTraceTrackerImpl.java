/*
 * Turns a stream of screen names into begin and end calls on a MilaTiaController. Each traceScreen
 * call ends the trace of the screen being traced, if there is one, and begins a load trace for the
 * new name against whichever activity ActivityLifecycleTracker reports as current. onScreenVisible
 * saves the current screen's trace when that screen is shown. The two name fields are the only
 * state, and in traceScreen a missing activity or controller is logged verbosely instead of
 * throwing.
 */
package com.instabug.apm.handler.milatia;

import android.app.Activity;

import app.logging.LogFacade;
import com.instabug.library.tracking.ActivityLifecycleTracker;

public class ScreenTraceTrackerImpl implements ScreenTraceTracker {
    private final MilaTiaController traceController;
    /**
     * While both names are empty, the next traceScreen call is treated as the app's first screen,
     * so a first call that passes an empty name keeps the tracker in that state.
     */
    private String previousScreenName = "";
    private String currentScreenName = "";

    public ScreenTraceTrackerImpl(MilaTiaController traceController) {
        this.traceController = traceController;
    }

    private void logNullActivityError() {
        LogFacade.logVerbose("Can not trace the current screen because Activity is null");
    }

    @Override
    public void onScreenVisible(Activity activity) {
        // Nothing is saved until traceScreen has set a non-empty name, and a null controller skips
        // the call silently.
        if (currentScreenName != null && !currentScreenName.isEmpty() && traceController != null) {
            traceController.saveScreenTrace(activity, System.nanoTime(), currentScreenName);
        }
    }
    /**
     * Tracks the begin and end of screen transitions
     */
    @Override
    public void traceScreen(String screenName) {

        long startTime = 0;
        // startTimeMicro holds System.nanoTime() readings, while startTime holds
        // System.currentTimeMillis() values; both are passed on to the controller.
        long startTimeMicro;
        Activity activity;

        // Both names are empty only before any non-empty name has been traced, so there is no
        // earlier screen to close here.
        if (previousScreenName.equals("") && currentScreenName.equals("")) {
            // we're tracking the first screen rendered in the app
            startTime = System.currentTimeMillis();
            startTimeMicro = System.nanoTime();
            activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
            if (activity != null) {
                if (traceController != null) {
                    traceController.recordScreenLoad(activity, screenName, startTime, startTimeMicro);
                } else {
                    logNullActivityError();
                }
            } else {
                logNullActivityError();
            }
        } else {
            // we're tracking the transition from [A to B]
            activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
            // The outgoing screen's trace is closed under the old currentScreenName, which is
            // replaced only at the end of the method.
            startTimeMicro = System.nanoTime();
            if (activity != null && traceController != null) {
                traceController.saveScreenTrace(activity, startTimeMicro, currentScreenName);
            } else {
                LogFacade.logVerbose("Can not stop tracing the current screen because Activity is null");
            }
            previousScreenName = currentScreenName;
            // Fresh timestamps are taken after the old trace is closed, so the new load starts at
            // or after the nanoTime at which the previous trace was saved.
            startTime = System.currentTimeMillis();
            startTimeMicro = System.nanoTime();
            // The current activity is looked up again instead of being reused, so any change since
            // the first lookup is picked up.
            activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
            if (activity != null) {
                if (traceController != null) {
                    traceController.recordScreenLoad(activity, screenName, startTime, startTimeMicro);
                } else {
                    logNullActivityError();
                }
            } else {
                logNullActivityError();
            }
        }
        // This runs on every path, even when no load was recorded; for example, traceScreen("A")
        // followed by traceScreen("B") leaves previous "A" and current "B".
        currentScreenName = screenName;
    }
}
