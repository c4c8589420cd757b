/*
 * Forwards Street View panorama change events to a handler that it holds only weakly, so
 * registering the listener does not keep the handler alive.
 */
package com.melrerex.ui.base;

import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

import java.lang.ref.WeakReference;

public class StreetViewChangeListener implements StreetViewPanorama.OnStreetViewPanoramaChangeListener {
    private final WeakReference<StreetViewChangeHandler> listenerRef;

    public interface StreetViewChangeHandler {
        void onStreetViewPanoramaChange(StreetViewPanoramaLocation location);
    }

    public StreetViewChangeListener(StreetViewChangeHandler listener) {
        // Callers must keep their own strong reference to the handler, or events may stop reaching
        // it.
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onStreetViewPanoramaChange(StreetViewPanoramaLocation streetViewPanoramaLocation) {
        StreetViewChangeHandler listener = this.listenerRef.get();
        // Once the handler has been collected, events are dropped silently instead of failing.
        if (listener != null) {
            listener.onStreetViewPanoramaChange(streetViewPanoramaLocation);
        }
    }
}
