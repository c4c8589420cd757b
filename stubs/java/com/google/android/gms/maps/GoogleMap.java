/*
 * Stand-in for play-services-maps' GoogleMap: part of a plain stand-in for the Play services maps
 * renderer, which cannot run here (the real GoogleMap forwards every call to a delegate that Play
 * services loads at run time). It draws nothing: it keeps the camera, map type, padding, settings,
 * listeners and the markers, polygons and polylines added, applies CameraUpdates at once (moveCamera
 * and animateCamera alike) and reports camera changes to the listeners on the main looper, as the
 * renderer does after a frame. MapView feeds it taps and drags. Only the members the project calls.
 */
package com.google.android.gms.maps;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/** A map shown by a MapView or SupportMapFragment. */
public class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;
    /** No move to report, only that the camera is idle (after the map has loaded). */
    private static final int NO_MOVE = 0;

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final int[] padding = new int[4];
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private boolean trafficEnabled;
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraIdleListener onCameraIdleListener;
    private OnCameraMoveListener onCameraMoveListener;
    private OnCameraMoveStartedListener onCameraMoveStartedListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    /** The reason of the camera change not yet reported, NO_MOVE, or -1 when none is pending. */
    private int pendingReason = -1;

    GoogleMap(View view) {
        this.view = view;
    }

    public final CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public final void moveCamera(CameraUpdate update) {
        moveCamera(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    /** Moves at once; the listeners hear of it as of a move without animation. */
    public final void animateCamera(CameraUpdate update) {
        moveCamera(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    public final Projection getProjection() {
        return new Projection(cameraPosition.target, cameraPosition.zoom, density(), view.getWidth(), view.getHeight(), padding);
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public final Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options, polygons);
        polygons.add(polygon);
        return polygon;
    }

    public final Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    /** Removes every marker, polygon and polyline. */
    public final void clear() {
        markers.clear();
        polygons.clear();
        polylines.clear();
    }

    public final int getMapType() {
        return mapType;
    }

    public final void setMapType(int type) {
        mapType = type;
        view.invalidate();
    }

    /** The stand-in draws no map, so every style is taken. */
    public boolean setMapStyle(MapStyleOptions style) {
        return true;
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** As the real map, it needs a location permission. */
    public final void setMyLocationEnabled(boolean enabled) {
        if (enabled
                && view.getContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && view.getContext().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        myLocationEnabled = enabled;
    }

    public final boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public final void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public final void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public final void setOnCameraMoveListener(OnCameraMoveListener listener) {
        onCameraMoveListener = listener;
    }

    public final void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        onCameraMoveStartedListener = listener;
    }

    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    /** The stand-in has nothing to load: the callback comes on the next turn of the main looper. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) {
            handler.post(callback::onMapLoaded);
        }
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /** The map is shown: the camera is reported idle, as after the first frame. */
    void onShown() {
        report(NO_MOVE);
    }

    /**
     * A tap at a point of the view: on a shown info window (a box about 64 dp high above its
     * marker's icon), on a marker (the topmost whose icon covers it), else on the map.
     */
    void onTap(float x, float y) {
        Projection projection = getProjection();
        float density = density();
        Marker hit = null;
        for (Marker marker : markers) {
            Point point = projection.toScreenLocation(marker.getPosition());
            if (marker.isInfoWindowShown() && Math.abs(x - point.x) <= 100 * density
                    && y < point.y - 48 * density && y >= point.y - 112 * density) {
                if (onInfoWindowClickListener != null) {
                    onInfoWindowClickListener.onInfoWindowClick(marker);
                }
                return;
            }
            if (!marker.isVisible() || (hit != null && marker.getZIndex() < hit.getZIndex())) {
                continue;
            }
            // An icon about 48 dp square, its anchor (by default the middle of its bottom edge) on its point.
            float left = point.x - marker.getAnchorU() * 48 * density;
            float top = point.y - marker.getAnchorV() * 48 * density;
            if (x >= left && x <= left + 48 * density && y >= top && y <= top + 52 * density) {
                hit = marker;
            }
        }
        if (hit != null) {
            if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(hit)) {
                // The default: show its info window and centre it.
                if (hit.getTitle() != null || infoWindowAdapter != null) {
                    hit.showInfoWindow();
                }
                moveCamera(CameraUpdateFactory.newLatLng(hit.getPosition()), OnCameraMoveStartedListener.REASON_API_ANIMATION);
            }
            return;
        }
        for (Marker marker : markers) {
            marker.hideInfoWindow();
        }
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(projection.fromScreenLocation(new Point(Math.round(x), Math.round(y))));
        }
    }

    /** A drag by the user, in pixels: the map follows the finger. */
    void onDrag(float dx, float dy) {
        Projection projection = getProjection();
        Point center = projection.toScreenLocation(cameraPosition.target);
        LatLng target = projection.fromScreenLocation(new Point(Math.round(center.x - dx), Math.round(center.y - dy)));
        setCamera(new CameraPosition(target, cameraPosition.zoom, cameraPosition.tilt, cameraPosition.bearing),
                OnCameraMoveStartedListener.REASON_GESTURE);
    }

    private void moveCamera(CameraUpdate update, int reason) {
        CameraPosition camera = cameraPosition;
        CameraPosition next;
        if (update.position != null) {
            next = update.position;
        } else if (update.bounds != null) {
            next = fit(update.bounds, update.padding);
        } else {
            next = new CameraPosition(update.target, update.zoom != null ? update.zoom : camera.zoom, camera.tilt, camera.bearing);
        }
        setCamera(next, reason);
    }

    private void setCamera(CameraPosition next, int reason) {
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom));
        cameraPosition = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
        report(reason);
    }

    /** The bounds' centre, at the highest zoom that shows them within the padded view less padding. */
    private CameraPosition fit(LatLngBounds bounds, int boundsPadding) {
        float zoom = cameraPosition.zoom;
        double width = view.getWidth() - padding[0] - padding[2] - 2 * boundsPadding;
        double height = view.getHeight() - padding[1] - padding[3] - 2 * boundsPadding;
        if (width > 0 && height > 0) {
            double dx = Projection.x(bounds.northeast.longitude) - Projection.x(bounds.southwest.longitude);
            if (dx < 0) {
                dx += 1;
            }
            double dy = Projection.y(bounds.southwest.latitude) - Projection.y(bounds.northeast.latitude);
            double scale = Math.min(width / Math.max(dx, 1e-9), height / Math.max(dy, 1e-9)) / Projection.worldSize(0, density());
            zoom = (float) (Math.log(scale) / Math.log(2));
        }
        return new CameraPosition(bounds.getCenter(), zoom, 0, 0);
    }

    /** Reports a camera change on the main looper; changes before it is reported are reported once. */
    private void report(int reason) {
        if (pendingReason == -1) {
            handler.post(this::reportPending);
        }
        if (pendingReason <= NO_MOVE) {
            pendingReason = reason;
        }
    }

    private void reportPending() {
        int reason = pendingReason;
        pendingReason = -1;
        if (reason != NO_MOVE) {
            if (onCameraMoveStartedListener != null) {
                onCameraMoveStartedListener.onCameraMoveStarted(reason);
            }
            if (onCameraMoveListener != null) {
                onCameraMoveListener.onCameraMove();
            }
        }
        if (onCameraIdleListener != null) {
            onCameraIdleListener.onCameraIdle();
        }
    }

    private float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    public interface InfoWindowAdapter {
        View getInfoContents(Marker marker);

        View getInfoWindow(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
