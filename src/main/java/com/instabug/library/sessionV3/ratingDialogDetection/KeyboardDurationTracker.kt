package com.instabug.library.sessionV3.ratingDialogDetection

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * A [KeyboardDurationDetector] implementation using IME Insets.
 * uses [KeyboardInsetsListener] to monitor visibility
 * and accumulates duration while the keyboard is visible.
 */
internal class KeyboardDurationTracker(
    private val keyboardEventListenerProvider: KeyboardListenerProvider
) : KeyboardDurationDetector, KeyboardInsetsListener.KeyboardCallback {
    private var totalDuration: Long = 0L

    private var keyboardShownAt: Long? = null

    private var listenerRef: WeakReference<KeyboardInsetsListener>? = null

    private fun accumulateDuration(endTimeStampMicros: Long) {
        val shown = keyboardShownAt
        // A hide with no recorded show adds nothing, and a start of zero or less is ignored.
        // Example: shown at 1_000_000 and hidden at 3_500_000 adds 2_500_000 µs.
        if (shown != null && shown > 0) {
            totalDuration += endTimeStampMicros - shown
            // Cleared so that a second hide is not counted twice.
            keyboardShownAt = null
        }
    }

    @Synchronized
    override fun startListening(activity: Activity) {
        // reuse existing listener if still valid
        if (listenerRef?.get() != null) return

        val listener = keyboardEventListenerProvider.createListener(activity, this)
        // Only a weak reference is kept. Once the listener is collected, the next start creates a
        // new one.
        listenerRef = WeakReference(listener)
    }

    @Synchronized
    override fun onKeyboardVisibilityChanged(visible: Boolean, timestamp: Long) {
        if (visible) {
            // A second show before a hide overwrites the start, so only the latest visible span is
            // counted.
            keyboardShownAt = timestamp
        } else {
            accumulateDuration(timestamp)
        }
    }

    /**
     * Returns the accumulated keyboard duration in microseconds,
     * or null if no positive duration was accumulated.
     */
    @Synchronized
    override fun getDuration(): Long? {
        return totalDuration.takeIf { it > 0 }
    }

    /**
     * Stops detection and cleans up resources. It detaches listener
     * and resets internal state.
     */
    @Synchronized
    override fun stopListening() {
        listenerRef?.get()?.detachListener()
        listenerRef = null
        keyboardShownAt = null
        totalDuration = 0L
    }
}
