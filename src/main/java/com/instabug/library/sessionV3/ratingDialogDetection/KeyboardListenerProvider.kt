package com.instabug.library.sessionV3.ratingDialogDetection

import android.app.Activity

/**
 * Creates the keyboard listener that reports keyboard visibility of an activity.
 */
internal interface KeyboardListenerProvider {
    fun createListener(
        activity: Activity,
        keyboardCallback: KeyboardInsetsListener.KeyboardCallback
    ): KeyboardInsetsListener
}
