/*
 * Shows listings related to one MLS number in a PropertyListFragment, with a map view and a sort
 * choice. Callers build the launch intent with one of the two factory methods. onCreate reads the
 * extras back, stops if a required one is missing, configures the fragment declared in the layout,
 * and starts the first search. Each search reads the saved sort preference, merges any sold
 * listings into the results, and hands them to the fragment, which can call refresh to search
 * again. Picking a different sort option saves it and searches again.
 */
package com.melrerex.ui.listing_details;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrerex.API.models.Filter;
import com.melrerex.API.models.Property;
import com.melrerex.API.response.SearchResponse;
import com.melrerex.HARApplication;
import com.melrerex.activities.ListingsMapActivity;
import com.melrerex.data.DataRepository;
import com.melrerex.fragments.PropertyListFragment;
import com.melrerex.ui.base.BaseActivity2;
import com.instabug.all.R;
import com.melrerex.helpers.AnalyticsHelper;
import com.melrerex.Utils.RxSchedulers;

import java.util.ArrayList;

import timber.log.Timber;

public class SimilarListingsActivity extends BaseActivity2 implements PropertyListFragment.PropertyListInterface {
	/**
	 * Keys for the launch extras; both factory methods and onCreate must use the same names.
	 */
	private static final String TITLE_EXTRA = "TITLE";
	private static final String MLS_NUM_EXTRA = "MLS_NUM";
	private static final String LISTING_TYPE_EXTRA = "LISTING_TYPE";
	private static final String SEARCH_TYPE_EXTRA = "SEARCH_TYPE";
	private static final String CID_EXTRA = "CID";

	/**
	 * Search categories. getValue supplies the string passed to the search request.
	 */
	public enum SearchType {
		FOR_SALE("1"),
		FOR_LEASE("0"),
		SOLD("2");

		private final String value;

		SearchType(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	public static android.content.Intent createIntent(android.content.Context context, String title, String mlsNum,
		SearchType searchType, String cid) {
		android.content.Intent intent = new android.content.Intent(context, SimilarListingsActivity.class);
		intent.putExtra(TITLE_EXTRA, title);
		intent.putExtra(MLS_NUM_EXTRA, mlsNum);
		intent.putExtra(LISTING_TYPE_EXTRA, "value");
		intent.putExtra(SEARCH_TYPE_EXTRA, searchType);
		intent.putExtra(CID_EXTRA, cid);

		return intent;
	}

	public static android.content.Intent createIntentWithListingType(android.content.Context context, String title, String mlsNum,
		boolean likeSold, SearchType searchType, String cid) {
		android.content.Intent intent = new android.content.Intent(context, SimilarListingsActivity.class);
		intent.putExtra(TITLE_EXTRA, title);
		intent.putExtra(MLS_NUM_EXTRA, mlsNum);
		// The flag picks the listing-type string: true gives "sold" and false gives "sale".
		intent.putExtra(LISTING_TYPE_EXTRA, likeSold ? "sold" : "sale");
		intent.putExtra(SEARCH_TYPE_EXTRA, searchType);
		intent.putExtra(CID_EXTRA, cid);

		return intent;
	}

	@BindView(R.id.progressBar)
	ProgressBar progressBar;

	private String mlsNum;
	private String listingType;
	private SearchType searchType;
	private String cid;

	private PropertyListFragment listFragment;

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.melrerex.androidapp.R.layout.activity_similar_listings);
		ButterKnife.bind(this);

		toolbar.setTitle(getIntent().getStringExtra(TITLE_EXTRA));

		mlsNum = getIntent().getStringExtra(MLS_NUM_EXTRA);
		listingType = getIntent().getStringExtra(LISTING_TYPE_EXTRA);
		// The enum travels as a Serializable extra, so it is read back with a cast.
		searchType = (SearchType) getIntent().getSerializableExtra(SEARCH_TYPE_EXTRA);
		cid = getIntent().getStringExtra(CID_EXTRA);

		Timber.i("mlsNum = %s | listingType = %s | searchType = %s | CID = %s", mlsNum, listingType, searchType, cid);

		// The cid may be null, but the other three are required. Without them the activity logs
		// and finishes before the fragment is set up, which leaves listFragment null.
		if (mlsNum == null || listingType == null || searchType == null) {
			Timber.e(new Exception("Missing required parameters."));
			finish();
			return;
		}

		FragmentManager fragmentManager = getSupportFragmentManager();
		// The fragment is declared in the layout, so it exists after setContentView. Multi-choice,
		// this callback interface and the search id are set before the first load.
		listFragment = (PropertyListFragment) fragmentManager.findFragmentById(com.melrerex.androidapp.R.id.property_list_fragment);
		listFragment.setupMultiChoice();
		listFragment.setListInterface(this);
		listFragment.setSearchId(cid);

		loadListings();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(com.melrerex.androidapp.R.menu.activity_similar_listings, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case com.melrerex.androidapp.R.id.menu_map:
				startActivity(ListingsMapActivity.createIntentWithCid(this, listFragment.getProperties(), cid));
				return true;

			case com.melrerex.androidapp.R.id.menu_sort:
				showSortDialog();
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}

	}

	private void loadListings() {
		progressBar.setVisibility(View.VISIBLE);

		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// This is the default sort when no preference has been saved; showSortDialog uses the same
		// key and default.
		String sortValue = preferences.getString(getString(com.melrerex.androidapp.R.string.pref_key_sort), "listprice desc");

		DataRepository.getInstance()
			.searchListings(mlsNum, listingType, searchType.getValue(), sortValue).toObservable()
			.compose(RxSchedulers.applySchedulers())
			.compose(lifecycleTransformer())
			.subscribe(r -> onSearchLoaded(r), e -> onSearchError(e));
	}

	private void onSearchError(Throwable throwable) throws Throwable {
		// The spinner is hidden on both outcomes, and here the fragment shows the error.
		progressBar.setVisibility(View.GONE);
		listFragment.showError(throwable);
	}

	private void onSearchLoaded(SearchResponse searchResponse) throws Throwable {
		// Sold listings are appended only when both lists exist. With 5 results and 2 sold
		// listings, for example, the fragment gets 7. If results is null, the sold listings are
		// dropped and the empty state shows.
		if (searchResponse.getSold() != null && searchResponse.getResults() != null) {
			searchResponse.getResults().addAll(searchResponse.getSold().getListings());
		}

		progressBar.setVisibility(View.GONE);

		if (searchResponse.getResults() == null || searchResponse.getResults().isEmpty()) {
			listFragment.showEmptyState();
		}
		else {
			listFragment.setProperties(searchResponse.getResults());
			listFragment.showListings();
		}
	}

	@Override
	public void refresh() {
		loadListings();
	}

	@Override
	public boolean handleActionItem(ActionMode mode, MenuItem item, ArrayList<Property> selectedProperties) {
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();

		AnalyticsHelper.logScreenView(this, "similar-listings");
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);

		// The map item appears only once the fragment holds at least one property. The null check
		// covers the case where onCreate finished early.
		boolean showMapMenu = listFragment != null && listFragment.getProperties() != null &&
			!listFragment.getProperties().isEmpty();
		menu.findItem(com.melrerex.androidapp.R.id.menu_map).setVisible(showMapMenu);

		return true;
	}

	private void showSortDialog() {
		Bundle bundle = new Bundle();
		bundle.putString("content_type", "sort-options");
		AnalyticsHelper.logEvent2("select_content", bundle);

		// The sort options come from the application's filter data under "sort". Labels and values
		// are parallel lists matched by index.
		Filter filter = (Filter) HARApplication.getInstance().getFilterData().getFilters().get("sort");

		final CharSequence[] selectionLabels = filter.getItemlabel().toArray(new CharSequence[0]);
		final ArrayList<String> selectionValues = filter.getItemvalue();

		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(HARApplication.getInstance());
		final String sortValue = preferences.getString(getString(com.melrerex.androidapp.R.string.pref_key_sort), "listprice desc");
		// This is -1 when the saved value is not among the options, which leaves no item checked.
		int selectionIndex = selectionValues.indexOf(sortValue);

		new AlertDialog.Builder(this)
			.setSingleChoiceItems(selectionLabels, selectionIndex,
				(dialogInterface, i) -> onSortOptionSelected(selectionValues, sortValue, preferences, dialogInterface, i))
			.setTitle("Sort Option")
			.setNegativeButton("DISMISS", null)
			.show();
	}

	private void onSortOptionSelected(ArrayList<String> selectionValues, String sortValue,
		SharedPreferences preferences, DialogInterface dialogInterface, int i) {
		String selectedValue = selectionValues.get(i);

		// The choice is compared with the value read when the dialog opened. Choosing the current
		// option only dismisses the dialog, without saving or reloading.
		if (!sortValue.equals(selectedValue)) {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString(getString(com.melrerex.androidapp.R.string.pref_key_sort), selectedValue);
			editor.apply();

			loadListings();
		}

		dialogInterface.dismiss();
	}

	// Not supported
	@Override
	public void onActionModeCreated(ActionMode mode, Menu menu) {
	}

	@Override
	public void onActionModePrepared(ActionMode mode, Menu menu) {
	}
}
