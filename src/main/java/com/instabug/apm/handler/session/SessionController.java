/*
 * Declares the APM session lifecycle operations: starting, ending and reading the current session,
 * plus querying, filtering, updating, deleting and recording events on stored sessions.
 */
package com.instabug.apm.handler.session;

import apmmodel.ApmSession;
import session.model.Session2;

import java.util.List;

public interface SessionController {
    void startSession(Session2 session);

    Session2 getLastSessionState();

    List<ApmSession> getSessions();

    List<ApmSession> filterSessions(List<ApmSession> apmSessions);

    void deleteOldestSessions(int nsp);

    void deleteSessions(List<ApmSession> toBeRemoved);

    void endSession(int reason);

    void updateSessions(List<ApmSession> unSyncedSessions, int reportState);

    void recordSessionEvent(String sessionId, long timeMs, int type);

    ApmSession findSession(String sessionId);
}
