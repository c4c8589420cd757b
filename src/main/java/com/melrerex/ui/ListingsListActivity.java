/*
 * Shows a list of property listings found by one search, with a toolbar title and an optional
 * description header. newIntent and newIntentWithCid pack the inputs into extras, and onCreate
 * reads them back, wires up the PropertyListFragment and starts loadListings. The fragment calls
 * back through PropertyListInterface, for example refresh, which runs the same search again. The
 * map and share menu actions appear only after the fragment holds at least one property, and both
 * act on that list.
 */
package com.melrerex.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import com.melrerex.API.models.Property;
import com.melrerex.API.response.SearchResponse;
import com.melrerex.Utils.AppUtils;
import com.melrerex.activities.ListingsMapActivity;
import com.melrerex.androidapp.R;
import com.melrerex.data.DataRepository;
import com.melrerex.fragments.PropertyListFragment;
import com.melrerex.ui.base.BaseActivity2;
import com.melrerex.Utils.RxSchedulers;
import com.melrerex.Utils.UserSession;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ListingsListActivity extends BaseActivity2 implements PropertyListFragment.PropertyListInterface {

	/**
	 * These extra keys are written by newIntentWithCid and read by onCreate, so the two must use
	 * the same constants.
	 */
	private static final String EXTRA_TITLE = "TITLE";
	private static final String EXTRA_DESCRIPTION = "DESCRIPTION";
	private static final String EXTRA_FILTERS = "FILTERS";
	private static final String EXTRA_IS_SOLD = "IS_SOLD";
	private static final String EXTRA_CID = "CID";

	private PropertyListFragment listFragment;

	private String description;
	private HashMap<String, String> filters;
	private boolean isSold;
	private String cid;

	/**
	 * Passes a null cid, which onCreate then hands on unchanged to the fragment and to the map
	 * intent.
	 */
	public static Intent newIntent(Context context, String title, String description, HashMap<String, String> filters, boolean isSold) {
		return newIntentWithCid(context, title, description, filters, isSold, null);
	}

	public static Intent newIntentWithCid(Context context, String title, String description, HashMap<String, String> filters, boolean isSold, String cid) {
		Intent intent = new Intent(context, ListingsListActivity.class);

		intent.putExtra(EXTRA_TITLE, title);
		intent.putExtra(EXTRA_DESCRIPTION, description);
		// A HashMap is Serializable, so it travels as a serializable extra; onCreate casts it back
		// without a type check.
		intent.putExtra(EXTRA_FILTERS, filters);
		intent.putExtra(EXTRA_IS_SOLD, isSold);
		intent.putExtra(EXTRA_CID, cid);

		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listings_list);
		// toolbar is inherited from BaseActivity2 and is used only after setContentView.
		toolbar.setTitle(getIntent().getStringExtra(EXTRA_TITLE));

		description = getIntent().getStringExtra(EXTRA_DESCRIPTION);
		filters = (HashMap<String, String>) getIntent().getSerializableExtra(EXTRA_FILTERS);
		// A missing extra counts as not sold.
		isSold = getIntent().getBooleanExtra(EXTRA_IS_SOLD, false);
		cid = getIntent().getStringExtra(EXTRA_CID);

		// The fragment is declared in the layout, so it can be found only after setContentView.
		// Its interface is set before loadListings so that callbacks reach this activity.
		listFragment = (PropertyListFragment) getSupportFragmentManager().findFragmentById(R.id.property_list_fragment);

		listFragment.setListInterface(this);
		listFragment.setupMultiChoice();
		listFragment.setSearchId(cid);

		// isNotEmpty treats null and "" alike, so either one leaves the list without a header.
		if (StringUtils.isNotEmpty(description)) {
			TextView headerView = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_listings_list_header, null);
			headerView.setText(description);

			listFragment.setHeaderView(headerView);
		}

		loadListings();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		
		getMenuInflater().inflate(R.menu.activity_listings_list, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menu_map:
				// The map gets the properties the fragment currently holds, together with the same
				// cid.
				startActivity(ListingsMapActivity.createIntentWithCid(this, listFragment.getProperties(), cid));

				return true;
			case R.id.menu_share:
				shareListings();

				return true;
		}

		return super.onOptionsItemSelected(item);
	}


	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);

		// Both actions stay hidden until showListings has given the fragment a non-empty list, so
		// share never asks for a link for an empty list.
		boolean visible = listFragment.getProperties() != null && !listFragment.getProperties().isEmpty();

		menu.findItem(R.id.menu_share).setVisible(visible);
		menu.findItem(R.id.menu_map).setVisible(visible);

		return true;
	}

	/**
	 * Declared to throw Throwable so it can serve as the Rx success consumer. It merges the two
	 * lists with the regular results first: 3 results and 2 sold give 5 properties. If both lists
	 * are null or empty, the empty state is shown instead.
	 */
	private void showListings(SearchResponse response) throws Throwable {
		ArrayList<Property> results = new ArrayList<>();
		if (response.getResults() != null) {
			results.addAll(response.getResults());
		}

		// Sold listings are appended to the regular results
		if (response.getSold() != null) {
			results.addAll(response.getSold().getListings());
		}

		if (results.isEmpty()) {
			listFragment.showEmptyState();
		} else {
			listFragment.setProperties(results);
			listFragment.showListings();
		}
	}

	private void sendShareIntent(String url) throws Throwable {
		String name = UserSession.getDisplayName();
		// String.format writes "null" if the display name is null.
		String message = String.format("%s would like to share some listings with you. Please follow the link to HAR.\n%s", name, url);

		Intent intent = new Intent(Intent.ACTION_SEND);

		intent.putExtra(Intent.EXTRA_SUBJECT, "Shared Listings from HAR");
		intent.putExtra(Intent.EXTRA_TEXT, message);
		intent.setType("text/plain");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		startActivity(Intent.createChooser(intent, "Shared Listings from HAR"));
	}

	private void showShareError(Throwable error) throws Throwable {
		AppUtils.logError(error);

		// getErrorMessage is given a default text to use for the toast.
		Toast.makeText(this, AppUtils.getErrorMessage(error, "Preparing sharing content failed."), Toast.LENGTH_SHORT).show();
	}

	/**
	 * Schedulers are applied before bindToLifecycle, so the subscription ends with the activity. A
	 * failure goes to the fragment's error view and not to a toast.
	 */
	private void loadListings() {
		DataRepository.getInstance().searchListings(filters, isSold)
				.toObservable()
				.compose(RxSchedulers.applySchedulers())
				.compose(bindToLifecycle())
				.subscribe(response -> ListingsListActivity.this.showListings(response),
						listFragment::showError);
	}

	/**
	 * withProgress shows a progress indicator while the link is created. The link string then goes
	 * to sendShareIntent, and a failure goes to showShareError.
	 */
	private void shareListings() {
		DataRepository.getInstance().createShareLink(listFragment.getProperties())
				.toObservable()
				.compose(RxSchedulers.applySchedulers())
				.compose(withProgress("Preparing sharing content…"))
				.compose(bindToLifecycle())
				.subscribe(link -> ListingsListActivity.this.sendShareIntent(link),
						error -> ListingsListActivity.this.showShareError(error));
	}

	@Override
	public boolean handleActionItem(ActionMode mode, MenuItem item, ArrayList<Property> properties) {
		return false;
	}

	@Override
	public void refresh() {
		loadListings();
	}

	/**
	 * No extra menu setup is done for the multi-choice mode.
	 */
	@Override
	public void onActionModePrepared(ActionMode mode, Menu menu) {
	}

	@Override
	public void onActionModeCreated(ActionMode mode, Menu menu) {
	}
}
