/*
 * Stand-in for play-services-maps' CameraUpdate: part of a plain stand-in for the Play services maps
 * renderer, which cannot run here (its classes are backed by delegates that Play services loads at
 * run time). A camera change as described: a whole position, a target with or without a zoom, or
 * bounds to fit; GoogleMap.moveCamera/animateCamera apply it.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/** A camera change, made by CameraUpdateFactory. */
public final class CameraUpdate {
    final CameraPosition position;
    final LatLng target;
    final Float zoom;
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(CameraPosition position, LatLng target, Float zoom, LatLngBounds bounds, int padding) {
        this.position = position;
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }
}
