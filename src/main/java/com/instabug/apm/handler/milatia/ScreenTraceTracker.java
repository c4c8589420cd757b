/*
 * Entry points for naming the current screen and reporting that it became visible.
 */
package com.instabug.apm.handler.milatia;

import android.app.Activity;

public interface ScreenTraceTracker {
    void traceScreen(String screenName);
    void onScreenVisible(Activity activity);
}
