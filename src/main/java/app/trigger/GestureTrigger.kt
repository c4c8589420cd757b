/*
 * Follows a gesture through idle, started and ended states driven by event type codes; it is
 * satisfied only when ended, never supplies an event, and always returns true from onEvent.
 */
package app.trigger

import events.TraceEvent

class GestureTrigger : Trigger {
    private var state: Byte = IDLE

    override fun isSatisfied(): Boolean = state == ENDED

    override val event: TraceEvent?
        get() = null

    override fun onEvent(event: TraceEvent): Boolean {
        // 6 starts, 7 ends unless idle, 0 to 3 cancel, and any other type cancels unless a gesture
        // is started.
        when (event.type()) {
            6 -> startGesture()
            7 -> markEnded()
            0, 1, 2, 3 -> cancelGesture()
            else -> handleOther()
        }

        return true
    }

    private fun handleOther() {
        if (state != STARTED) cancelGesture()
    }

    private fun markEnded() {
        if (state != IDLE) state = ENDED
    }

    private fun startGesture() {
        state = STARTED
    }

    private fun cancelGesture() {
        state = IDLE
    }

    companion object {
        private const val IDLE: Byte = 0
        private const val STARTED: Byte = 1
        private const val ENDED: Byte = 2
    }
}
