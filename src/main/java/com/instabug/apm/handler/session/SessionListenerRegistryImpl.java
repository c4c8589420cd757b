/*
 * Keeps session-start listeners in a set backed by ConcurrentHashMap, so a listener added twice is
 * stored once, null is rejected, and callers iterate a read-only live view without a
 * ConcurrentModificationException.
 */
package com.instabug.apm.handler.session;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

public class SessionListenerRegistryImpl implements SessionListenerRegistry{
    private final Set<SessionStartListener> listeners = Collections.newSetFromMap(new ConcurrentHashMap<>());

    @Override
    public Collection<SessionStartListener> getListeners(){
        return Collections.unmodifiableCollection(listeners);
    }

    @Override
    public void addListener(SessionStartListener listener){
        listeners.add(listener);
    }
}
