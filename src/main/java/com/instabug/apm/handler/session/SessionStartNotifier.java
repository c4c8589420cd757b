/*
 * Static link between listener registration and the session start task. Listeners register through
 * ServiceLocator's registry. notifyListeners, called by SessionControllerImpl's start task while
 * it holds APMPlugin.lock, calls each listener in turn, and an exception from one listener stops
 * the rest.
 */
package com.instabug.apm.handler.session;

import com.instabug.apm.di.ServiceLocator;
import session.model.Session2;

import java.util.Collection;

public abstract class SessionStartNotifier{
    public static void registerListener(SessionStartListener listener){
        ServiceLocator.getSessionListenerRegistry().addListener(listener);
    }

    static void notifyListeners(Session2 newSession, Session2 previousSession){
        for (SessionStartListener l:
                (Collection<SessionStartListener>) ServiceLocator.getSessionListenerRegistry().getListeners()) {
            l.onNewSessionStarted(newSession, previousSession);
        }
    }
}
