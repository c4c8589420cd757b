/*
 * Searches home values by address text and offers a shortcut to nearby home values based on the
 * device location. Typed queries pass through RxBinding streams into search, which asks
 * DataRepository for matches once the trimmed text has at least three characters. search then
 * switches the content area between the start, empty, results and error views. The nearby button
 * runs a chain under the progress dialog: a permission request, then a location settings check
 * with a possible system resolution that returns through onActivityResult, then a single location
 * fix that opens the nearby screen. Tapping a result opens listing details.
 */
package com.melrerex.ui.home.home_value;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.model.LatLng;
import com.melrerex.API.models.GoogleLocationSettingsResult;
import com.melrerex.API.models.HomeValue;
import com.melrerex.API.response.HomeValueSearchResponse;
import com.melrerex.Utils.AppUtils;
import com.melrerex.androidapp.R;
import com.melrerex.data.DataRepository;
import com.melrerex.ui.base.BaseActivity2;
import com.melrerex.ui.listing_details.ListingDetailsActivity;
import com.melrerex.ui.nearby_search.home_values.NearbyHomeValuesActivity;
import com.melrerex.ui.view.ErrorView;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import com.jakewharton.rxbinding4.widget.TextViewBeforeTextChangeEvent;
import com.melrerex.helpers.AnalyticsHelper;
import com.melrerex.Utils.RxSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class HomeValueSearchActivity extends BaseActivity2 implements AdapterView.OnItemClickListener {

    @BindView(R.id.resultsListView)
    ListView resultsListView;
    @BindView(R.id.emptyLinearLayout)
    LinearLayout emptyLinearLayout;
    @BindView(R.id.startFrameLayout)
    FrameLayout startFrameLayout;
    @BindView(R.id.error_view)
    ErrorView errorView;

    /**
     * Latest search subscription, kept so the before-change handler can cancel it when the query
     * is edited again.
     */
    private Disposable searchDisposable;
    /**
     * The query field and clear icon live in the toolbar's custom view, not the content layout, so
     * setupToolbar finds them by hand.
     */
    private EditText queryEditText;
    private ImageView cancelImageView;

    /**
     * Set only by fetchCurrentLocation.
     */
    private Disposable locationDisposable;

    /**
     * Shared by the settings check and the location fetch, so the settings that are verified match
     * the request actually made: high accuracy, one update.
     */
    private final LocationRequest locationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setNumUpdates(1);

    /**
     * Tags the settings resolution started in handleLocationSettingsResult so onActivityResult can
     * recognise its reply.
     */
    private static final int REQUEST_CHECK_SETTINGS = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_value_search);
        ButterKnife.bind(this);

        resultsListView.setOnItemClickListener(this);

        // setupToolbar must run before bindQueryObservables, which subscribes to the queryEditText
        // that setupToolbar assigns.
        setupToolbar();
        bindQueryObservables();

        showView(startFrameLayout);

        progressDialog.setMessage("Checking your location…");
        // Dismissing the progress dialog also hands locationDisposable to RxSchedulers.dispose, tying the pending
        // location request to the dialog.
        progressDialog.setOnDismissListener(this::disposeLocationRequest);
    }

    @OnClick(R.id.nearby_search_button)
    public void onNearbySearchButtonClick() {
        // The dialog covers the whole chain up to the location fix; the failure branches below and
        // the fetch's doFinally dismiss it.
        progressDialog.show();
        // requestEach emits a Permission result for the one requested permission; stream errors
        // are only logged through Timber.
        new RxPermissions(this)
                .requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                .compose(bindToLifecycle())
                .subscribe(this::handlePermissionResult, timber.log.Timber::e);
    }

    private void disposeLocationRequest(DialogInterface dialog) {
        RxSchedulers.dispose(locationDisposable);
    }

    private void handlePermissionResult(Permission result) throws Throwable {
        // Three outcomes: granted continues to the settings check; denied with a rationale allowed
        // shows a dialog whose dismissal closes the screen; denied without a rationale dismisses
        // the progress dialog and shows a toast.
        if (result.granted) {
            requestLocationSettings();
        } else if (result.shouldShowRequestPermissionRationale) {
            new AlertDialog.Builder(this)
                    .setMessage("Location services are required to use your current location.")
                    .setPositiveButton("DISMISS", null)
                    .setOnDismissListener(this::onPermissionDialogDismissed)
                    .setCancelable(false)
                    .show();
        } else {
            progressDialog.dismiss();
            Toast.makeText(this, "Location services are required to use your current location. Please enable location services permission from device settings.", Toast.LENGTH_LONG).show();
        }
    }

    private void onPermissionDialogDismissed(DialogInterface dialog) {
        finish();
    }

    @SuppressLint("MissingPermission")
    private void requestLocationSettings() {
        // The settings check is converted to an Observable so the shared scheduler and lifecycle
        // transformers apply to it.
        DataRepository.getInstance().checkLocationSettings(new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(true)
                .build())
                .toObservable()
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(this::handleLocationSettingsResult, this::onLocationSettingsError);
    }

    private void onLocationSettingsError(Throwable throwable) throws Throwable {
        AppUtils.logError(throwable);
        progressDialog.dismiss();
        showLocationError(throwable);
    }

    /**
     * Shows only the given view and hides the other three, so the start, empty, results and error
     * views never overlap; passing a view outside the array hides all four.
     */
    private void showView(View visibleView) {
        View[] views = new View[]{startFrameLayout, emptyLinearLayout, resultsListView, errorView};
        for (View view : views) {
            view.setVisibility(view == visibleView ? View.VISIBLE : View.GONE);
        }
    }

    private void handleLocationSettingsResult(GoogleLocationSettingsResult result) throws Throwable {
        if (result instanceof GoogleLocationSettingsResult.Success) {
            timber.log.Timber.i("All location settings are satisfied.");
            fetchCurrentLocation();
        } else if (result instanceof GoogleLocationSettingsResult.ResolutionRequired) {
            ApiException apiException = ((GoogleLocationSettingsResult.ResolutionRequired) result).getApiException();
            timber.log.Timber.i("Location settings are not satisfied. Show the user a dialog to upgrade location settings ");
            // The ApiException is cast to ResolvableApiException to start the system prompt; its
            // answer comes back in onActivityResult under REQUEST_CHECK_SETTINGS while the
            // progress dialog stays up.
            try {
                ((ResolvableApiException) apiException).startResolutionForResult(HomeValueSearchActivity.this, REQUEST_CHECK_SETTINGS);
            } catch (IntentSender.SendIntentException e) {
                timber.log.Timber.i("PendingIntent unable to execute request.");
                progressDialog.dismiss();
                Toast.makeText(this, "Location services are required to use your current location.", Toast.LENGTH_LONG).show();
            }
        } else if (result instanceof GoogleLocationSettingsResult.SettingsChangeUnavailable) {
            timber.log.Timber.i("Location settings are inadequate, and cannot be fixed here. Dialog not created.");
            progressDialog.dismiss();
            Toast.makeText(this, "Location services are required to use your current location.", Toast.LENGTH_LONG).show();
        }
    }

    @SuppressLint("MissingPermission")
    private void fetchCurrentLocation() {
        // Stored so that dismissing the dialog cancels the request. The timeout turns a missing
        // fix after one minute into an error for showLocationError, and firstOrError keeps only
        // the first fix, so a stream that completes without one also becomes an error. doFinally
        // dismisses the dialog on success, error or disposal.
        locationDisposable = DataRepository.getInstance().getLocationUpdates(locationRequest)
                .timeout(1L, TimeUnit.MINUTES)
                .firstOrError()
                .toObservable()
                .map(HomeValueSearchActivity::toLatLng)
                .doFinally(this::dismissProgress)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(this::openNearbySearch, this::showLocationError);
    }

    private static LatLng toLatLng(Location location) throws Throwable {
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    private void dismissProgress() throws Throwable {
        progressDialog.dismiss();
    }

    private void openNearbySearch(LatLng location) throws Throwable {
        startActivity(NearbyHomeValuesActivity.newIntent(this, location));
    }

    private void showLocationError(Throwable throwable) throws Throwable {
        // Used for both settings-check and location-fetch failures.
        Toast.makeText(this, AppUtils.getErrorMessage(throwable, "Getting location failed."), Toast.LENGTH_LONG).show();
    }

    private void setupToolbar() {
        // Hides the default title and home icon and puts the search field into the action bar as a
        // custom view.
        setToolbarColor(R.color.white);
        toolbar.setNavigationIcon(R.drawable.back_arrow_blue_icon);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);

        View customView = getLayoutInflater().inflate(R.layout.home_value_search_toolbar_view, null);

        queryEditText = customView.findViewById(R.id.queryEditText);
        cancelImageView = customView.findViewById(R.id.cancelImageView);
        // Clearing the text feeds the text-change streams: the running search is cancelled, the
        // clear icon hides, and after the debounce search("") resets to the start view.
        cancelImageView.setOnClickListener(this::clearQuery);
        queryEditText.requestFocus();

        actionBar.setCustomView(customView);
        actionBar.setDisplayShowCustomEnabled(true);
        setBackNavigationEnabled(true);
    }

    private void clearQuery(View v) {
        queryEditText.setText("");
    }

    private void bindQueryObservables() {
        // Four streams share queryEditText; each observes on the main thread because its handler
        // touches views, and debounce otherwise delivers on another scheduler.
        RxTextView.editorActions(queryEditText)
                .filter(HomeValueSearchActivity::isSearchAction)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::onSearchAction);

        // Emits only after 300 ms without further edits: typing "main" quickly searches once for
        // "main", not for "mai" first.
        RxTextView.textChanges(queryEditText)
                .debounce(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::onQueryChanged);

        // Fires before every edit, cancelling an in-flight search so a reply for the old text
        // cannot overwrite results for the new one.
        RxTextView.beforeTextChangeEvents(queryEditText)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::onEditorAction);

        RxTextView.afterTextChangeEvents(queryEditText)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::updateClearButton);
    }

    private static boolean isSearchAction(Integer action) throws Throwable {
        // Only the keyboard's search action triggers an immediate search; other editor actions are
        // filtered out.
        return action == EditorInfo.IME_ACTION_SEARCH;
    }

    private void onSearchAction(Integer textViewAction) throws Throwable {
        // Runs without waiting for the debounce; the text still passes the same trim and length
        // rule in search.
        search(queryEditText.getText().toString());
        hideKeyboard(queryEditText);
    }

    private void onQueryChanged(CharSequence query) throws Throwable {
        search(query.toString());
    }

    /**
     * Any editor action passes the current searchDisposable to RxSchedulers.dispose.
     */
    private void onEditorAction(TextViewBeforeTextChangeEvent action) throws Throwable {
        RxSchedulers.dispose(searchDisposable);
    }

    private void updateClearButton(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Throwable {
        // The icon shows whenever the field has text, including whitespace-only text that search
        // treats as too short.
        boolean showClear = textViewAfterTextChangeEvent.getEditable().length() != 0;
        cancelImageView.setVisibility(showClear ? View.VISIBLE : View.GONE);
    }

    private void search(String query) {
        // Trimmed before the length check: "  ab " becomes "ab", two characters, so the start view
        // returns and the list adapter is cleared, while "abc" sends a request.
        query = query.trim();

        if (query.length() >= 3) {
            // Overwrites searchDisposable so the latest request is the one the next edit cancels.
            searchDisposable = DataRepository.getInstance().searchHomeValues(query)
                    .toObservable()
                    .compose(RxSchedulers.applySchedulers())
                    .compose(bindToLifecycle())
                    .subscribe(this::showSearchResults, this::showSearchError);
        } else {
            showView(startFrameLayout);
            resultsListView.setAdapter(null);
        }
    }

    private void showSearchResults(HomeValueSearchResponse result) throws Throwable {
        resultsListView.setAdapter(new HomeValueSearchAdapter(this, result.getResult()));
        // The view choice follows the reported total, not the list size: a total of 0 shows the
        // empty layout.
        showView(result.getTotal() > 0 ? resultsListView : emptyLinearLayout);
    }

    private void showSearchError(Throwable throwable) throws Throwable {
        AppUtils.logError(throwable);
        errorView.setError(throwable);
        showView(errorView);
        resultsListView.setAdapter(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, including returns from the nearby and details screens.
        AnalyticsHelper.logScreenView(this, "home-values");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the settings resolution's request code is handled here; other codes go to the base
        // class.
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            switch (resultCode) {
                // The user accepted the settings change, so the fix is fetched straight away
                // without a second settings check.
                case Activity.RESULT_OK:
                    timber.log.Timber.i("User agreed to make required location settings changes.");
                    progressDialog.show();
                    fetchCurrentLocation();
                    break;
                case Activity.RESULT_CANCELED:
                    timber.log.Timber.i("User chose not to make required location settings changes.");
                    progressDialog.dismiss();
                    Toast.makeText(this, "Location services are required to use your current location.", Toast.LENGTH_LONG).show();
                    break;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter is the HomeValueSearchAdapter set by showSearchResults, whose items are
        // HomeValue.
        HomeValue item = (HomeValue) resultsListView.getAdapter().getItem(position);

        Intent intent;
        // Order of preference: for-sale MLS number, then for-rent, then sold (the only one passed
        // true), else the record id; an item with both sale and sold numbers opens the sale one.
        if (item.getMlsnum_for_sale() != null) {
            intent = ListingDetailsActivity.newIntentForMlsNumber(this, item.getMlsnum_for_sale(), false);
        } else if (item.getMlsnum_for_rent() != null) {
            intent = ListingDetailsActivity.newIntentForMlsNumber(this, item.getMlsnum_for_rent(), false);
        } else if (item.getMlsnum_for_sold() != null) {
            intent = ListingDetailsActivity.newIntentForMlsNumber(this, item.getMlsnum_for_sold(), true);
        } else {
            intent = ListingDetailsActivity.newIntentForId(this, item.getId());
        }

        startActivity(intent);
    }
}
