package com.instabug.library.sessionV3.ratingDialogDetection

import android.app.Activity

/**
 * Measures how long the keyboard stays visible on an activity, in microseconds.
 */
internal interface KeyboardDurationDetector {
    fun startListening(activity: Activity)

    fun getDuration(): Long?

    fun stopListening()
}
