/*
 * Keeps the latest session state under a lock and republishes each change as a V3 session start or
 * end event; getSession yields a session only while the state is active, and null otherwise or
 * before any setState.
 */
package com.instabug.library.sessionV3.manager

import com.instabug.library.model.v3Session.SessionState
import app.events.Event
import app.events.EventPublisher
import session.Session

internal object SessionStateManager : SessionStateProvider {

    @Volatile
    private var currentState: SessionState? = null

    override fun getSession(): Session? = synchronized(this) {
        (currentState as? SessionState.ActiveState)?.session
    }

    override fun setState(state: SessionState) = synchronized(this) {
        // Storing and publishing under one lock keeps published events in the order states were
        // set; setting the same state twice publishes twice.
        currentState = state
        dispatchState(state)
    }

    private fun dispatchState(state: SessionState) {
        when (state) {
            is SessionState.ActiveState -> onSessionActive()
            SessionState.InactiveState -> onSessionInactive()
        }
    }

    private fun onSessionActive() {
        EventPublisher.publish(Event.V3Session.V3SessionStartEvent)
    }

    private fun onSessionInactive() {
        EventPublisher.publish(Event.V3Session.V3SessionEndEvent)
    }
}
