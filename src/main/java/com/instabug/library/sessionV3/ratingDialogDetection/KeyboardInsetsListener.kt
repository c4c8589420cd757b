/*
 * Reports keyboard show and hide transitions for an activity's window. Construction attaches a
 * window-insets listener to the decor view. Each insets pass stamps the time in monotonic
 * microseconds and posts the visibility check to an ordered background queue. That check compares
 * IME visibility with the last known state and calls the callback only when it flips.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

import android.app.Activity
import android.view.View
import android.view.WindowInsets
import com.instabug.library.util.threading.PoolProvider
import java.lang.ref.WeakReference

internal class KeyboardInsetsListener(
    activity: Activity,
    private val callback: KeyboardCallback
) {
    interface KeyboardCallback {
        fun onKeyboardVisibilityChanged(visible: Boolean, timestamp: Long)
    }

    private val activityRef = WeakReference(activity)
    private var keyboardVisible = false

    private val insetsListener = View.OnApplyWindowInsetsListener { _, insets ->
        val timestampMicros = System.nanoTime() / 1000
        PoolProvider.postOrderedIOTask("KeyboardListener") {
            dispatchVisibilityChange(insets, timestampMicros)
        }
        insets
    }

    init {
        attachListener()
    }

    private fun dispatchVisibilityChange(insets: WindowInsets, timestamp: Long) {
        // WindowInsets.Type needs API 30, which matches the R check that callers apply before they
        // start listening.
        val isVisible = insets.isVisible(WindowInsets.Type.ime())

        if (isVisible == keyboardVisible) return

        keyboardVisible = !keyboardVisible
        notifyVisibilityChanged(keyboardVisible, timestamp)
    }

    private fun notifyVisibilityChanged(isVisible: Boolean, timestamp: Long) {
        callback.onKeyboardVisibilityChanged(isVisible, timestamp)
    }

    private fun attachListener() {
        val activity = activityRef.get() ?: return
        val view = activity.window?.decorView
        view?.setOnApplyWindowInsetsListener(insetsListener)
    }

    fun detachListener() {
        val activity = activityRef.get() ?: return
        val view = activity.window?.decorView
        view?.setOnApplyWindowInsetsListener(null)
    }
}
