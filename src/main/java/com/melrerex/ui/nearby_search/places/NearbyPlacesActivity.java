package com.melrerex.ui.nearby_search.places;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.tabs.TabLayout;
import com.melrerex.API.models.FoursquareVenue;
import com.melrerex.API.models.PropertyDetail;
import com.melrerex.Utils.AppUtils;
import com.melrerex.androidapp.R;
import com.melrerex.data.DataRepository;
import com.melrerex.helpers.MapHelper;
import com.melrerex.ui.base.BaseActivity2;
import com.melrerex.ui.streetview.StreetViewActivity;
import com.melrerex.Utils.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;

public class NearbyPlacesActivity extends BaseActivity2
        implements OnMapReadyCallback, GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener,
        GoogleMap.OnInfoWindowClickListener {
    private static final String STATE_CAMERA_POSITION_KEY = "STATE_CAMERA_POSITION";
    private static final String LAT_LNG_KEY = "LAT_LNG";
    private static final String TYPE_KEY = "TYPE";
    private static final String TITLE_KEY = "TITLE";
    private static final String PROPERTY_DETAILS_KEY = "PROPERTY_DETAILS";
    @BindView(com.melrerex.androidapp.R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.map_fragment)
    FrameLayout mapView;
    /**
     * The camera position on place type load action
     */
    private LatLng initialLatLng;
    /**
     * The type of place to load
     */
    private String placeType;
    /**
     * The display title of the place type
     */
    private String title;
    /**
     * Optional property detail for this request only display places near a property
     */
    private PropertyDetail propertyDetail;
    /**
     * SupportMapFragment
     */
    private SupportMapFragment mapFragment;
    /**
     * GoogleMap object to reference
     */
    private GoogleMap googleMap;
    /**
     * Last known camera position of the map
     */
    private CameraPosition cameraPosition;
    /**
     * Reference to the currently loaded list of venues
     */
    private List<FoursquareVenue> venues;
    /**
     * Map of Map markers to FoursquareVenue objects
     */
    private HashMap<Marker, FoursquareVenue> venueMarkers;
    /**
     * The ListView adapter to display discovered places in the area
     */
    private FoursquareVenuesAdapter adapter;
    /**
     * Set in onStart when the map already exists, so the camera-idle event after the map is shown
     * again does not reload venues.
     */
    private boolean skipLoad = false;
    /**
     * Set by a marker tap; the next camera idle, caused by the map moving to that marker, returns
     * early and clears it.
     */
    private boolean markerClicked = false;

    /**
     * Helper method to create the launch Intent for this Activity
     *
     * @param context  context for the Intent
     * @param initLatLng  The camera position on place type load action
     * @param placeType The type of place to load
     * @param title     The display title of the place type
     */
    public static Intent createIntent(Context context, LatLng initLatLng, String placeType, String title,
                                      PropertyDetail propertyDetail) {
        Intent intent = new Intent(context, NearbyPlacesActivity.class);
        intent.putExtra(LAT_LNG_KEY, initLatLng);
        intent.putExtra(TYPE_KEY, placeType);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(PROPERTY_DETAILS_KEY, propertyDetail);

        return intent;
    }

    /**
     * Method called on successful venues load event
     *
     * @param venues list of FoursquareVenue objects found
     */
    private void onVenuesLoaded(List<FoursquareVenue> venues) throws Throwable {
        // Markers are drawn here only if the map is ready; otherwise onMapReady draws them from
        // this list.
        this.venues = venues;

        if (googleMap != null) {
            refreshMarkers();
        }

        // A new adapter is built on every load, so list positions always index the current venues
        // list.
        setupListView();

        // Dismissed on both success and error, since the dialog was made non-cancelable in
        // onCreate.
        progressDialog.dismiss();
    }

    /**
     * Method called on loading error
     *
     * @param error loading error
     */
    private void onLoadError(Throwable error) throws Throwable {
        progressDialog.dismiss();

        Toast.makeText(this, AppUtils.getErrorMessage(error, "An error happened while loading data."),
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Method called on click action inside the ListView
     *
     * @param parent   The AdapterView where the click happened
     * @param view     The view within the AdapterView that was clicked (this will be a view provided by the adapter)
     * @param position The position of the view in the adapter
     * @param id       The row id of the item that was clicked
     */
    private void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes venues because the adapter was built from this same list.
        openStreetView(venues.get(position));
    }

    /**
     * Method for adding a new venue marker on the map
     *
     * @param venue FoursquareVenue object to add
     */
    private void addVenueMarker(final FoursquareVenue venue) throws Throwable {
        // venueMarkers must already exist; refreshMarkers creates it before any marker is added.
        Marker marker = googleMap.addMarker(new MarkerOptions()
                .title(venue.getName())
                .snippet(venue.getFullAddress())
                .position(venue.getLatLng())
                .infoWindowAnchor(0.29f, 0f)
                .icon(BitmapDescriptorFactory.fromResource(getPinDrawable())));

        venueMarkers.put(marker, venue);
    }

    /**
     * Method for loading the venues based on the currently visible map bounds
     */
    private void loadVenuesForCamera() {
        // The search radius covers the visible region around the current camera target, so each
        // load matches what is on screen.
        double radius = MapHelper.getVisibleRadius(googleMap.getProjection().getVisibleRegion());

        DataRepository.getInstance()
                .getNearbyVenues(googleMap.getCameraPosition().target, radius, placeType)
                .toObservable()
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(this::onVenuesLoaded, this::onLoadError);
    }

    /**
     * Method for opening StreetView for this venue
     *
     * @param venue selected FoursquareVenue object
     */
    private void openStreetView(FoursquareVenue venue) {
        startActivity(StreetViewActivity.createIntent(NearbyPlacesActivity.this,
                venue.getName(), venue.getLatLng()));
    }

    /**
     * Method for setting up the list view for display
     */
    private void setupListView() {
        adapter = new FoursquareVenuesAdapter(this, venues);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this::onListItemClick);
    }

    /**
     * Method for refreshing the map markers
     */
    private void refreshMarkers() {
        // cleanup old markers if any
        if (venueMarkers != null) {
            // Old markers are taken off the map before the map of markers is replaced; otherwise
            // they would stay visible with no venue behind them.
            for (Marker marker : venueMarkers.keySet()) {
                marker.remove();
            }
        }

        // venues must be non-null here; both callers check for a loaded list or a fresh result.
        venueMarkers = new HashMap<>(venues.size());

        // Display marker for every venue
        Observable.fromIterable(venues)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(this::addVenueMarker, timber.log.Timber::e);
    }

    /**
     * Method for returning the asset id for the venue pin based on the place type
     *
     * @return drawable object id
     */
    private int getPinDrawable() {
        int resId;
        // Only "library" and "park" get their own pins; every other type uses the generic place
        // pin.
        if (org.apache.commons.lang3.StringUtils.equals(placeType, "library")) {
            resId = R.drawable.pin_library;
        } else if (org.apache.commons.lang3.StringUtils.equals(placeType, "park")) {
            resId = R.drawable.pin_park;
        } else {
            resId = R.drawable.pin_place;
        }
        return resId;
    }

    /**
     * Camera idle callback used for updating search results
     */
    @Override
    public void onCameraIdle() {
        // Stored on every idle, even a skipped one, so onSaveInstanceState keeps the latest
        // position.
        cameraPosition = googleMap.getCameraPosition();

        // A marker tap returns before skipLoad is reset, so a pending skip still applies to the
        // next idle.
        if (markerClicked) {
            markerClicked = false;
            return;
        }

        if (!skipLoad) {
            loadVenuesForCamera();
        }

        skipLoad = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_nearby_places);

        ButterKnife.bind(this);

        initialLatLng = getIntent().getParcelableExtra(LAT_LNG_KEY);
        placeType = getIntent().getStringExtra(TYPE_KEY);
        title = org.apache.commons.lang3.StringUtils.defaultIfEmpty(getIntent().getStringExtra(TITLE_KEY), "Places");
        propertyDetail = getIntent().getParcelableExtra(PROPERTY_DETAILS_KEY);

        // A saved camera position takes precedence over the intent's initial position in
        // onMapReady.
        if (savedInstanceState != null) {
            cameraPosition = savedInstanceState.getParcelable(STATE_CAMERA_POSITION_KEY);
        }

        toolbar.setTitle(String.format("Nearby %s", title));

        // The dialog stays up until the first load succeeds or fails.
        progressDialog.setMessage("Loading…");
        progressDialog.setCancelable(false);
        progressDialog.show();

        mapFragment = SupportMapFragment.newInstance();
        mapFragment.getMapAsync(this);

        NearbyPlacesPagerAdapter pagerAdapter = new NearbyPlacesPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (googleMap != null) {
            // setMyLocationEnabled needs the location permission and throws without it, so the
            // layer is turned off only when the permission is granted.
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                googleMap.setMyLocationEnabled(false);
            }
        }
    }

    /**
     * Marker info window click callback event listener
     *
     * @param marker View marker was tapped on in the info window
     */
    @Override
    public void onInfoWindowClick(Marker marker) {
        FoursquareVenue foursquareVenue = venueMarkers != null ? venueMarkers.get(marker) : null;
        if (foursquareVenue == null) {
            return;
        }
        openStreetView(foursquareVenue);
    }

    /**
     * Method for initializing the GoogleMap object
     *
     * @param googleMap GoogleMap object to reference
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        googleMap.getUiSettings().setMapToolbarEnabled(false);

        // The my-location layer is shown only when no property is given; with a property, the map
        // centres on that property's marker instead.
        if (propertyDetail == null) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(NearbyPlacesActivity.this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                googleMap.setMyLocationEnabled(true);
            }
        }

        googleMap.setOnCameraIdleListener(this);
        googleMap.setOnMarkerClickListener(this);
        googleMap.setOnInfoWindowClickListener(this);

        if (propertyDetail != null) {
            MapHelper.addPropertyMarker(this, googleMap, propertyDetail);
        }

        // Venues may load before the map is ready; their markers are drawn here in that case.
        if (venues != null) {
            refreshMarkers();
        }

        // Default view at the intent's position with zoom 12 when nothing was restored.
        if (cameraPosition == null) {
            cameraPosition = CameraPosition.builder()
                    .target(initialLatLng)
                    .zoom(12f)
                    .build();
        }

        // The camera-idle event after this move starts the first venue load, unless skipLoad is
        // set.
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /**
     * Marker click callback event listener
     *
     * @param marker View marker was tapped on
     * @return Return false to indicate that you have not consumed the event and the click behavior of the default is to be executed as well.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        markerClicked = true;
        // Returning false keeps the map's default marker behaviour, which moves the camera to the
        // marker and shows its info window.
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // May store null if the map was never ready; onMapReady then falls back to the default
        // position.
        outState.putParcelable(STATE_CAMERA_POSITION_KEY, cameraPosition);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (googleMap != null) {
            // The map is reused after a restart, so the idle event it fires should not trigger a
            // new search.
            skipLoad = true;
            // The first map request is made in onCreate; later starts request the map again.
            mapFragment.getMapAsync(this);
        }

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.map_fragment, mapFragment)
                .commitNow();
    }

    @Override
    public void onStop() {
        super.onStop();

        getSupportFragmentManager()
                .beginTransaction()
                .remove(mapFragment)
                .commitNowAllowingStateLoss();
    }

    /**
     * Both pages are views that already sit in the activity layout, so instantiateItem returns
     * them as page keys and destroyItem leaves them in place.
     */
    private class NearbyPlacesPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object itemView) {
            return view == itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Page order here must match getPageTitle: 0 is the list and 1 is the map.
            switch (position) {
                case 0:
                    return listView;
                case 1:
                    return mapView;
            }

            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "List";
                case 1:
                    return "Map";
                default:
                    return super.getPageTitle(position);
            }
        }
    }
}
