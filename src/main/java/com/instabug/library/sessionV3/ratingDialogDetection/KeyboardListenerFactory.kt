/*
 * Builds a KeyboardInsetsListener for an activity; construction attaches it to the window at once,
 * so each call hooks the decor view.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

import android.app.Activity

/**
 * Factory to create [KeyboardInsetsListener] instances.
 */
internal class KeyboardListenerFactory : KeyboardListenerProvider {
    override fun createListener(
        activity: Activity,
        keyboardCallback: KeyboardInsetsListener.KeyboardCallback
    ): KeyboardInsetsListener = KeyboardInsetsListener(activity, keyboardCallback)
}
