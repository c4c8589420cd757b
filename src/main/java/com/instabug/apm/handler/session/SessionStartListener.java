package com.instabug.apm.handler.session;

import com.instabug.library.model.common.Session;

// Listener notified when a new session starts.
public interface SessionStartListener{
    /**
     * Gets the session just started and the one before it, as the session cache returns it.
     */
    void onNewSessionStarted(Session newSession, Session previousSession);
}
