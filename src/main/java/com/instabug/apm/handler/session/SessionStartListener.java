package com.instabug.apm.handler.session;

import session.model.Session2;

// Listener notified when a new session starts.
public interface SessionStartListener{
    /**
     * Gets the session just started and the one before it, as the session cache returns it.
     */
    void onNewSessionStarted(Session2 newSession, Session2 previousSession);
}
