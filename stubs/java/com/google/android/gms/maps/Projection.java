/*
 * Stand-in for play-services-maps' Projection: part of a plain stand-in for the Play services maps
 * renderer, which cannot run here. Maps LatLng <-> screen Point with the Web Mercator projection
 * (256 dp tiles) over the map view's size, for the camera at the time it was taken; the camera
 * target sits at the centre of the padded area; bearing and tilt are not drawn.
 */
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/** Converts between screen and map coordinates. */
public final class Projection {
    private final double worldSize;
    private final double centerX;
    private final double centerY;
    private final double targetX;
    private final double targetY;
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    Projection(LatLng target, float zoom, float density, int width, int height, int[] padding) {
        worldSize = worldSize(zoom, density);
        left = padding[0];
        top = padding[1];
        // Padding beyond the view's size (as before the view is laid out, at 0 x 0) leaves an empty area, never an
        // inverted one: the visible region's bounds stay valid, as the real map's are.
        right = Math.max(left, width - padding[2]);
        bottom = Math.max(top, height - padding[3]);
        centerX = (left + right) / 2.0;
        centerY = (top + bottom) / 2.0;
        targetX = x(target.longitude) * worldSize;
        targetY = y(target.latitude) * worldSize;
    }

    public Point toScreenLocation(LatLng location) {
        double dx = x(location.longitude) * worldSize - targetX;
        // The shorter way round the world.
        if (dx > worldSize / 2) {
            dx -= worldSize;
        } else if (dx < -worldSize / 2) {
            dx += worldSize;
        }
        return new Point((int) Math.round(centerX + dx), (int) Math.round(centerY + y(location.latitude) * worldSize - targetY));
    }

    public LatLng fromScreenLocation(Point point) {
        double px = (targetX + point.x - centerX) / worldSize;
        double py = Math.max(0, Math.min(1, (targetY + point.y - centerY) / worldSize));
        double longitude = px * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * py))));
        return new LatLng(latitude, longitude);
    }

    /** The padded area's corners. */
    public VisibleRegion getVisibleRegion() {
        LatLng nearLeft = fromScreenLocation(new Point(left, bottom));
        LatLng nearRight = fromScreenLocation(new Point(right, bottom));
        LatLng farLeft = fromScreenLocation(new Point(left, top));
        LatLng farRight = fromScreenLocation(new Point(right, top));
        LatLngBounds bounds = new LatLngBounds(new LatLng(nearLeft.latitude, farLeft.longitude),
                new LatLng(farRight.latitude, nearRight.longitude));
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }

    /** The world's width in pixels at a zoom. */
    static double worldSize(float zoom, float density) {
        return 256 * density * Math.pow(2, zoom);
    }

    /** A longitude as a share of the world's width, from its west edge. */
    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    /** A latitude as a share of the world's height, from its north edge. */
    static double y(double latitude) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
