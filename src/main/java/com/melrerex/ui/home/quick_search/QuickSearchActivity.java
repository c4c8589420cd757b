/*
 * Runs the quick-search screen: the query typed into the toolbar field drives two flows. While
 * typing, queries of three or more characters, after 300 ms of no further change, go to a quick
 * search, with a home-value search used when it finds nothing, and the matches fill the list.
 * Pressing the keyboard search action instead routes the text by its shape, opening the map with a
 * zip or address filter or looking up a listing number. `showOnly` keeps one of the start, empty,
 * results and error panels visible, and `searchSubscription` links the typing flow to the cancel
 * step that drops a stale search.
 */
package com.melrerex.ui.home.quick_search;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;
import com.melrerex.API.models.AutocompletePlace;
import com.melrerex.API.models.Filter;
import com.melrerex.API.models.HomeValue;
import com.melrerex.API.models.Property;
import com.melrerex.API.response.HomeValueSearchResponse;
import com.melrerex.API.response.QuickSearchResponse;
import com.melrerex.API.response.SearchResponse;
import com.melrerex.Utils.FiltersUtils;
import com.melrerex.Utils.AppUtils;
import com.melrerex.activities.HARMapActivity;
import com.melrerex.androidapp.R;
import com.melrerex.data.DataRepository;
import com.melrerex.ui.base.BaseActivity2;
import com.melrerex.ui.listing_details.ListingDetailsActivity;
import com.melrerex.ui.multiselect.MultiSelectActivity;
import com.melrerex.ui.nearby_search.NearbySearchActivity;
import com.melrerex.ui.view.ErrorView;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import com.jakewharton.rxbinding4.widget.TextViewBeforeTextChangeEvent;
import com.melrerex.helpers.AnalyticsHelper;
import com.melrerex.Utils.RxSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import com.melrerex.Utils.UserSession;
import com.jakewharton.rxbinding4.widget.RxTextView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class QuickSearchActivity extends BaseActivity2 implements QuickSearchAdapter.ResultListener {

	/**
	 * Half-size in degrees of the box built around a chosen place; for 29.76, -95.36 the box runs
	 * 29.752–29.768 latitude and -95.368 to -95.352 longitude.
	 */
	private static final double BOUNDS_OFFSET = 0.008;
	private static final Pattern ZIP_CODE_PATTERN = Pattern.compile("^\\d{5}$");
	/**
	 * Whole trimmed text must be letters, digits and spaces and end in a letter, so "123 Main St"
	 * matches but "12345" and "Apt 4" do not.
	 */
	private static final Pattern NAME_PATTERN = Pattern.compile("[0-9a-zA-Z\\s]*[a-zA-Z\\s]+");
	/**
	 * Letters, one hyphen, then letters or digits, such as "abc-12".
	 */
	private static final Pattern HYPHENATED_NAME_PATTERN = Pattern.compile("[a-zA-Z]+\\-[a-zA-Z\\d]+");

	@BindView(R.id.resultsListView) ListView resultsListView;
	@BindView(R.id.emptyLinearLayout) LinearLayout emptyLinearLayout;
	@BindView(R.id.startFrameLayout) FrameLayout startFrameLayout;
	@BindView(R.id.error_view) ErrorView errorView;

	/**
	 * Asks for one high-accuracy fix only, used to bias quick searches.
	 */
	private final LocationRequest locationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setNumUpdates(1);
	/**
	 * Held so that `cancelPendingSearch` can dispose the quick search still running when the text
	 * changes again.
	 */
	private Disposable searchSubscription;
	private EditText queryEditText;
	private ImageView cancelImageView;
	/**
	 * Stays null until a location arrives, and quick searches made before then pass null.
	 */
	private LatLng currentLatLng;

	private void clearQuery(View v) {
		queryEditText.setText("");
	}

	/**
	 * Result of a listing-number lookup: the first listing opens at once, and an empty list shows
	 * the empty panel and clears old rows.
	 */
	private void handleSearchResponse(SearchResponse response) {
		ArrayList<Property> listings = response.getAllListings();
		if (!listings.isEmpty()) {
			Property topResult = listings.get(0);
			openListing(topResult.getMlsnum(), topResult.isLikeSold());
		} else {
			showOnly(emptyLinearLayout);
			resultsListView.setAdapter(null);
		}
	}

	private void onLocationReceived(Location lastLocation) {
		currentLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
	}

	private void onLocationError(Throwable error) {
		Toast.makeText(QuickSearchActivity.this, AppUtils.getErrorMessage(error, "Getting location failed."), Toast.LENGTH_LONG).show();
	}

	/**
	 * Maps each home-value hit to a "homevalue" result. The listing number is taken in the order
	 * for sale, for rent, sold, and stays null if all are empty. The address is split on commas,
	 * with the first part as street and the second as city, so "12 Oak St, Springfield, TX" gives
	 * "12 Oak St" and "Springfield". Returns a SingleSource so it can be used directly in
	 * `flatMap`.
	 */
	private static SingleSource<QuickSearchResponse> toQuickSearchResponse(HomeValueSearchResponse hr) {
		List<QuickSearchResponse.Result> results = new ArrayList<>(hr.getResult().size());
		for (HomeValue h : hr.getResult()) {
			String mlsnum = null;
			if (org.apache.commons.lang3.StringUtils.isNotEmpty(h.getMlsnum_for_sale())) {
				mlsnum = h.getMlsnum_for_sale();
			} else if (org.apache.commons.lang3.StringUtils.isNotEmpty(h.getMlsnum_for_rent())) {
				mlsnum = h.getMlsnum_for_rent();
			} else if (org.apache.commons.lang3.StringUtils.isNotEmpty(h.getMlsnum_for_sold())) {
				mlsnum = h.getMlsnum_for_sold();
			}

			String[] splitAddress = org.apache.commons.lang3.StringUtils.split(h.getAddress(), ',');
			String street = org.apache.commons.lang3.StringUtils.trim(splitAddress[0]);
			String city = org.apache.commons.lang3.StringUtils.trim(splitAddress[1]);

			results.add(new QuickSearchResponse.Result(street, "homevalue", city, "", mlsnum, h.getId(), ""));
		}
		return Single.just(new QuickSearchResponse(results));
	}

	private void showResults(QuickSearchResponse quickSearchResponse) {
		resultsListView.setAdapter(new QuickSearchAdapter(QuickSearchActivity.this, quickSearchResponse.getResults(), QuickSearchActivity.this));
		showOnly(quickSearchResponse.getTotal() > 0 ? resultsListView : emptyLinearLayout);
	}

	private void onQuickSearchError(Throwable error) {
		showError(error);
		resultsListView.setAdapter(null);
	}

	/**
	 * Fallback step: a quick search with zero total is replaced by the home-value search for the
	 * same query, and any other response passes through unchanged.
	 */
	private SingleSource<QuickSearchResponse> resolveResults(String trimmedQuery, QuickSearchResponse r) {
		if (r.getTotal() == 0) {
			return queryQuickSearch(trimmedQuery);
		} else {
			return Single.just(r);
		}
	}

	private void showAddressSuggestions(List<AutocompletePlace> suggestions) {
		if (!suggestions.isEmpty()) {
			showSuggestionDialog(suggestions);
		} else {
			Toast.makeText(QuickSearchActivity.this, "No addresses could be found.", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Hooked in through doOnSubscribe, so `handleAddressSearchResult` and `onAddressSearchError`
	 * each have to hide this progress again.
	 */
	private void showSearchingProgress(Disposable d) {
		showProgress("Searching…");
	}

	/**
	 * With suggestions allowed, zero matches switches to place suggestions. Exactly one match
	 * opens that listing. Any other count opens the map filtered by the same street parameters,
	 * and so does zero when suggestions are off.
	 */
	private void handleAddressSearchResult(boolean searchAddressSuggestions, Map<String, String> searchParams,
										   SearchResponse response) {
		hideProgress();

		if (searchAddressSuggestions && response.getResults().isEmpty()) {
			searchAddressSuggestions();
		} else if (response.getResults().size() == 1) {
			Property property = (Property) response.getResults().get(0);
			openListing(property.getMlsnum(), property.isLikeSold());
		} else {
			startMapSearch(searchParams);
		}
	}

	private void onAddressSearchError(Throwable err) {
		showError(err);
		hideProgress();
	}

	private static boolean isSearchAction(Integer action) {
		return action == EditorInfo.IME_ACTION_SEARCH;
	}

	private void onEditorAction(Integer integer) {
		performSearch();
		hideKeyboard(queryEditText);
	}

	private void onQueryTextChanged(CharSequence charSequence) {
		startSearch(charSequence.toString());
	}

	// Drops the running quick search as soon as the query starts changing
	private void cancelPendingSearch(TextViewBeforeTextChangeEvent event) {
		RxSchedulers.dispose(searchSubscription);
	}

	private void updateClearButton(TextViewAfterTextChangeEvent event) {
		cancelImageView.setVisibility(event.getEditable().length() == 0 ? View.GONE : View.VISIBLE);
	}

	private void onSuggestionSelected(List<AutocompletePlace> placeSuggestions, DialogInterface dialog, int which) {
		searchNearPlace(placeSuggestions.get(which));
		dialog.dismiss();
	}

	/**
	 * Always a for-sale map search inside a square of BOUNDS_OFFSET around the chosen point; the
	 * north-west corner takes the higher latitude and lower longitude.
	 */
	private void searchNearPlace(AutocompletePlace place) {
		Map<String, String> searchParams = new HashMap<>(5);
		searchParams.put("for_sale", "1");

		double lat = place.getLatLng().latitude;
		double lng = place.getLatLng().longitude;
		searchParams.put("map_tools_nwlat", String.valueOf(lat + BOUNDS_OFFSET));
		searchParams.put("map_tools_selat", String.valueOf(lat - BOUNDS_OFFSET));
		searchParams.put("map_tools_nwlng", String.valueOf(lng - BOUNDS_OFFSET));
		searchParams.put("map_tools_selng", String.valueOf(lng + BOUNDS_OFFSET));

		startMapSearch(searchParams);
	}

	/**
	 * Tried in order: an exact five-digit zip opens the map, text made of letters, digits and
	 * spaces that ends in a letter is searched as a street address, and anything else is taken as
	 * a listing number.
	 */
	private void performSearch() {
		String searchQuery = queryEditText.getText().toString();
		if (isZipCode(searchQuery)) {
			Map<String, String> searchParams = new HashMap<>(1);
			searchParams.put("zip_code", searchQuery.trim());
			startMapSearch(searchParams);
		} else if (isAlphanumericQuery(searchQuery) && !isHyphenatedName(searchQuery)) {
			searchByStreetAddress(searchQuery, null, true);
		} else {
			Map<String, String> searchParams = new HashMap<>(2);
			searchParams.put("mlsnum", searchQuery);
			// When UserSession.hasMemberNumber() is true, the status list also includes with, exp and term.
			if (UserSession.hasMemberNumber()) {
				searchParams.put("property_status", "a,cs,op,ps,p,s,with,exp,term");
			} else {
				searchParams.put("property_status", "a,cs,op,ps,p,s");
			}
			DataRepository.getInstance().searchListings(searchParams, false)
					.toObservable()
					.compose(RxSchedulers.applySchedulers())
					.compose(withProgress("Searching…"))
					.compose(bindToLifecycle())
					.subscribe(this::handleSearchResponse, this::showError);
		}
	}

	/**
	 * A missing "for_sale" counts as for sale, since only the exact value "0" turns it off. The
	 * saved filters for that mode lose their location and drive-time entries before the new
	 * parameters are laid over them, so an earlier area cannot narrow the new one.
	 */
	private void startMapSearch(Map<String, String> searchParams) {
		boolean forSale = !org.apache.commons.lang3.StringUtils.equals(searchParams.get("for_sale"), "0");

		HashMap<String, String> filters = DataRepository.getInstance().getFilters(forSale);
		FiltersUtils.removeFilters(filters, Filter.LOCATION_FILTERS);
		FiltersUtils.removeFilters(filters, Filter.DRIVE_TIME_FILTERS);
		filters.putAll(searchParams);
		AppUtils.processFilters(filters);

		Intent intent = new Intent(QuickSearchActivity.this, HARMapActivity.class);
		intent.putExtra("filters.json", filters);
		startActivity(intent);
	}

	private Single<QuickSearchResponse> queryQuickSearch(String query) {
		return DataRepository.getInstance().searchHomeValues(query)
				.flatMap(QuickSearchActivity::toQuickSearchResponse);
	}

	private void startSearch(String query) {
		final String trimmedQuery = query.trim();

		// Shorter queries make no request and go back to the start panel.
		if (trimmedQuery.length() >= 3) {
			// Reassigned on every search; the previous subscription was already disposed by the
			// before-change handler.
			searchSubscription = DataRepository.getInstance().quickSearch(trimmedQuery, currentLatLng)
					.flatMap(response -> resolveResults(trimmedQuery, response))
					.toObservable()
					.compose(RxSchedulers.applySchedulers())
					.compose(bindToLifecycle())
					.subscribe(this::showResults, this::onQuickSearchError);
		} else {
			showOnly(startFrameLayout);
			resultsListView.setAdapter(null);
		}
	}

	private void searchAddressSuggestions() {
		DataRepository.getInstance().getPlaceSuggestions(queryEditText.getText().toString())
				.toObservable()
				.compose(RxSchedulers.applySchedulers())
				.compose(withProgress("Loading suggestions…"))
				.compose(bindToLifecycle())
				.subscribe(this::showAddressSuggestions, this::showError);
	}

	private void searchByStreetAddress(String mainText, String secondaryText, boolean searchAddressSuggestions) {
		Map<String, String> searchParams = new HashMap<>(2);
		searchParams.put("streetaddress", mainText);
		if (!TextUtils.isEmpty(secondaryText)) {
			searchParams.put("city", secondaryText);
		}
		DataRepository.getInstance().searchListings(searchParams, false)
				.toObservable()
				.compose(RxSchedulers.applySchedulers())
				.compose(bindToLifecycle())
				.doOnSubscribe(this::showSearchingProgress)
				.subscribe(response -> handleAddressSearchResult(searchAddressSuggestions, searchParams, response), this::onAddressSearchError);
	}

	private void bindTextWatchers() {
		RxTextView.editorActions(queryEditText)
				.filter(QuickSearchActivity::isSearchAction)
				.observeOn(AndroidSchedulers.mainThread())
				.compose(bindToLifecycle())
				.subscribe(this::onEditorAction);
		// Debounced so that only text that has stayed unchanged for 300 ms is searched.
		RxTextView.textChanges(queryEditText)
				.debounce(300L, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.compose(bindToLifecycle())
				.subscribe(this::onQueryTextChanged);
		RxTextView.beforeTextChangeEvents(queryEditText)
				.observeOn(AndroidSchedulers.mainThread())
				.compose(bindToLifecycle())
				.subscribe(this::cancelPendingSearch);
		RxTextView.afterTextChangeEvents(queryEditText)
				.observeOn(AndroidSchedulers.mainThread())
				.compose(bindToLifecycle())
				.subscribe(this::updateClearButton);
	}

	private void showSuggestionDialog(List<AutocompletePlace> places) {
		PlaceChoiceAdapter adapter = new PlaceChoiceAdapter(this, places);
		// No item is preselected (-1), and a tap runs the place search and closes the dialog.
		new androidx.appcompat.app.AlertDialog.Builder(this)
				.setTitle("Did you mean?")
				.setSingleChoiceItems(adapter, -1, (dialog, which) -> onSuggestionSelected(places, dialog, which))
				.setNegativeButton("DISMISS", null)
				.show();
	}

	/**
	 * A view outside these four hides all of them.
	 */
	private void showOnly(View view) {
		View[] views = {startFrameLayout, emptyLinearLayout, resultsListView, errorView};
		for (View v : views) {
			v.setVisibility(v == view ? View.VISIBLE : View.GONE);
		}
	}

	public static boolean isAlphanumericQuery(String query) {
		return NAME_PATTERN.matcher(query.trim()).matches();
	}

	public static boolean isHyphenatedName(String query) {
		return HYPHENATED_NAME_PATTERN.matcher(query.trim()).matches();
	}

	public static boolean isZipCode(String query) {
		return ZIP_CODE_PATTERN.matcher(query.trim()).matches();
	}

	/**
	 * Must run before `bindTextWatchers`, since it is what creates `queryEditText` and
	 * `cancelImageView` from the custom toolbar layout.
	 */
	private void setupToolbar() {
		setToolbarColor(R.color.white);
		toolbar.setNavigationIcon(R.drawable.back_arrow_blue_icon);
		androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);

		View actionBarView = getLayoutInflater().inflate(R.layout.quick_search_toolbar_view, null);
		queryEditText = (EditText) actionBarView.findViewById(R.id.queryEditText);
		cancelImageView = (ImageView) actionBarView.findViewById(R.id.cancelImageView);
		cancelImageView.setOnClickListener(this::clearQuery);
		queryEditText.requestFocus();
		actionBar.setCustomView(actionBarView);
		actionBar.setDisplayShowCustomEnabled(true);
		setHomeAsUpEnabled(true);
	}

	@Override
	public void onResultOpened(QuickSearchResponse.Result result) {
		// A non-empty `getFor` value is used to build the details screen, and otherwise the
		// result's listing number is used.
		if (org.apache.commons.lang3.StringUtils.isNotEmpty(result.getFor())) {
			startActivity(ListingDetailsActivity.newIntent(QuickSearchActivity.this, result.getFor(), null));
		} else {
			startActivity(ListingDetailsActivity.newIntentForMlsnum(QuickSearchActivity.this, result.getMlsnum()));
		}
	}

	public void openListing(String mlsNum, boolean likeSold) {
		startActivity(ListingDetailsActivity.newIntent(QuickSearchActivity.this, mlsNum, likeSold));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quick_search);
		ButterKnife.bind(this);

		setupToolbar();
		bindTextWatchers();
		showOnly(startFrameLayout);
		// Location is only requested if fine-location permission is already granted. The first fix
		// is taken, and a timeout after one minute goes to `onLocationError`.
		if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			DataRepository.getInstance().getLocationUpdates(locationRequest)
					.timeout(1L, TimeUnit.MINUTES)
					.firstOrError()
					.toObservable()
					.compose(RxSchedulers.applySchedulers())
					.compose(bindToLifecycle())
					.subscribe(this::onLocationReceived, this::onLocationError);
		}
	}

	@OnClick(R.id.multi_select_button)
	public void onMultiSelectButtonClick() {
		startActivity(MultiSelectActivity.createIntent(QuickSearchActivity.this));
	}

	@OnClick(R.id.nearby_search_button)
	public void onNearbySearchButtonClick() {
		startActivity(new Intent(QuickSearchActivity.this, NearbySearchActivity.class));
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsHelper.logScreenView(this, "quick-search");
	}

	@Override
	public void onResultFiltered(QuickSearchResponse.Result result, boolean forSale) {
		Map<String, String> filters = new HashMap<>(3);
		if (result.getType().equals("zipcode")) {
			filters.put("zip_code", result.getValue());
		} else if (result.getType().equals("city")) {
			filters.put("city", result.getValue());
		} else if (result.getType().equals("street") || result.getType().equals("address")) {
			searchByStreetAddress(result.getValue(), result.getLocation(), false);
			return;
		}
		filters.put("for_sale", forSale ? "1" : "0");
		startMapSearch(filters);
	}

	@Override
	public void onListingSelected(QuickSearchResponse.Result result) {
		openListing(result.getMlsnum(), result.isSold());
	}

	public void showError(Throwable error) {
		errorView.setError(error);
		showOnly(errorView);
	}
}
