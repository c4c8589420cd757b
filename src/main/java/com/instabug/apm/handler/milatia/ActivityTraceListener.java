/*
 * Callbacks for an activity starting and for its screen visibility changing.
 */
package com.instabug.apm.handler.milatia;

import android.app.Activity;

public interface ActivityTraceListener{
    void onActivityStarted(Activity activity);

    void onActivityVisibilityChanged(Activity activity, boolean screenVisible);
}
