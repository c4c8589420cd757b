/*
 * Event bus for TrackingEvent values, shared as one lazily created instance; the synchronized
 * getInstance keeps concurrent first calls from creating two.
 */
package com.instabug.library.core;

import com.instabug.library.core.eventbus.EventBus;
import com.instabug.library.tracking.TrackingEvent;

public class TrackingEventBus extends EventBus<TrackingEvent> {
    private static TrackingEventBus instance;

    public static synchronized TrackingEventBus getInstance() {
        if (instance == null) {
            instance = new TrackingEventBus();
        }
        return instance;
    }
}
