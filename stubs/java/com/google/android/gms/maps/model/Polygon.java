/*
 * Stand-in for play-services-maps' Polygon: part of a plain stand-in for the Play services maps
 * renderer, which cannot run here (the real polygon forwards to a delegate that Play services loads
 * at run time). It holds the options it was added with and its points; it is drawn nowhere.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** A polygon on a GoogleMap. */
public final class Polygon {
    private final PolygonOptions options;
    private final List<Polygon> map;
    private List<LatLng> points;

    /** A polygon of the given options among its map's polygons. */
    public Polygon(PolygonOptions options, List<Polygon> map) {
        this.options = options;
        this.map = map;
        points = new ArrayList<>(options.getPoints());
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public boolean isVisible() {
        return options.isVisible();
    }

    public void setVisible(boolean visible) {
        options.visible(visible);
    }

    /** Takes it off its map. */
    public void remove() {
        map.remove(this);
    }
}
