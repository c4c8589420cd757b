/*
 * Runs a state machine over event type codes; it is satisfied only in TRIGGERED, and only then
 * exposes the stored event, which carries the sdkTrigger flag.
 */
package app.trigger

import events.EndEvent
import events.TraceEvent

class StateMachineTrigger : Trigger {

    private var state: Byte = INITIAL
    private var pendingEvent: TraceEvent? = null

    override fun isSatisfied(): Boolean = state == TRIGGERED

    override val event: TraceEvent?
        get() {
            val event = pendingEvent ?: return null
            return if (isSatisfied()) event else null
        }

    override fun onEvent(event: TraceEvent): Boolean =
        when (event.type()) {
            0 -> advance(event)
            4 -> begin()
            5 -> completeOrReset(event)
            else -> resetUnlessWaiting()
        }

    private fun TraceEvent.canCompleteWaiting(): Boolean = this is EndEvent && !isCancelled

    /**
     * Other types keep a pending start or progress but reset every other state, TRIGGERED
     * included.
     */
    private fun resetUnlessWaiting(): Boolean {
        if (state != PENDING_START && state != PENDING_PROGRESS) {
            reset()
        }
        return true
    }

    /**
     * Type 0 in INITIAL only drops to IDLE; from PENDING_START it moves to PENDING_PROGRESS; from
     * any other state it jumps straight to TRIGGERED, storing the flagged event in both cases.
     */
    private fun advance(event: TraceEvent): Boolean {
        state = when (state) {
            PENDING_START -> PENDING_PROGRESS
            INITIAL -> {
                reset()
                return true
            }
            else -> TRIGGERED
        }
        pendingEvent = event.withFlag(sdkTrigger = true)
        return false
    }

    private fun begin(): Boolean {
        state = PENDING_START
        pendingEvent = null
        return true
    }

    /**
     * Completion needs PENDING_PROGRESS plus a non-cancelled EndEvent; for example types 4, 0, 5
     * reach TRIGGERED with the type-0 event stored, while a cancelled end resets.
     */
    private fun completeOrReset(event: TraceEvent): Boolean =
        if (state == PENDING_PROGRESS && event.canCompleteWaiting()) {
            state = TRIGGERED
            false
        } else {
            reset()
            true
        }

    private fun reset(): Unit {
        state = IDLE
        pendingEvent = null
    }

    companion object {
        // Before any event has been seen
        private const val INITIAL: Byte = 0
        private const val IDLE: Byte = 1
        private const val PENDING_START: Byte = 2
        private const val PENDING_PROGRESS: Byte = 3
        private const val TRIGGERED: Byte = 4
    }
}
