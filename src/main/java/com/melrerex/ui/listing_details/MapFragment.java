/*
 * Shows a listing's location on a Google map, draws nearby home-value pins and parcel outlines
 * around it, and opens directions, drive time and street view screens. onViewCreated reads the
 * listing from the host activity, fills the address lines and creates the SupportMapFragment,
 * which onStart attaches and onStop removes. Each onMapReady call clears the map and redraws the
 * listing marker and the cached overlays. When a gesture ends, loadNearbyHomeValues zips the
 * home-value and parcel requests and hands the clustered result to applyOverlayData, which caches
 * it and redraws. The camera position is kept on every idle and saved in the instance state, so a
 * recreated fragment reopens at the same view.
 */
package com.melrerex.ui.listing_details;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.melrerex.API.models.ClusteredNearbyHomeValue;
import com.melrerex.API.models.NearbyHomeValue;
import com.melrerex.API.models.PropertyDetail;
import com.melrerex.Utils.AppUtils;
import com.melrerex.androidapp.R;
import com.melrerex.data.DataRepository;
import com.melrerex.helpers.MapHelper;
import com.melrerex.ui.base.BaseFragment;
import com.melrerex.ui.nearby_search.home_values.HomeValueBottomSheet;
import com.melrerex.ui.nearby_search.home_values.NearbyHomeValuesListActivity;
import com.melrerex.ui.streetview.StreetViewActivity;
import com.melrerex.ui.web_view.WebViewActivity;
import com.melrerex.Utils.RxSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import androidx.core.util.Pair;
import com.instabug.apm.tk2;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MapFragment extends BaseFragment implements OnMapReadyCallback {

    /**
     * Bundle key under which the last camera position is saved in onSaveInstanceState and read
     * back in onCreate.
     */
    private static final String CAMERA_POSITION_KEY = "STATE_CAMERA_POSITION";

    /**
     * Tag for the bottom sheet shown when a tapped home value has no for-sale or for-rent MLS
     * number.
     */
    private static final String HOME_VALUE_SHEET_TAG = "BOTTOM_SHEET_FRAGMENT";

    @BindView(R.id.address_line_one)
    TextView addressLineOne;
    @BindView(R.id.address_line_two)
    TextView addressLineTwo;

    /**
     * Created in onViewCreated, attached in onStart, removed in onStop and dropped in onDestroy.
     */
    private SupportMapFragment mapFragment;

    /**
     * Set by onMapReady and nulled in onDestroyView; loadNearbyHomeValues does nothing while it is
     * null.
     */
    private GoogleMap googleMap;
    /**
     * Restored in onCreate and updated on every camera idle; onMapReady uses it instead of the
     * default zoom-18 view whenever it is non-null.
     */
    private CameraPosition cameraPosition;
    private PropertyDetail listing;

    private LatLng listingLatLng;

    /**
     * The pending overlay load. It is disposed when a new load starts or a camera move starts, so
     * results for an old viewport are never drawn.
     */
    private Disposable loadSubscription;

    /**
     * Reason passed to the last camera-move start; -1 means no move since the view was created.
     * Only REASON_GESTURE makes onCameraIdle reload, so programmatic moves such as the initial
     * moveCamera do not.
     */
    private int cameraMoveReason = -1;

    /**
     * Home-value markers now on the map, kept so the next load can remove them; each marker's tag
     * is its ClusteredNearbyHomeValue.
     */
    private List<Marker> markers = new ArrayList<>();
    private List<Polygon> parcelPolygons = new ArrayList<>();

    /**
     * One inflated pin layout shared by every single-value marker; it is restyled and rendered to
     * a bitmap once per marker.
     */
    private View pinView = null;
    private View clusterPinView = null;

    /**
     * Last overlay results, kept so onMapReady can redraw them on a new map without a request.
     * They start empty, which lets loadIfNoOverlays trigger the first load.
     */
    private List<ClusteredNearbyHomeValue> nearbyHomeValues = Collections.emptyList();
    private List<tk2> parcels = Collections.emptyList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Null on first creation; otherwise the saved camera overrides the default view in
        // onMapReady.
        if (savedInstanceState != null) {
            cameraPosition = savedInstanceState.getParcelable(CAMERA_POSITION_KEY);
        }
    }

    @Override
    public void onDestroy() {
        mapFragment = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The map goes away with the view, so the marker and polygon handles are dropped without
        // calling remove. Resetting cameraMoveReason keeps an old gesture from triggering a load
        // on the next map.
        pinView = null;
        clusterPinView = null;
        markers.clear();
        parcelPolygons.clear();
        cameraMoveReason = -1;
        googleMap = null;
        super.onDestroyView();
    }

    @OnClick({ R.id.directions_fab, R.id.see_directions_view })
    public void onDirectionsClick() {
        // listing and listingLatLng are set in onViewCreated, so this handler relies on the view
        // having been created.
        AppUtils.openDirections(getContext(), listing.getDetail().getAddress(), listingLatLng);
    }

    @OnClick(R.id.drive_time)
    public void onDriveTimeClick() {
        // The query holds the listing's coordinates and one URL-encoded parameter built as
        // "address,city,state zip".
        String url = String.format(
                "https://www.homes.example/drivetime?lat=%s&lng=%s&address=%s",
                listingLatLng.latitude,
                listingLatLng.longitude,
                Uri.encode(String.format(
                        "%s,%s,%s %s",
                        listing.getDetail().getAddress(),
                        listing.getDetail().getCity(),
                        listing.getDetail().getState(),
                        listing.getDetail().getZip())));

        startActivity(WebViewActivity.newIntent(getContext(), "Drive Time", url));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        // A repeated call on the same map must not draw the listing marker and pins twice.
        googleMap.clear();
        // These lists held handles from the map that was just cleared, so they are emptied to
        // match it.
        markers.clear();
        parcelPolygons.clear();

        googleMap.getUiSettings().setMapToolbarEnabled(false);

        googleMap.setOnCameraMoveStartedListener(this::onCameraMoveStarted);

        googleMap.setOnCameraIdleListener(() -> onCameraIdle(googleMap));

        googleMap.setOnMarkerClickListener(this::onMarkerClick);

        googleMap.setOnPolygonClickListener(MapFragment::onPolygonClick);

        // The listing marker is not added to markers, so a reload of the pins leaves it in place.
        MapHelper.addListingMarker(getContext(), googleMap, listing);

        // Redraws the cached results, so a map recreated after a stop or rotation shows the last
        // pins and parcels at once.
        addMarkers();
        addParcelPolygons();

        // With no saved state the camera centres on the listing at zoom 18. That is above the 17
        // threshold in loadNearbyHomeValues, so the first load requests pins and parcels.
        if (cameraPosition == null) {
            cameraPosition =
                    CameraPosition.builder().target(listingLatLng).zoom(18.0F).build();
        }

        // This move is not a gesture, so onCameraIdle only records the position; the first load
        // comes from the map-loaded callback below.
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

        // Runs once tiles are loaded, so the visible region used for the request matches the
        // camera that was just set.
        googleMap.setOnMapLoadedCallback(() -> loadIfNoOverlays(googleMap));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable(CAMERA_POSITION_KEY, cameraPosition);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The map is requested again each time the fragment starts, and every resulting onMapReady
        // call rebuilds the overlays from the cached lists.
        mapFragment.getMapAsync(this);

        getChildFragmentManager().beginTransaction()
          .replace(R.id.map_fragment,mapFragment)
          .commitNow();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Allowing state loss lets the removal commit even after the instance state has been saved
        // during stop.
        getChildFragmentManager().beginTransaction()
                .remove(mapFragment)
                .commitNowAllowingStateLoss();
    }

    @OnClick(R.id.see_street_view)
    public void onStreetViewClick() {
        startActivity(
                StreetViewActivity.newIntent(
                        requireContext(),
                        listing.getDetail().getAddress(),
                        listingLatLng));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Inflated without a parent because these layouts are only drawn into marker bitmaps and
        // never added to the view tree.
        pinView =
                LayoutInflater.from(getContext()).inflate(R.layout.layout_map_pin, null);

        clusterPinView =
                LayoutInflater.from(getContext()).inflate(
                        R.layout.layout_map_pin_cluster_duplicate_hv,
                        null);

        // The host must be a ListingDetailsActivity; any other host fails this cast.
        listing = ((ListingDetailsActivity) getLifecycleActivity()).getPropertyDetail();

        // The gps array is read with index 0 as latitude and index 1 as longitude.
        listingLatLng =
                new LatLng(
                        listing.getDetail().getGps()[0],
                        listing.getDetail().getGps()[1]);

        showAddress();

        mapFragment = SupportMapFragment.newInstance();

        mapFragment.getMapAsync(this);
    }

    @Override
    protected View inflateMapLayout(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_listing_details_map, container, false);
    }

    private void onCameraMoveStarted(int reason) {
        cameraMoveReason = reason;

        // A move that begins during the 300 ms delay cancels the pending load, so only the
        // viewport where the camera finally settles is fetched.
        RxSchedulers.dispose(loadSubscription);
    }

    private void onCameraIdle(final GoogleMap googleMap) {
        cameraPosition = googleMap.getCameraPosition();

        // Example: the user pans, so the reason is REASON_GESTURE; at idle the visible bounds are
        // loaded after 300 ms. If another pan starts within those 300 ms, onCameraMoveStarted
        // disposes that load.
        if (cameraMoveReason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            loadNearbyHomeValues(
                    googleMap.getProjection().getVisibleRegion().latLngBounds,
                    300L);
        }
    }

    private boolean onMarkerClick(Marker marker) {
        // Tags are set in addMarkers, so a marker this fragment did not add arrives here with a
        // null tag.
        ClusteredNearbyHomeValue clusteredNearbyHomeValue = (ClusteredNearbyHomeValue) marker.getTag();

        // If a marker has no tag for some reason, do nothing
        if (clusteredNearbyHomeValue == null) {
            return true;
        }

        if (clusteredNearbyHomeValue instanceof ClusteredNearbyHomeValue.Single) {
            final NearbyHomeValue nearbyHomeValue =
                    ((ClusteredNearbyHomeValue.Single) clusteredNearbyHomeValue).getNearbyHomeValue();

            // The for-sale MLS number wins, and the for-rent one is used only when it is null.
            // With a number, that listing's details open; with neither, the home-value sheet is
            // shown.
            final String mlsNum =
                    nearbyHomeValue.getForSaleMlsNum() != null
                            ? nearbyHomeValue.getForSaleMlsNum()
                            : nearbyHomeValue.getForRentMlsNum();

            if (mlsNum != null) {
                startActivity(ListingDetailsActivity.newIntent(getContext(), mlsNum, false));
            } else {
                HomeValueBottomSheet.newInstance(nearbyHomeValue)
                        .show(getParentFragmentManager(), HOME_VALUE_SHEET_TAG);
            }
        } else if (clusteredNearbyHomeValue instanceof ClusteredNearbyHomeValue.Clustered) {
            final List<NearbyHomeValue> nearbyHomeValues =
                    ((ClusteredNearbyHomeValue.Clustered) clusteredNearbyHomeValue).getNearbyHomeValues();

            startActivity(NearbyHomeValuesListActivity.newIntent(getContext(), nearbyHomeValues));
        }

        // Returning true consumes the click, so the map skips its default marker behaviour of
        // centring and showing an info window.
        return true;
    }

    private void loadIfNoOverlays(final GoogleMap googleMap) {
        // Loads only when nothing is cached, so a map restored with earlier results makes no new
        // request.
        if (nearbyHomeValues.isEmpty() && parcels.isEmpty()) {
            loadNearbyHomeValues(
                    googleMap.getProjection().getVisibleRegion().latLngBounds,
                    0L);
        }
    }

    private void loadNearbyHomeValues(final LatLngBounds latLngBounds, final Long delayMs) {
        if (googleMap == null) {
            return;
        }

        RxSchedulers.dispose(loadSubscription);

        // Old pins are removed before the request, so no pins show while new ones load; old
        // polygons stay until addParcelPolygons replaces them.
        for (Marker marker : markers) {
            marker.remove();
        }

        markers.clear();

        final Single<List<NearbyHomeValue>> nearbyHomeValuesRequest;
        Single<List<tk2>> parcelsRequest;

        // Pins and parcels are only requested when zoomed in far enough
        final boolean shouldAllowPins =
                googleMap.getCameraPosition().zoom >= 17.0F;

        // Below zoom 17 both sources are empty lists, so the zip still emits and applyOverlayData
        // clears the cache. For example, zooming out to 15 removes every pin and parcel.
        if (shouldAllowPins) {
            nearbyHomeValuesRequest =
                    DataRepository.getInstance().getNearbyHomeValues(latLngBounds).subscribeOn(Schedulers.io());

            parcelsRequest = DataRepository.getInstance().getParcels(latLngBounds).subscribeOn(Schedulers.io());
        } else {
            nearbyHomeValuesRequest = Single.just(Collections.emptyList());

            parcelsRequest = Single.just(Collections.emptyList());
        }

        // The zip emits only when both requests succeed. An error in either goes to logError and
        // leaves the cache and map unchanged. The delay is 0 for the first load and 300 ms after
        // gestures.
        loadSubscription =
                Single.zip(
                        nearbyHomeValuesRequest,
                        parcelsRequest,
                        MapFragment::combineSearchResults)
                        .observeOn(Schedulers.single())
                        .delay(delayMs, TimeUnit.MILLISECONDS)
                        .toObservable()
                        .compose(RxSchedulers.applySchedulers())
                        .compose(lifecycleTransformer())
                        .subscribe(this::applyOverlayData, AppUtils::logError);
    }

    private static Pair<List<ClusteredNearbyHomeValue>, List<tk2>>
    combineSearchResults(List<NearbyHomeValue> nearbyHomeValues, List<tk2> parcels) throws Throwable {
        // Clustering happens inside the zip, so applyOverlayData receives clusters that are ready
        // to draw.
        return Pair.create(MapHelper.clusterNearbyHomeValues(nearbyHomeValues), parcels);
    }

    private void applyOverlayData(Pair<List<ClusteredNearbyHomeValue>, List<tk2>> overlayData) throws Throwable {
        // Replacing the cache here is what onMapReady later redraws.
        nearbyHomeValues = overlayData.first;
        parcels = overlayData.second;

        // addMarkers does not remove existing markers; it relies on loadNearbyHomeValues having
        // removed them before the request.
        addMarkers();
        addParcelPolygons();
    }

    private void addMarkers() {
        for (int i = 0; i < nearbyHomeValues.size(); i++) {
            final ClusteredNearbyHomeValue nearbyHomeValue = nearbyHomeValues.get(i);

            Marker marker = null;
            if (nearbyHomeValue instanceof ClusteredNearbyHomeValue.Single) {
                final NearbyHomeValue singleNHV =
                        ((ClusteredNearbyHomeValue.Single) nearbyHomeValue).getNearbyHomeValue();

                // The isNotEmpty guards stop a null or empty listing MLS number or id from
                // matching a home value whose fields are also empty.
                final boolean isIdentical =
                        org.apache.commons.lang3.StringUtils.isNotEmpty(listing.getMlsnum())
                        && org.apache.commons.lang3.StringUtils.equalsAny(
                                listing.getMlsnum(),
                                singleNHV.getForSaleMlsNum(),
                                singleNHV.getForRentMlsNum(),
                                singleNHV.getForSoldMlsNum());

                final boolean isDuplicate =
                        org.apache.commons.lang3.StringUtils.isNotEmpty(listing.getId())
                        && org.apache.commons.lang3.StringUtils.equalsAny(listing.getId(), String.valueOf(singleNHV.getId()));

                // Skip the listing that is already shown
                if (isIdentical || isDuplicate) {
                    continue;
                }

                // Green when for sale, purple when only for rent, grey otherwise.
                int pinView = singleNHV.getForSaleMlsNum() != null
                        ? R.drawable.pin_green
                        : singleNHV.getForRentMlsNum() != null
                                ? R.drawable.pin_purple
                                : R.drawable.pin_grey;

                ((LinearLayout) this.pinView.findViewById(R.id.pin_background))
                        .setBackgroundResource(pinView);

                ((TextView) this.pinView.findViewById(R.id.pin_text))
                        .setText(AppUtils.formatCompactNumber((long) singleNHV.getPrice()));

                // The bitmap must be taken now, because the next marker restyles the same shared
                // view.
                BitmapDescriptor image =
                        BitmapDescriptorFactory.fromBitmap(AppUtils.createBitmapFromView(this.pinView));

                // A z-index of -0.5 draws these pins below markers that use the default z-index of
                // 0.
                marker = googleMap.addMarker(
                        new MarkerOptions()
                                .position(singleNHV.getLatLng())
                                .zIndex(-0.5F)
                                .icon(image));
            } else if (nearbyHomeValue instanceof ClusteredNearbyHomeValue.Clustered) {
                ((TextView) this.clusterPinView.findViewById(R.id.pin_text))
                        .setText(AppUtils.formatCompactNumber(nearbyHomeValue.getCount()));

                BitmapDescriptor image =
                        BitmapDescriptorFactory.fromBitmap(AppUtils.createBitmapFromView(this.clusterPinView));

                marker = googleMap.addMarker(new MarkerOptions()
                        .position(nearbyHomeValue.getCenter())
                        .zIndex(-0.5F)
                        .icon(image));
            }

            // marker stays null only for a value that is neither Single nor Clustered, so such a
            // value gets no marker.
            if (marker != null) {
                marker.setTag(nearbyHomeValue);

                markers.add(marker);
            }
        }
    }

    private static void onPolygonClick(final Polygon polygon) { }

    private void addParcelPolygons() {
        // Removing the previous polygons first keeps repeated calls from stacking copies of the
        // same parcels.
        for (Polygon polygon : parcelPolygons) {
            polygon.remove();
        }

        parcelPolygons.clear();

        for (int i = 0; i < parcels.size(); i++) {
            final tk2 parcel = parcels.get(i);

            // A parcel whose f() list is empty gives no points to draw and is skipped.
            if (parcel.f().isEmpty()) {
                continue;
            }

            final PolygonOptions polygonOptions =
                    new PolygonOptions()
                            .addAll(parcel.f())
                            .fillColor(
                                    androidx.core.content.ContextCompat.getColor(
                                            getContext(),
                                            R.color.map_parcel_fill))
                            .strokeColor(
                                    androidx.core.content.ContextCompat.getColor(
                                            getContext(),
                                            R.color.map_parcel_stroke))
                            .strokeWidth(AppUtils.dpToPx(1));

            // e() is added as a hole only when it is non-empty.
            if (!parcel.e().isEmpty()) {
                polygonOptions.addHole(parcel.e());
            }

            // Each handle is kept so the next call can remove this polygon.
            parcelPolygons.add(googleMap.addPolygon(polygonOptions));
        }
    }

    private void showAddress() {
        addressLineOne.setText(listing.getDetail().getAddress());
        // The second line reads "city, state zip".
        addressLineTwo.setText(
                String.format(
                        "%s, %s %s",
                        listing.getDetail().getCity(),
                        listing.getDetail().getState(),
                        listing.getDetail().getZip()));
    }
}
