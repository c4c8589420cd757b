/*
 * Stand-in for play-services-maps' StreetViewPanorama: part of a plain stand-in for the Play services
 * maps renderer, which cannot run here. It has no imagery to show: a position asked for is taken as
 * the panorama's location (with no links to others), reported to the change listener on the main
 * looper as the renderer does once it has resolved it; the camera is kept.
 */
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLink;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewSource;

/** A Street View panorama. */
public class StreetViewPanorama {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private StreetViewPanoramaLocation location;
    private StreetViewPanoramaCamera camera = new StreetViewPanoramaCamera(0, 0, 0);
    private OnStreetViewPanoramaChangeListener onChangeListener;

    StreetViewPanorama() {
    }

    public void setPosition(LatLng position, StreetViewSource source) {
        location = new StreetViewPanoramaLocation(new StreetViewPanoramaLink[0], position,
                position.latitude + "," + position.longitude);
        StreetViewPanoramaLocation resolved = location;
        handler.post(() -> {
            if (onChangeListener != null && resolved == location) {
                onChangeListener.onStreetViewPanoramaChange(resolved);
            }
        });
    }

    public final void setOnStreetViewPanoramaChangeListener(OnStreetViewPanoramaChangeListener listener) {
        onChangeListener = listener;
    }

    /** Turns at once. */
    public void animateTo(StreetViewPanoramaCamera camera, long duration) {
        this.camera = camera;
    }

    public interface OnStreetViewPanoramaChangeListener {
        void onStreetViewPanoramaChange(StreetViewPanoramaLocation location);
    }
}
