package com.elviza.android.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives screen state broadcasts and passes them on to the tracking manager.
 */
class ScreenStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {

        // Throwable is caught so that a failure never escapes onReceive.
        try {
            ChocolateLogger.d("ScreenStateReceiver", "action: " + intent.getAction());

            // Every action triggers the same update; the action is only logged.
            TrackingManager.onScreenStateChanged(context);

        } catch (Throwable t) {
            ChocolateLogger.e("ScreenStateReceiver", "onReceive failed: ", t);
        }
    }
}
