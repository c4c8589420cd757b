package com.instabug.apm.handler.session;

import java.util.Collection;

/**
 * Holds the listeners told when a new APM session starts (SessionStartNotifier reads them).
 */
public interface SessionListenerRegistry {
    Collection<SessionStartListener> getListeners();

    void addListener(SessionStartListener listener);
}
