/*
 * Stand-in for play-services-maps' Polyline: part of a plain stand-in for the Play services maps
 * renderer, which cannot run here (the real polyline forwards to a delegate that Play services loads
 * at run time). It holds the options it was added with and its points; it is drawn nowhere.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** A polyline on a GoogleMap. */
public final class Polyline {
    private final List<Polyline> map;
    private List<LatLng> points;

    /** A polyline of the given options among its map's polylines. */
    public Polyline(PolylineOptions options, List<Polyline> map) {
        this.map = map;
        points = new ArrayList<>(options.getPoints());
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    /** Takes it off its map. */
    public void remove() {
        map.remove(this);
    }
}
