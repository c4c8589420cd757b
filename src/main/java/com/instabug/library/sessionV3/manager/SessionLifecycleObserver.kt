/*
 * Tracks foreground and background transitions from activity and memory-trim callbacks and posts a
 * session event to SessionV3Manager on each transition, while passing activity lifecycle calls on
 * to the rating dialog detector. The inBackground flag is the only state it keeps: it starts true,
 * is cleared on a foreground transition, and is set again on a background transition.
 */
package com.instabug.library.sessionV3.manager

import android.app.Activity
import android.content.ComponentCallbacks2
import android.os.Bundle
import com.instabug.library.Instabug
import com.instabug.library.internal.video.VideoUtils
import com.instabug.library.model.v3Session.SessionEvent
import com.instabug.library.sessionV3.di.SessionV3Dependencies
import com.instabug.library.sessionV3.ratingDialogDetection.RatingDialogDetector
import com.instabug.library.tracking.ActivityCounter
import lifecycle.ActivityLifecycleListener
import lifecycle.ComponentCallbacksListener

object SessionLifecycleObserver : ActivityLifecycleListener, ComponentCallbacksListener {
    /**
     * Resolved through the getter on every access, so each callback reads the instance
     * ActivityCounter returns at that moment.
     */
    private val activityCounter: ActivityCounter
        get() = ActivityCounter.getInstance()

    private val ratingDialogDetector: RatingDialogDetector
        get() = SessionV3Dependencies.getRatingDialogDetector()

    /**
     * Starts true so that the first resumed activity is treated as entering the foreground and
     * posts an event.
     */
    private var inBackground = true

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ratingDialogDetector.onActivityCreated(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        ratingDialogDetector.onActivityDestroyed(activity::class.simpleName)
        if (activityCounter.count == 0) {
            checkBackgroundState()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Only the first resume after a background transition posts; further resumes while in
        // foreground skip it.
        if (inBackground) {
            onEnterForeground()
        }
        ratingDialogDetector.onActivityResumed(activity::class.simpleName)
    }

    override fun onActivityStopped(activity: Activity) {
        if (activityCounter.count == 0) {
            checkBackgroundState()
        }
    }

    override fun onTrimMemory(level: Int) {
        // Only the UI-hidden level triggers a background transition, and this path does not apply
        // the video-recording check used by checkBackgroundState.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            onEnterBackground()
        }
    }

    private fun checkBackgroundState() {
        Instabug.getApplicationContext()?.let {
            // A null application context, or recording not allowed, leaves the state unchanged.
            if (VideoUtils.isVideoRecordingAllowed(it)) {
                onEnterBackground()
            }
        }
    }

    /**
     * Called when the app goes to foreground
     */
    private fun onEnterForeground() {
        SessionV3Manager.post(SessionEvent.SessionEventStop())
        inBackground = false
    }

    /**
     * Called when the app goes to background
     */
    private fun onEnterBackground() {
        SessionV3Manager.post(SessionEvent.SessionEventStart())
        inBackground = true
    }
}
