/*
 * Stand-in for play-services-maps' Marker: part of a plain stand-in for the Play services maps
 * renderer, which cannot run here (the real marker forwards to a delegate that Play services loads
 * at run time). It holds the options it was added with, which its setters change; it is drawn
 * nowhere. Of its map's markers one at a time shows its info window.
 */
package com.google.android.gms.maps.model;

import java.util.List;

/** A marker on a GoogleMap. */
public final class Marker {
    private final MarkerOptions options;
    private final List<Marker> map;
    private Object tag;
    private boolean infoWindowShown;

    /** A marker of the given options among its map's markers. */
    public Marker(MarkerOptions options, List<Marker> map) {
        this.options = options;
        this.map = map;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setPosition(LatLng position) {
        options.position(position);
    }

    /** The point of the icon, as fractions of its width and height, that stands on the position. */
    public float getAnchorU() {
        return options.getAnchorU();
    }

    public float getAnchorV() {
        return options.getAnchorV();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public float getZIndex() {
        return options.getZIndex();
    }

    public void setIcon(BitmapDescriptor icon) {
        options.icon(icon);
    }

    public float getAlpha() {
        return options.getAlpha();
    }

    public void setAlpha(float alpha) {
        options.alpha(alpha);
    }

    public float getRotation() {
        return options.getRotation();
    }

    public void setRotation(float rotation) {
        options.rotation(rotation);
    }

    public boolean isVisible() {
        return options.isVisible();
    }

    /** A hidden marker shows no info window. */
    public void setVisible(boolean visible) {
        options.visible(visible);
        if (!visible) {
            infoWindowShown = false;
        }
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    /** Hides the info window of any other marker of the map. */
    public void showInfoWindow() {
        if (!isVisible() || !map.contains(this)) {
            return;
        }
        for (Marker marker : map) {
            marker.infoWindowShown = false;
        }
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    /** Takes it off its map. */
    public void remove() {
        infoWindowShown = false;
        map.remove(this);
    }
}
