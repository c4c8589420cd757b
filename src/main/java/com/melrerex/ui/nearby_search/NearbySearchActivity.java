/*
 * Shows a grouped menu of nearby-search options and, once a position is known, opens the chosen
 * option's screen centred on it. On create it builds the list and requests fine location
 * permission. When permission is granted it checks device location settings and then waits for a
 * fresh high-accuracy fix. If permission is denied, the settings check errors or the user
 * declines, it falls back to the repository's approximate location. The chosen title waits in
 * pendingItem and the position in currentLocation; whichever arrives second calls
 * openSelectedItem, which launches the screen and clears pendingItem. A failed lookup shows a
 * toast and closes the activity.
 */
package com.melrerex.ui.nearby_search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.model.LatLng;
import com.melrerex.API.models.Filter;
import com.melrerex.API.models.GoogleLocationSettingsResult;
import com.melrerex.Utils.AppUtils;
import com.melrerex.Utils.FiltersUtils;
import com.melrerex.activities.HARMapActivity;
import com.melrerex.androidapp.R;
import com.melrerex.data.DataRepository;
import com.melrerex.data.LocationRepository;
import com.melrerex.helpers.MapHelper;
import com.melrerex.ui.base.BaseActivity2;
import com.melrerex.ui.nearby_search.home_values.NearbyHomeValuesActivity;
import com.melrerex.ui.nearby_search.places.NearbyPlacesActivity;
import com.melrerex.ui.nearby_search.schools.NearbySchoolsActivity;
import com.melrerex.helpers.AnalyticsHelper;
import com.melrerex.Utils.RxSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import com.melrerex.Utils.UserSession;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class NearbySearchActivity extends BaseActivity2 {
    /**
     * Read in onCreate; createIntent writes the same literal key, with 1 meaning sale and 2
     * meaning lease.
     */
    private static final String EXTRA_ITEM_KEY = "EXTRA_ITEM_TO_LOAD";
    /**
     * Passed to startResolutionForResult and matched again in onActivityResult to recognise the
     * settings dialog's answer.
     */
    private static final int LOCATION_SETTINGS_REQUEST_CODE = 1001;
    /**
     * 5 minutes is 300,000,000,000 ns; isRecentLocation drops any fix older than this.
     */
    private static final long MAX_LOCATION_AGE_NANOS = TimeUnit.MINUTES.toNanos(5);
    @BindView(R.id.listView)
    ListView listView;
    @Inject
    LocationRepository locationRepository;
    /**
     * Each of the three subscribe methods overwrites this field, so onDestroy disposes whichever
     * subscription was assigned last.
     */
    private Disposable locationSubscription;
    /**
     * Null until the first fix arrives; a click made before then only records pendingItem.
     */
    private LatLng currentLocation;
    /**
     * Title of the menu entry waiting to open. It is set by a click or by the launch extra and
     * reset to null by openSelectedItem.
     */
    private String pendingItem;
    /**
     * The settings check and the fine updates share this request, so the settings dialog asks for
     * exactly what the updates need: high accuracy, a 3 s interval and a 1 s fastest interval.
     */
    private LocationRequest locationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(TimeUnit.SECONDS.toMillis(3))
            .setFastestInterval(TimeUnit.SECONDS.toMillis(1));
    /**
     * Array order is list order, and each empty string splits groups. Every non-empty title must
     * match a string compared in openSelectedItem, or a click opens nothing.
     */
    private String[] menuItems = new String[]{"Nearby Homes for Sale", "Nearby Homes for Lease",
            "Nearby Homes Recently Sold", "Nearby Homes Recently Leased",
            "Nearby Open Houses", "Nearby Home Values", "", "Schools",
            "Places", "Parks", "Libraries"};

    public static Intent createIntent(Context context, boolean isSale) {
        // isSale true stores 1 and false stores 2; onCreate maps these to the sale and lease
        // titles.
        return new Intent(context, NearbySearchActivity.class).putExtra("EXTRA_ITEM_TO_LOAD", isSale ? 1 : 2);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_nearby_search);
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.drawable.ic_close_white);
        toolbar.setTitle("Nearby Search");
        setThemeColor(R.color.dark_two);
        setupToolbar();
        // The extra is read only on a fresh start, so a recreated activity does not preselect
        // again. Any value other than 1 or 2 leaves pendingItem null.
        if (bundle == null) {
            int intExtra = getIntent().getIntExtra(EXTRA_ITEM_KEY, -1);
            if (intExtra == 1) {
                pendingItem = "Nearby Homes for Sale";
            } else if (intExtra == 2) {
                pendingItem = "Nearby Homes for Lease";
            }
        }
        // Empty entries only separate groups; their neighbours mark group boundaries.
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < menuItems.length; i++) {
            if (!menuItems[i].isEmpty()) {
                NearbyItem nearbyItem = new NearbyItem();
                nearbyItem.setTitle(menuItems[i]);
                // Example: "Schools" at index 7 follows "" at 6, so it is first in its group, and
                // "Nearby Home Values" at 5 is last in its group. The i == 0 and i == length - 1
                // checks keep the neighbour lookups inside the array.
                nearbyItem.setFirstInGroup(i == 0 || menuItems[i - 1].isEmpty());
                nearbyItem.setLastInGroup(i == menuItems.length - 1 || menuItems[i + 1].isEmpty());
                arrayList.add(nearbyItem);
            }
        }
        listView.setAdapter(new NearbyAdapter(this, arrayList));
        // Everything that follows starts from this permission result; bindToLifecycle ends the
        // request with the activity's lifecycle.
        new RxPermissions(this).requestEach("android.permission.ACCESS_FINE_LOCATION").compose(bindToLifecycle())
                .subscribe(permission -> onLocationPermissionResult(permission), Timber::e);
    }

    /**
     * The first branch checks device location settings before asking for fine updates. Otherwise
     * approximate location is used, and the toast shows only when permission.shouldShowRequestPermissionRationale is set.
     */
    private void onLocationPermissionResult(Permission permission) throws Throwable {
        if (permission.granted) {
            checkLocationSettings();
        } else {
            if (permission.shouldShowRequestPermissionRationale) {
                Toast.makeText(this, "Location services are recommended to run accurate nearby search. Approximate location will be used instead. You can enable location services permission from device settings.", Toast.LENGTH_LONG).show();
            }
            subscribeApproximateLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxSchedulers.dispose(locationSubscription);
    }

    @OnItemClick({R.id.listView})
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A later click overwrites an earlier one that has not opened yet. Without a location,
        // onLocationUpdated opens it once a fix arrives.
        pendingItem = ((NearbyItem) parent.getItemAtPosition(position)).getTitle();
        if (currentLocation != null) {
            openSelectedItem();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.logScreenView(this, "nearby-menu");
    }

    private void subscribeApproximateLocation() {
        // An emitted position goes to onLocationUpdated. Completion runs
        // onApproximateLocationEmpty, and an error closes the screen. The progress dialog stays up
        // while the lookup runs.
        locationSubscription = locationRepository.getCurrentLatLng().toObservable().compose(RxSchedulers.applySchedulers()).compose(withProgressDialog("Locating your location…")).compose(bindToLifecycle()).subscribe(
                latLng -> onLocationUpdated(latLng),
                th -> onApproximateLocationError(th),
                () -> onApproximateLocationEmpty()
        );
    }

    private void onApproximateLocationError(Throwable th) throws Throwable {
        AppUtils.logError(th);
        Toast.makeText(this, AppUtils.getErrorMessage(th, "Locating your location failed."), Toast.LENGTH_SHORT).show();
        // Finishes because no menu entry can open without a position.
        finish();
    }

    private void onApproximateLocationEmpty() throws Throwable {
        // Completion also follows a normal emission, so failure is reported only when no position
        // was ever stored.
        if (currentLocation == null) {
            Toast.makeText(this, "Locating your location failed.", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @SuppressLint({"MissingPermission"})
    private void subscribeFineLocation() {
        // Stale fixes are filtered out and the first fresh one is taken. No fresh fix within 1
        // minute raises a timeout error, and a stream that ends first errors through firstOrError.
        // Both cases go to onFineLocationError.
        locationSubscription = DataRepository.getInstance().getLocationUpdates(locationRequest).filter(location -> isRecentLocation(location))
                .map(location -> toLatLng(location)).timeout(1, TimeUnit.MINUTES).firstOrError().toObservable().compose(RxSchedulers.applySchedulers()).compose(withProgressDialog("Locating your location…")).compose(bindToLifecycle()).subscribe(
                        latLng -> onLocationUpdated(latLng),
                        th -> onFineLocationError(th),
                        () -> onFineLocationEmpty()
                );
    }

    private static boolean isRecentLocation(Location location) throws Throwable {
        // Both timestamps use the elapsed-realtime clock, so changes to wall-clock time do not
        // skew the age. Example: a fix taken 6 minutes ago is 360,000,000,000 ns old, which
        // exceeds the limit, so it is rejected.
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() - location.getElapsedRealtimeNanos();
        Timber.d("elapsedRealtimeNanos: %s, max: %s", Long.valueOf(elapsedRealtimeNanos), Long.valueOf(MAX_LOCATION_AGE_NANOS));
        return elapsedRealtimeNanos <= MAX_LOCATION_AGE_NANOS;
    }

    private static LatLng toLatLng(Location location) throws Throwable {
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    private void onFineLocationError(Throwable th) throws Throwable {
        AppUtils.logError(th);
        Toast.makeText(this, AppUtils.getErrorMessage(th, "Locating your location failed."), Toast.LENGTH_SHORT).show();
        finish();
    }

    private void onFineLocationEmpty() throws Throwable {
        // A successful fix completes right after emitting, so this toast appears only if nothing
        // was stored.
        if (currentLocation == null) {
            Toast.makeText(this, "Locating your location failed.", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void onLocationUpdated(LatLng latLng) {
        Timber.i("Location updated.");
        currentLocation = latLng;
        // A selection made while locating opens now; with no selection, the position is only kept.
        if (pendingItem != null) {
            openSelectedItem();
        }
    }

    @SuppressLint({"MissingPermission"})
    private void checkLocationSettings() {
        // setAlwaysShow(true) asks Play services to always show the resolution dialog. A failure
        // of the check itself falls back to approximate location.
        locationSubscription = DataRepository.getInstance().checkLocationSettings(new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).setAlwaysShow(true).build()).toObservable().compose(RxSchedulers.applySchedulers()).compose(bindToLifecycle())
                .subscribe(result -> onLocationSettingsResult(result), th -> {
                    AppUtils.logError(th);
                    subscribeApproximateLocation();
                });
    }

    private void onLocationSettingsResult(GoogleLocationSettingsResult googleLocationSettingsResult) throws Throwable {
        if (googleLocationSettingsResult instanceof GoogleLocationSettingsResult.Success) {
            Timber.i("All location settings are satisfied.");
            subscribeFineLocation();
        } else if (googleLocationSettingsResult instanceof GoogleLocationSettingsResult.ResolutionRequired) {
            ApiException apiException = ((GoogleLocationSettingsResult.ResolutionRequired) googleLocationSettingsResult).getApiException();
            Timber.i("Location settings are not satisfied. Show the user a dialog to upgrade location settings ");
            try {
                ((ResolvableApiException) apiException).startResolutionForResult(this, LOCATION_SETTINGS_REQUEST_CODE);
            } catch (IntentSender.SendIntentException unused) {
                // Only logged; no location subscription starts on this path.
                Timber.i("PendingIntent unable to execute request.");
            }
        } else if (googleLocationSettingsResult instanceof GoogleLocationSettingsResult.SettingsChangeUnavailable) {
            // Also only logged, so no position is requested here.
            Timber.i("Location settings are inadequate, and cannot be fixed here. Dialog not created.");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == LOCATION_SETTINGS_REQUEST_CODE) {
            // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED; any other result code starts
            // nothing.
            if (resultCode == -1) {
                Timber.i("User agreed to make required location settings changes.");
                subscribeFineLocation();
            } else if (resultCode == 0) {
                Timber.i("User chose not to make required location settings changes.");
                Toast.makeText(this, "Location services are recommended to run accurate nearby search. Approximate location will be used instead.", Toast.LENGTH_LONG).show();
                subscribeApproximateLocation();
            }
        } else {
            // Other request codes go to the base class unchanged.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void openSelectedItem() {
        Intent intent = null;
        // Titles are compared without regard to case. Each map branch starts from the saved sale
        // (true) or lease (false) filters and removes location and drive-time filters, so only the
        // current position limits the search.
        if (pendingItem.equalsIgnoreCase("Nearby Homes for Sale")) {
            HashMap<String, String> filters = DataRepository.getInstance().getSearchFilters(true);
            FiltersUtils.removeFilters(filters, Filter.LOCATION_FILTERS);
            FiltersUtils.removeFilters(filters, Filter.DRIVE_TIME_FILTERS);
            // Removed so the saved status does not narrow the search; the recently sold and leased
            // branches set it to "s" instead.
            filters.remove("property_status");
            filters.put("for_sale", "1");
            // currentLocation is non-null here, because openSelectedItem runs only after it is
            // set.
            MapHelper.putLocation(filters, currentLocation);
            intent = new Intent(this, HARMapActivity.class);
            intent.putExtra("filters.json", filters);
            intent.putExtra("nearby_search", true);
        } else if (pendingItem.equalsIgnoreCase("Nearby Homes for Lease")) {
            HashMap<String, String> filters = DataRepository.getInstance().getSearchFilters(false);
            FiltersUtils.removeFilters(filters, Filter.LOCATION_FILTERS);
            FiltersUtils.removeFilters(filters, Filter.DRIVE_TIME_FILTERS);
            filters.remove("property_status");
            filters.put("for_sale", "0");
            MapHelper.putLocation(filters, currentLocation);
            intent = new Intent(this, HARMapActivity.class);
            intent.putExtra("filters.json", filters);
            intent.putExtra("nearby_search", true);
        } else if (pendingItem.equalsIgnoreCase("Nearby Homes Recently Sold")) {
            HashMap<String, String> filters = DataRepository.getInstance().getSearchFilters(true);
            FiltersUtils.removeFilters(filters, Filter.LOCATION_FILTERS);
            FiltersUtils.removeFilters(filters, Filter.DRIVE_TIME_FILTERS);
            filters.put("for_sale", "1");
            filters.put("property_status", "s");
            // Which sold-date form is sent depends on UserSession.hasMemberNumber(): a default period, or an explicit
            // from/to range.
            if (!UserSession.hasMemberNumber()) {
                filters.put("soldperiod", AppUtils.getDefaultSoldPeriod());
            } else {
                filters.put("soldfrom", AppUtils.formatDate(AppUtils.getSoldFromDate()));
                filters.put("soldto", AppUtils.formatDate(AppUtils.getSoldToDate()));
            }
            MapHelper.putLocation(filters, currentLocation);
            intent = new Intent(this, HARMapActivity.class);
            intent.putExtra("filters.json", filters);
            intent.putExtra("nearby_search", true);
        } else if (pendingItem.equalsIgnoreCase("Nearby Homes Recently Leased")) {
            HashMap<String, String> filters = DataRepository.getInstance().getSearchFilters(false);
            FiltersUtils.removeFilters(filters, Filter.LOCATION_FILTERS);
            FiltersUtils.removeFilters(filters, Filter.DRIVE_TIME_FILTERS);
            filters.put("for_sale", "0");
            filters.put("property_status", "s");
            if (!UserSession.hasMemberNumber()) {
                filters.put("soldperiod", AppUtils.getDefaultSoldPeriod());
            } else {
                filters.put("soldfrom", AppUtils.formatDate(AppUtils.getSoldFromDate()));
                filters.put("soldto", AppUtils.formatDate(AppUtils.getSoldToDate()));
            }
            MapHelper.putLocation(filters, currentLocation);
            intent = new Intent(this, HARMapActivity.class);
            intent.putExtra("filters.json", filters);
            intent.putExtra("nearby_search", true);
        } else if (pendingItem.equalsIgnoreCase("Nearby Open Houses")) {
            HashMap<String, String> filters = DataRepository.getInstance().getSearchFilters(true);
            FiltersUtils.removeFilters(filters, Filter.LOCATION_FILTERS);
            FiltersUtils.removeFilters(filters, Filter.DRIVE_TIME_FILTERS);
            filters.remove("property_status");
            filters.put("open_houses", "1");
            MapHelper.putLocation(filters, currentLocation);
            intent = new Intent(this, HARMapActivity.class);
            intent.putExtra("filters.json", filters);
            intent.putExtra("nearby_search", true);
        } else if (pendingItem.equalsIgnoreCase("Nearby Home Values")) {
            // The non-map entries pass the position to their own screens' factory methods.
            intent = NearbyHomeValuesActivity.newIntent(this, currentLocation);
        } else if (pendingItem.equalsIgnoreCase("Schools")) {
            intent = NearbySchoolsActivity.createIntent(this, currentLocation);
        } else if (pendingItem.equalsIgnoreCase("Places")) {
            // Null type and title request the unfiltered places list; Parks and Libraries pass a
            // type and a screen title.
            intent = createPlacesIntent(null, null);
        } else if (pendingItem.equalsIgnoreCase("Parks")) {
            intent = createPlacesIntent("park", "Parks");
        } else if (pendingItem.equalsIgnoreCase("Libraries")) {
            intent = createPlacesIntent("library", "Libraries");
        }
        // Intent stays null when the title matches no branch, and pendingItem is cleared anyway.
        if (intent != null) {
            startActivity(intent);
        }
        // Cleared so a later location emission does not reopen the same screen.
        pendingItem = null;
    }

    private Intent createPlacesIntent(String placeType, String title) {
        LatLng latLng = currentLocation;
        return NearbyPlacesActivity.createIntent(this, latLng, placeType, title, null);
    }
}
