/*
 * Lets a user with CMA access find the subject property for a new CMA, either by address or by MLS
 * number, and hands its details to the naming step. The toggle group picks the search mode, which
 * sets the input's hint and keyboard and clears the field. The search button is enabled at three
 * characters, and the keyboard's Done key presses it. Address search returns home values to pick
 * from, while MLS search opens a single match directly or offers a choice when several come back;
 * either path fetches listing details, wraps them in CmaDetails and starts NewCmaNameActivity.
 */
package com.melrerex.ui.cma.new_cma;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.melrerex.androidapp.databinding.NewCmaBinding;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.melrerex.API.models.CmaDetails;
import com.melrerex.API.models.HomeValue;
import com.melrerex.API.models.Listing;
import com.melrerex.API.models.ListingDetails;
import com.melrerex.API.models.UserAcl;
import com.melrerex.API.response.HomeValueSearchResponse;
import com.melrerex.API.response.SearchResponse;
import com.melrerex.Utils.AclUtils;
import com.melrerex.Utils.DimensionUtils;
import com.melrerex.Utils.RxSchedulers;
import com.melrerex.androidapp.R;
import com.melrerex.data.ApiClient;
import com.melrerex.helpers.Analytics;
import com.melrerex.ui.base.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewCmaActivity extends BaseActivity {
	public static Intent createIntent(Context context) {
		return new Intent(context, NewCmaActivity.class);
	}

	private NewCmaBinding binding = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = NewCmaBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		// Checked before any listeners or subscriptions are set up; the return keeps the rest of
		// onCreate from running on a finishing activity.
		if (!AclUtils.hasAccess(UserAcl.CMA)) {
			Toast.makeText(this, "You don't have access to Instant CMA feature.", Toast.LENGTH_LONG)
					.show();
			finish();
			return;
		}

		// Content draws behind the system bars, so the insets listener below supplies the padding.
		WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

		binding.getRoot().setOnApplyWindowInsetsListener((v, insets) -> {
			Insets statusInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
					.getInsets(WindowInsetsCompat.Type.statusBars());
			Insets navInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
					.getInsets(WindowInsetsCompat.Type.navigationBars());

			binding.appBar.setPadding(0, statusInsets.top, 0, 0);
			// Adds the bottom insets to the search panel, and that panel height is what
			// onLayoutChanged uses to pad the content.
			binding.searchPanel.setPadding(0, 0, 0, statusInsets.bottom + navInsets.bottom);

			return insets;
		});

		binding.toolbar.setNavigationOnClickListener(this::onBackClicked);

		binding.searchTypeToggleGroup.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
			onSearchTypeChecked(group, checkedId, isChecked);
		});
		// The listener is attached first, so this initial check applies the address hint and input
		// type.
		binding.searchTypeToggleGroup.check(R.id.search_type_address_button);

		// Done is routed through the search button, so it does nothing while the button is
		// disabled.
		com.jakewharton.rxbinding4.widget.RxTextView.editorActions(binding.searchInput)
				.filter(NewCmaActivity::isDoneAction)
				.observeOn(AndroidSchedulers.mainThread())
				.compose(bindToLifecycle())
				.subscribe(this::onDonePressed);

		// RxBinding's textChanges emits the current text on subscribe, so the button starts out
		// disabled on the empty field.
		com.jakewharton.rxbinding4.widget.RxTextView.textChanges(binding.searchInput)
				.compose(bindToLifecycle())
				.subscribe(this::onSearchTextChanged);

		binding.searchPanel.addOnLayoutChangeListener(this::onLayoutChanged);
		binding.searchButton.setOnClickListener(this::onSearchClicked);
	}

	private void onBackClicked(View view) {
		finish();
	}

	private void onSearchTypeChecked(MaterialButtonToggleGroup group, int checkedId,
									 boolean isChecked) {
		// The toggle group also reports the previously checked button being unchecked; those calls
		// are ignored.
		if (!isChecked) {
			return;
		}

		if (checkedId == R.id.search_type_address_button) {
			binding.searchInput.setHint("Type address...");
			binding.searchInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
			// Clearing the text also disables search until three characters are typed again.
			binding.searchInput.setText(null);
		} else if (checkedId == R.id.search_type_mls_button) {
			binding.searchInput.setHint("Type MLS#...");
			binding.searchInput.setInputType(InputType.TYPE_CLASS_NUMBER);
			binding.searchInput.setText(null);
		}
	}

	private static boolean isDoneAction(Integer actionId) throws Throwable {
		return actionId == EditorInfo.IME_ACTION_DONE;
	}

	private void onDonePressed(Integer actionId) throws Throwable {
		if (binding.searchButton.isEnabled()) {
			binding.searchButton.performClick();
		}
	}

	private void onSearchTextChanged(CharSequence charSequence) throws Throwable {
		binding.searchButton.setEnabled(charSequence.length() >= 3);
	}

	// Keeps the content clear of the search panel
	private void onLayoutChanged(View view, int left, int top, int right, int bottom, int oldLeft,
								 int oldTop, int oldRight, int oldBottom) {
		// bottom minus top is the panel's current height, e.g. a panel spanning 1500 to 1800 pads
		// the content by 300.
		binding.contentContainer.setPadding(0, 0, 0, bottom - top);
	}

	private void onSearchClicked(View view) {
		// Any mode other than address falls through to the MLS search.
		if (binding.searchTypeAddressButton.isChecked()) {
			searchByAddress();
		} else {
			searchByMls();
		}
	}

	private void searchByAddress() {
		Analytics.logScreen(this, "cma-address-search");
		ApiClient.getInstance()
				.searchHomeValues(binding.searchInput.getText().toString(), true)
				.toObservable()
				.compose(RxSchedulers.applySchedulers())
				.compose(withProgress("Searching…"))
				.compose(bindToLifecycle())
				.subscribe(this::handleHomeValueResults, this::showAddressSearchError);
	}

	private void handleHomeValueResults(HomeValueSearchResponse response) throws Throwable {
		List<HomeValue> homeValues = response.getResult();
		// An empty result shows a toast and no dialog.
		if (homeValues.size() > 0) {
			showHomeValueChoices(homeValues);
		} else {
			Toast.makeText(this, "No matches were found.", Toast.LENGTH_SHORT).show();
		}
	}

	private void showHomeValueChoices(List<HomeValue> homeValues) {
		HomeValueChoiceAdapter adapter = new HomeValueChoiceAdapter(this, homeValues);
		// With -1 nothing is preselected; tapping an item loads it right away and closes the
		// dialog, with no confirm button.
		new MaterialAlertDialogBuilder(this)
				.setTitle("Select address")
				.setSingleChoiceItems(adapter, -1,
						(dialog, which) -> onHomeValueSelected(homeValues, dialog, which))
				.setNegativeButton("DISMISS", null)
				.show();
	}

	private void showAddressSearchError(Throwable error) throws Throwable {
		Toast.makeText(this, DimensionUtils.getErrorMessage(error, "Operation failed."), Toast.LENGTH_SHORT)
				.show();
	}

	private void onHomeValueSelected(List<HomeValue> homeValues, DialogInterface dialog, int which) {
		HomeValue selected = homeValues.get(which);
		// The home value id arrives as a string and is parsed to an int for the details lookup.
		loadHomeValue(Integer.parseInt(selected.getId()));
		dialog.dismiss();
	}

	private void searchByMls() {
		String mlsNumber = binding.searchInput.getText().toString();
		Map params = new HashMap<>();
		// Sends the typed number twice, once bare and once with a fixed prefix, along with the
		// status and property class filters as given.
		params.put("mlsnums", String.format("%s,NTREIS-%s", mlsNumber, mlsNumber));
		params.put("property_status", "a,cs,op,ps,p,s");
		params.put("property_class_id", "1,2,6,7");

		ApiClient.getInstance()
				.searchListings(params, false)
				.toObservable()
				.compose(RxSchedulers.applySchedulers())
				.compose(withProgress("Searching…"))
				.compose(bindToLifecycle())
				.subscribe(this::handleMlsResults, this::showMlsSearchError);
	}

	private void handleMlsResults(SearchResponse response) throws Throwable {
		List<Listing> listings = response.getAllListings();
		// A single match loads directly with its isLikeSold flag, while a pick from several uses
		// isSold; with no match a toast is shown.
		if (listings.size() == 1) {
			Listing listing = listings.get(0);
			loadListing(listing.getStatus().isLikeSold(), listing.getMlsNumber());
		} else if (listings.size() > 1) {
			showListingChoices(listings);
		} else {
			Toast.makeText(this, "Listing was not found.", Toast.LENGTH_SHORT).show();
		}
	}

	private void showListingChoices(List<Listing> listings) {
		AddressChoiceAdapter adapter = new AddressChoiceAdapter(this, listings);
		new MaterialAlertDialogBuilder(this)
				.setTitle("Select address")
				.setSingleChoiceItems(adapter, -1,
						(dialog, which) -> onListingSelected(listings, dialog, which))
				.setNegativeButton("DISMISS", null)
				.show();
	}

	private void showMlsSearchError(Throwable error) throws Throwable {
		Toast.makeText(this, DimensionUtils.getErrorMessage(error, "Operation failed."), Toast.LENGTH_SHORT)
				.show();
	}

	private void onListingSelected(List<Listing> listings, DialogInterface dialog, int which) {
		Listing selected = listings.get(which);
		loadListing(selected.getStatus().isSold(), selected.getMlsNumber());
		dialog.dismiss();
	}

	private void loadHomeValue(int id) {
		ApiClient.getInstance()
				.getHomeValueDetails(id)
				.toObservable()
				.compose(RxSchedulers.applySchedulers())
				.compose(withProgress("Searching…"))
				.compose(bindToLifecycle())
				.subscribe(this::openNameFromHomeValue, this::showDetailsError);
	}

	/**
	 * The sold flag selects which listing details lookup the API makes; the result goes to the
	 * naming screen the same way as a home value.
	 */
	private void loadListing(boolean isSold, String mls) {
		ApiClient.getInstance()
				.getListingDetails(isSold, mls)
				.toObservable()
				.compose(RxSchedulers.applySchedulers())
				.compose(withProgress("Searching…"))
				.compose(bindToLifecycle())
				.subscribe(this::openNameFromListing, this::showLookupError);
	}

	private void openNameFromHomeValue(ListingDetails listingDetails) throws Throwable {
		// Both lookups return ListingDetails, which are turned into CmaDetails the same way before
		// the naming step.
		startActivity(NewCmaNameActivity.newIntent(this, CmaDetails.forListingDetails(listingDetails)));
	}

	private void openNameFromListing(ListingDetails listingDetails) throws Throwable {
		startActivity(NewCmaNameActivity.newIntent(this, CmaDetails.forListingDetails(listingDetails)));
	}

	private void showDetailsError(Throwable error) throws Throwable {
		Toast.makeText(this, DimensionUtils.getErrorMessage(error, "Operation failed."), Toast.LENGTH_SHORT)
				.show();
	}

	private void showLookupError(Throwable error) throws Throwable {
		Toast.makeText(this, DimensionUtils.getErrorMessage(error, "Operation failed."), Toast.LENGTH_SHORT)
				.show();
	}
}
