/*
 * Lets the user outline an area on a Google Map around a source location, either by drawing
 * freehand or by taking the visible region, and returns the CMA filter with that area as a WKT
 * polygon. onCreate reads the filter and the source point and adds the map fragment. onMapReady
 * centres the map on the source and, once the map has loaded, shows any polygon already stored in
 * the filter. While drawing mode is on, touches on the overlay feed the points list into a
 * polyline, and lifting the finger closes and simplifies it into a polygon. The points list is
 * shared state: the shape shown last is what saveFilter serialises.
 */
package com.melrerex.ui.cma.new_cma;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.maps.android.PolyUtil;
import com.melrerex.API.models.CmaFilter;
import com.melrerex.Utils.WktPolygon;
import com.melrerex.Utils.DimensionUtils;
import com.melrerex.Utils.WktParser;
import com.melrerex.androidapp.R;
import com.melrerex.helpers.Analytics;
import com.melrerex.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.melrerex.androidapp.databinding.ActivityCmaFilterMapBinding;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class CmaFilterMapActivity extends BaseActivity implements OnMapReadyCallback {

    private ActivityCmaFilterMapBinding binding = null;

    private GoogleMap map = null;

    /**
     * Vertices of the current shape. showPolygon replaces this list and buildWkt serialises it, so
     * it tracks the shape last shown.
     */
    private List<LatLng> points = new ArrayList<>();
    private Polyline polyline = null;
    private Polygon polygon = null;
    /**
     * Gates touch handling on the overlay. It is set by startDrawing and cleared at the end of a
     * stroke or by fit-view.
     */
    private boolean drawing = false;

    private CmaFilter filter;
    private LatLng sourceLatLng;

    private int boundsPadding;

    private final static String filterExtraKey = "CMA_FILTER";
    private final static String sourceLatLngExtraKey = "SOURCE_LATLNG";

    static final String mapFilterExtraKey = "CMA_MAP_FILTER";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCmaFilterMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        boundsPadding = (int) getResources().getDimension(R.dimen.map_bounds_padding);

        filter = getIntent().getParcelableExtra(filterExtraKey);
        sourceLatLng = getIntent().getParcelableExtra(sourceLatLngExtraKey);

        binding.toolbar.setTitle("Map Shape");
        binding.toolbar.setNavigationOnClickListener(this::closeScreen);
        binding.drawButton.setOnClickListener(this::onStartDrawClick);
        binding.fitViewButton.setOnClickListener(this::onFitViewClick);
        binding.doneButton.setOnClickListener(this::onDoneClick);

        setupTouchListener();

        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        mapFragment.getMapAsync(this);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.map_fragment, mapFragment)
                .commit();
    }

    /**
     * Replaces any drawn shape with the rectangle the camera currently shows. It then animates to
     * those bounds with padding so the whole rectangle stays on screen.
     */
    private void drawVisibleRegionPolygon() {
        if(map == null) {
            return;
        }

        setDrawing(false);
        if(polyline != null) {
            polyline.remove();
            polyline = null;
        }

        if(polygon != null) {
            polygon.remove();
        }

        VisibleRegion visibleRegion = map.getProjection().getVisibleRegion();


        // Four corners plus the first corner repeated, which closes the ring as WKT polygons
        // require.
        ArrayList<LatLng> polyPoints = new ArrayList<>(5);
        polyPoints.add(visibleRegion.farLeft);
        polyPoints.add(visibleRegion.farRight);
        polyPoints.add(visibleRegion.nearRight);
        polyPoints.add(visibleRegion.nearLeft);
        polyPoints.add(visibleRegion.farLeft);

        showPolygon(polyPoints);

        map.animateCamera(CameraUpdateFactory.newLatLngBounds(visibleRegion.latLngBounds, boundsPadding));
    }
    
    public static Intent newIntent(Context context, CmaFilter filter, LatLng sourceLatLng) {
        return new Intent(context, CmaFilterMapActivity.class)
                .putExtra(filterExtraKey, filter)
                .putExtra(sourceLatLngExtraKey, sourceLatLng);
    }

    @Override
    public void onResume() {
        super.onResume();

        Analytics.trackScreen(this, "cma-filter-map");

        // Reapplies the draw-button background for the current mode when the activity resumes.
        setDrawing(drawing);
    }

    /**
     * Writes each point as longitude then latitude, the WKT axis order, with six decimals;
     * Locale.US keeps the decimal separator a dot. For points (lat 40.5, lng -74.25) and (lat 41,
     * lng -73), the loop gives "POLYGON((-74.250000 40.500000,-73.000000 41.000000," and the
     * trailing comma is then replaced by "))". Returns null when there are no points.
     */
    private String buildWkt() {
        if (points.isEmpty()) {
            return null;
        }

        StringBuilder wkt = new StringBuilder("POLYGON((");

        for (LatLng point : points) {
            wkt.append(String.format(Locale.US, "%f %f,", point.longitude, point.latitude));
        }

        int commaIndex = wkt.length() - 1;

        wkt.replace(commaIndex, commaIndex + 1, "))");

        return wkt.toString();
    }

    /**
     * Relies on the polyline that startDrawing created, which exists while drawing mode is on.
     */
    private void stopDrawing() {
        setDrawing(false);
        polyline.remove();
        polyline = null;
    }

    /**
     * Starts a fresh stroke. It clears the points, adds an empty polyline for touches to extend,
     * and removes the previously shown polygon from the map.
     */
    private void startDrawing() {
        if(map == null) {
            return;
        }

        if(polyline != null) {
            polyline.remove();
            polyline = null;
        }

        points.clear();

        polyline = map.addPolyline(new PolylineOptions()
                .addAll(points)
                .color(ContextCompat.getColor(this, R.color.map_polygon_stroke))
                .width(DimensionUtils.dpToPx(2)));

        if(polygon != null) {
            polygon.remove();
        }

        setDrawing(true);
    }

    private boolean isDrawing() {
        return drawing;
    }

    private void closeScreen(View view) {
        finish();
    }

    private void onStartDrawClick(View view) {
        startDrawing();
    }

    private void onFitViewClick(View view) {
        drawVisibleRegionPolygon();
    }

    private void onDoneClick(View view) {
        saveFilter();
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        map = googleMap;
        googleMap.getUiSettings().setMapToolbarEnabled(false);

        // Opens at zoom 14 centred on the source point, which gets a marker.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(sourceLatLng, 14));
        googleMap.addMarker(new MarkerOptions()
                .position(sourceLatLng));

        // The camera is fitted to the saved polygon only after the map has loaded, because fitting
        // to bounds needs the map laid out.
        googleMap.setOnMapLoadedCallback(() -> loadFilterPolygon(googleMap));
    }

    /**
     * Parses the filter's WKT and takes its first geometry. Any parse or cast failure is logged,
     * and nothing is drawn.
     */
    private void loadFilterPolygon(GoogleMap googleMap) {
        WktPolygon polygon = null;

        if(StringUtils.isNotEmpty(filter.getValue())) {
            try {
                polygon = (WktPolygon) WktParser.parse(filter.getValue()).get(0);
            } catch (Exception e) {
                Timber.i(e);
            }
        }

        // Skipped if the user already started drawing or fitted the view before loading finished,
        // so their shape is not overwritten.
        if(polygon == null || polygon.getPoints().size() <= 0 || this.polygon != null || polyline != null) {
            return;
        }

        showPolygon(polygon.getPoints());

        // now zoom map to the polygon bounds
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (LatLng point : polygon.getPoints()) {
            bounds.include(point);
        }

        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), boundsPadding));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupTouchListener() {
        binding.drawingOverlay.setOnTouchListener(this::handleTouch);
    }

    /**
     * When there is no map or drawing is off, returning false lets the touch fall through to the
     * map so it can pan and zoom. While drawing, every event is consumed.
     */
    private boolean handleTouch(View v, MotionEvent event) {
        if(map == null) {
            return false;
        }

        if (!isDrawing()) {
            return false;
        }

        Point point = new Point(Math.round(event.getX()), Math.round(event.getY()));
        LatLng latLng = map.getProjection().fromScreenLocation(point);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch discards the points of any earlier stroke.
                points.clear();
                points.add(latLng);
                if(polyline != null) {
                    polyline.setPoints(points);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                points.add(latLng);
                if(polyline != null) {
                    polyline.setPoints(points);
                }
                break;

            case MotionEvent.ACTION_UP:
                // add point to join start and end
                points.add(points.get(0));

                // approximate number of meters per pixel at this zoom for a given latitude
                CameraPosition cameraPosition = map.getCameraPosition();
                // This is Web Mercator ground resolution: 156543.03392 m per pixel at zoom 0 on
                // the equator, scaled by the cosine of the latitude and halved for each zoom
                // level. At latitude 0 and zoom 14 it comes to about 9.55 m per pixel.
                double pixelZoomMeters = 156543.03392 * Math.cos(cameraPosition.target.latitude * Math.PI / 180) / Math.pow(2, cameraPosition.zoom);

                // simplify the polygon until it has at most 200 points
                double tolerance = 0;
                Timber.e("Polygon points: %d", points.size());
                // Each pass raises the tolerance by one pixel's worth of meters and simplifies
                // again, for example 9.55 m and then 19.1 m, until at most 200 points remain. The
                // positive check ends the loop when the step is not positive, since such a step
                // could never reduce the count.
                while (points.size() > 200) {
                    tolerance += pixelZoomMeters;
                    Timber.e("tolerance: %f", tolerance);
                    if (tolerance > 0) {
                        points = PolyUtil.simplify(points, tolerance);
                        Timber.e("Polygon points: %d", points.size());
                    } else {
                        break;
                    }
                }

                showPolygon(points);

                stopDrawing();

                return true;
        }

        return true;
    }

    /**
     * Adds a new filled polygon and makes its list the current points. It does not remove an
     * earlier polygon, so callers remove that first.
     */
    private void showPolygon(List<LatLng> polygonPoints) {
        points = polygonPoints;
        polygon = map.addPolygon(new PolygonOptions()
                .addAll(points)
                .fillColor(ContextCompat.getColor(this, R.color.map_polygon_fill))
                .strokeColor(ContextCompat.getColor(this, R.color.map_polygon_stroke))
                .strokeWidth(DimensionUtils.dpToPx(2)));
    }

    /**
     * With an empty points list the value is stored as null. The filter is returned under
     * mapFilterExtraKey with an OK result.
     */
    private void saveFilter() {
        filter.setValue(buildWkt());

        Timber.e("WKT: %s", filter.getValue());

        setResult(RESULT_OK, new Intent().putExtra(mapFilterExtraKey, filter));

        finish();
    }

    private void setDrawing(boolean drawing) {
        this.drawing = drawing;

        // The button background shows whether drawing mode is on.
        binding.drawButton.setBackgroundResource(drawing ? R.drawable.bg_cma_rounded_yellow : R.drawable.bg_cma_rounded_green);
    }
}
