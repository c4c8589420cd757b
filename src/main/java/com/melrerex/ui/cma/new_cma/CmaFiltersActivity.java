/*
 * Lets the user edit the CMA comparable criteria for one source property and returns the edited
 * criteria to the caller. Callers build the launch intent with newIntent, passing the source, the
 * comparable type and a map of filters keyed by name. onCreate reads these extras, wires each row
 * and button, and then calls refreshFilterLabels so the UI matches the stored values. Row taps
 * open filter fragments or the map activity, and the map result comes back through
 * onFilterReceived, which replaces that map entry and re-renders every label. applyFilters
 * validates the choices, copies the spinner and text inputs into the map, and returns the map as
 * the activity result.
 */
package com.melrerex.ui.cma.new_cma;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowInsets;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.melrerex.androidapp.databinding.ActivityCmaFiltersBinding;
import com.melrerex.androidapp.databinding.CmaFilterRowBinding;

import com.melrerex.API.models.CmaFilter;
import com.melrerex.API.models.CmaSource;
import com.melrerex.androidapp.R;
import com.melrerex.helpers.Analytics;
import com.melrerex.ui.base.BaseActivity;

import com.jakewharton.rxbinding4.view.RxView;

import kotlin.Unit;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class CmaFiltersActivity extends BaseActivity {

	private static final String SOURCE_EXTRA = "EXTRA_CMA_SOURCE";
	private static final String COMPARABLE_TYPE_EXTRA = "EXTRA_COMPARABLE_TYPE";
	private static final String FILTERS_EXTRA = "EXTRA_CMA_FILTERS";

	/**
	 * Both are read from the launch intent in onCreate and are null until then.
	 */
	CmaSource source;
	ComparableType comparableType;

	// CMA criteria
	Map<String, CmaFilter> filters;

	/**
	 * Used only for the stories value: "#.#" with US symbols drops a zero fraction, so 1.5 shows
	 * as "1.5" and 2.0 as "2".
	 */
	DecimalFormat priceFormat = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));

	/**
	 * Every filter fragment is shown under this same tag.
	 */
	private static final String filterFragmentTag = "TAG_FILTER_FRAGMENT";

	/**
	 * Request code for the map-shape activity, matched again in onActivityResult.
	 */
	private static final int REQUEST_MAP_FILTER = 1001;

	private ActivityCmaFiltersBinding binding = null;

	/**
	 * The source must be Parcelable because onCreate reads it with getParcelableExtra. The filters
	 * map must also be Serializable at runtime, or the cast below throws ClassCastException.
	 */
	public static Intent newIntent(Context context, CmaSource source, ComparableType comparableType, Map<String, CmaFilter> filters) {
		Intent intent = new Intent(context, CmaFiltersActivity.class);
		intent.putExtra(SOURCE_EXTRA, source);
		intent.putExtra(COMPARABLE_TYPE_EXTRA, comparableType);
		intent.putExtra(FILTERS_EXTRA, (Serializable) filters);
		return intent;
	}

	/**
	 * @param filter the filter to format, should be either listing or leasing price
	 */
	private static String formatRangeText(CmaFilter filter) {
		String minValue, maxValue;
		// A percentage value of -1 means no percentage is set, so the code falls back to the label
		// lookup. When a percentage is set, the raw min and max strings are formatted directly.
		if (filter.isPercentageEnabled() && filter.getPercentageValue() != -1) {
			minValue = filter.getMinValue();
			maxValue = filter.getMaxValue();
		} else {
			// Range values and range labels are treated as parallel lists. For example, with
			// values [a, b, c], a min of "b" and a max that is not in the list, the indexes become
			// 1 and 2, and labels 1 and 2 are shown.
			int minPriceIndex = filter.getRangeValues().indexOf(filter.getMinValue());
			int maxPriceIndex = filter.getRangeValues().indexOf(filter.getMaxValue());

			if (minPriceIndex == -1) minPriceIndex = 0;
			if (maxPriceIndex == -1) maxPriceIndex = filter.getRangeLabels().size() - 1;

			minValue = filter.getRangeLabels().get(minPriceIndex);
			maxValue = filter.getRangeLabels().get(maxPriceIndex);
		}

		String newText;
		// A null result clears the row's text. When min and max are equal, a single value is shown
		// instead of a range.
		if (minValue == null || maxValue == null) {
			newText = null;
		} else if (minValue.equals(maxValue)) {
			newText = CmaFormatUtils.formatValue(minValue);
		} else {
			newText = String.format("%s - %s",
					CmaFormatUtils.formatValue(minValue),
					CmaFormatUtils.formatValue(maxValue));
		}
		return newText;
	}

	/**
	 * Pads the content container by the system-bar top inset so content sits below the status bar.
	 * The insets are returned unconsumed, so child views still receive them.
	 */
	private WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
		WindowInsetsCompat compat = WindowInsetsCompat.toWindowInsetsCompat(insets, v);
		Insets systemBars = compat.getInsets(WindowInsetsCompat.Type.systemBars());

		binding.contentContainer.setPadding(0, systemBars.top, 0, 0);
		return insets;
	}

	private void onBackClicked(View view) {
		finish();
	}

	private void onApplyClicked(View view) {
		applyFilters();
	}

	private void onBedroomsClicked(String bedroomsValue, View view) {
		BedroomsFilterFragment fragment = BedroomsFilterFragment.newInstance(filters.get("bedrooms"), bedroomsValue);
		fragment.show(getSupportFragmentManager(), filterFragmentTag);
	}

	private void onLeasingPriceClicked(View view) {
		// The listing and leasing price rows open the same fragment, given the source price
		// truncated to int and a flag for whether the comparables are SOLD.
		PriceFilterFragment fragment = PriceFilterFragment.newInstance(filters.get("leasing_price"), (int) source.getPrice(),
				comparableType == ComparableType.SOLD);
		fragment.show(getSupportFragmentManager(), filterFragmentTag);
	}

	private void onListingPriceClicked(View view) {
		PriceFilterFragment fragment = PriceFilterFragment.newInstance(filters.get("listing_price"), (int) source.getPrice(),
				comparableType == ComparableType.SOLD);
		fragment.show(getSupportFragmentManager(), filterFragmentTag);
	}

	/**
	 * The four location handlers are RxView click subscribers registered in setupLocationOptions.
	 * They declare Throwable to fit the Rx consumer signature.
	 */
	private void onLocationOption1Clicked(Unit click) throws Throwable {
		selectLocationType(binding.locationOption1);
	}

	private void onLocationOption2Clicked(Unit click) throws Throwable {
		selectLocationType(binding.locationOption2);
	}

	private void onLocationOption3Clicked(Unit click) throws Throwable {
		selectLocationType(binding.locationOption3);
	}

	private void onLocationOption4Clicked(Unit click) throws Throwable {
		selectLocationType(binding.locationOption4);
	}

	/**
	 * The chosen shape comes back through onActivityResult under REQUEST_MAP_FILTER.
	 */
	private void onMapShapeClicked(View v) {
		startActivityForResult(
				CmaFilterMapActivity.newIntent(this, filters.get("map_shape"), source.getLatLng()),
				REQUEST_MAP_FILTER
		);
	}

	private void onPrivatePoolAnyClicked(Unit click) throws Throwable {
		// Pool status is stored as a string ("-1" for any, "1" for yes, "0" for no), which
		// refreshFilterLabels later parses with Integer.parseInt.
		filters.get("private_pool").setValue("-1");
		updatePrivatePoolChecks(-1);
	}

	private void onPrivatePoolYesClicked(Unit click) throws Throwable {
		filters.get("private_pool").setValue("1");
		updatePrivatePoolChecks(1);
	}

	private void onPrivatePoolNoClicked(Unit click) throws Throwable {
		filters.get("private_pool").setValue("0");
		updatePrivatePoolChecks(0);
	}

	private void onSearchByRadiusClicked(Unit click) throws Throwable {
		// Search type "1" shows the listing price row and hides the leasing row, and "0" does the
		// reverse, so only one price row is visible at a time.
		filters.get("search_type").setValue("1");
		binding.searchByListing.setChecked(false);
		binding.searchByRadius.setChecked(true);
		binding.listingPriceRow.getRoot().setVisibility(View.VISIBLE); // enable listing price row
		binding.listingPriceExtra.setVisibility(View.VISIBLE);
		binding.leasingPriceRow.getRoot().setVisibility(View.GONE); // disable leasing price row
		binding.leasingPriceExtra.setVisibility(View.GONE);
	}

	private void onSearchByListingClicked(Unit click) throws Throwable {
		filters.get("search_type").setValue("0");
		binding.searchByRadius.setChecked(false);
		binding.searchByListing.setChecked(true);
		binding.listingPriceRow.getRoot().setVisibility(View.GONE); // disable listing price row
		binding.listingPriceExtra.setVisibility(View.GONE);
		binding.leasingPriceRow.getRoot().setVisibility(View.VISIBLE); // enable leasing price row
		binding.leasingPriceExtra.setVisibility(View.VISIBLE);
	}

	private void onSoldDateClicked(View view) {
		SoldDateFilterFragment fragment = SoldDateFilterFragment.newInstance(filters.get("sold_date"));
		fragment.show(getSupportFragmentManager(), filterFragmentTag);
	}

	private void onSquareFeetClicked(View view) {
		// The fragment receives the source square footage as text. setupSquareFeetRow attaches
		// this handler only when that value is positive.
		SquareFeetFilterFragment fragment = SquareFeetFilterFragment.newInstance(filters.get("square_feet"),
				String.valueOf(source.getSqFt()));
		fragment.show(getSupportFragmentManager(), filterFragmentTag);
	}

	private void onStoriesClicked(String storiesValue, View view) {
		StoriesFilterFragment fragment = StoriesFilterFragment.newInstance(filters.get("stories"), storiesValue);
		fragment.show(getSupportFragmentManager(), filterFragmentTag);
	}

	private void onYearBuiltClicked(String yearBuiltValue, View view) {
		YearBuiltFilterFragment fragment = YearBuiltFilterFragment.newInstance(filters.get("year_built"), yearBuiltValue);
		fragment.show(getSupportFragmentManager(), filterFragmentTag);
	}


	/**
	 * Validates the location option, stores the current inputs in the filters and returns them as the result.
	 */
	private void applyFilters() {
		// Location type "5" is map shape. Applying is blocked with a toast while no shape is
		// drawn, and the activity stays open.
		String locationOption = filters.get("location_search_type").getValue();

		if (StringUtils.equals(locationOption, "5") && StringUtils.isBlank(filters.get("map_shape").getValue())) {
			Toast.makeText(this, "You must draw a shape or choose another location option.", Toast.LENGTH_LONG).show();
			return;
		}

		// The spinner position indexes rangeValues directly. This works because
		// setupLocationOptions filled the adapter from rangeLabels in the same order, so position
		// 2 picks rangeValues.get(2).
		int radiusSpinnerPosition = binding.radiusSpinner.getSelectedItemPosition();
		String radiusValue = filters.get("radius").getRangeValues().get(radiusSpinnerPosition);
		filters.get("radius").setValue(radiusValue);

		String subdivision = binding.subdivisionInput.getText().toString();
		filters.get("subdivision").setValue(subdivision);

		// The zip code is always overwritten from the source, whichever location option is
		// selected.
		String zipCode = source.getZipCode();
		filters.get("zip_code").setValue(zipCode);

		Intent resultIntent = new Intent();
		// The same map instance that was edited is returned, under a different key from the launch
		// extra.
		resultIntent.putExtra("ARG_FILTERS", (Serializable) filters);
		setResult(RESULT_OK, resultIntent);
		finish();
	}

	/**
	 * The binding parameter shadows the activity's binding field. Only the row's static texts are
	 * set here, and the range text is left to refreshFilterLabels.
	 */
	private void bindFilterRow(CmaFilterRowBinding binding, CmaFilter filter) {
		binding.label.setText(filter.getLabel());
		binding.sourceLabel.setText(filter.getSourceLabel());
		binding.valueLabel.setText(filter.getValueLabel());
	}

	/**
	 * Updates the value of the filter label for all filters
	 */
	private void refreshFilterLabels() {
		// Runs once at the end of onCreate and again after every received filter. Filters whose
		// names are not listed below are skipped.
		for (CmaFilter filter : filters.values()) {
			switch (filter.getName()) {
				case "bedrooms": {
					// Uses the same fallback as formatRangeText: an unknown min maps to the first
					// label and an unknown max to the last. The labels are shown without
					// CmaFormatUtils formatting.
					int minRange = filter.getRangeValues().indexOf(filter.getMinValue());
					int maxRange = filter.getRangeValues().indexOf(filter.getMaxValue());

					if (minRange == -1) minRange = 0;
					if (maxRange == -1) maxRange = filter.getRangeLabels().size() - 1;

					String minValue = filter.getRangeLabels().get(minRange);
					String maxValue = filter.getRangeLabels().get(maxRange);

					String valueLabel = minValue.equals(maxValue) ? minValue : String.format("%s - %s", minValue, maxValue);
					binding.bedroomsRow.rangeText.setText(valueLabel);
					break;
				}

				case "year_built": {
					int minRange = filter.getRangeValues().indexOf(filter.getMinValue());
					int maxRange = filter.getRangeValues().indexOf(filter.getMaxValue());

					if (minRange == -1) minRange = 0;
					if (maxRange == -1) maxRange = filter.getRangeLabels().size() - 1;

					String minValue = filter.getRangeLabels().get(minRange);
					String maxValue = filter.getRangeLabels().get(maxRange);

					String valueLabel = minValue.equals(maxValue) ? minValue : String.format("%s - %s", minValue, maxValue);
					binding.yearBuiltRow.rangeText.setText(valueLabel);
					break;
				}

				case "stories": {
					// Stories holds a single value, and a value not found in the range sets null,
					// which clears the text.
					int valueRange = filter.getRangeValues().indexOf(filter.getValue());
					String valueText = valueRange == -1 ? null : filter.getRangeLabels().get(valueRange);
					binding.storiesRow.rangeText.setText(valueText);
					break;
				}

				case "radius": {
					// Selects the spinner entry at the stored value's index. This relies on the
					// adapter already being filled by setupLocationOptions, which onCreate runs
					// before this method.
					int valueRange = filter.getRangeValues().indexOf(filter.getValue());
					binding.radiusSpinner.setSelection(valueRange);
					break;
				}
				case "map_shape":
					updateMapShapeLabel();
					break;
				case "leasing_price": {
					String newText = formatRangeText(filter);
					binding.leasingPriceRow.rangeText.setText(newText);
					break;
				}
				case "listing_price": {
					String rangeText = formatRangeText(filter);
					binding.listingPriceRow.rangeText.setText(rangeText);
					break;
				}
				case "square_feet": {
					// Both ends must be non-empty, and each must parse as an integer. For example,
					// "1200" and "1800" become "1,200 sqft - 1,800 sqft", and only then is the
					// extra view shown.
					String minSqFt = filter.getMinValue();
					String maxSqFt = filter.getMaxValue();
					String rangeText;
					boolean enableExtra;
					if (TextUtils.isEmpty(minSqFt) || TextUtils.isEmpty(maxSqFt)) {
						rangeText = "N/A";
						enableExtra = false;
					} else {
						rangeText = String.format(Locale.US, "%,d sqft - %,d sqft", Integer.parseInt(minSqFt), Integer.parseInt(maxSqFt));
						enableExtra = true;
					}
					binding.squareFeetRow.squareFeetExtra.setVisibility(enableExtra ? View.VISIBLE : View.GONE);
					binding.squareFeetRow.rangeText.setText(rangeText);
					break;
				}
				case "private_pool": {
					// Any status other than 0 or 1 selects "any". performClick runs the Rx
					// handler, which writes the value back and updates the checks.
					int status = Integer.parseInt(filter.getValue());
					if (status == 0) // no
						binding.privatePoolNo.performClick();
					else if (status == 1) // yes
						binding.privatePoolYes.performClick();
					else // not specified
						binding.privatePoolAny.performClick();
					break;
				}
				case "sold_date": {
					String minValue = filter.getMinValue();
					String maxValue = filter.getMaxValue();
					String rangeText;
					// Both dates are needed, and they are shown exactly as stored.
					if (TextUtils.isEmpty(minValue) || TextUtils.isEmpty(maxValue))
						rangeText = null;
					else
						rangeText = String.format(Locale.US, "%s - %s",
								minValue, maxValue);
					binding.soldDateRow.rangeText.setText(rangeText);
					break;
				}
				case "search_type":
					// performClick runs the subscribed search-type handler, which updates the
					// check states and toggles the price rows.
					if (Integer.parseInt(filter.getValue()) == 1) {
						binding.searchByRadius.performClick();
					} else {
						binding.searchByListing.performClick();
					}
					break;
			}
		}
	}

	private void setupBedroomsRow() {
		// A bed count of 0 is shown as "N/A". The copy below is needed because the lambda can
		// capture only an effectively final variable.
		String bedroomsValue = String.valueOf(source.getBedCount());
		if (bedroomsValue.equalsIgnoreCase("0")) {
			bedroomsValue = "N/A";
		}

		bindFilterRow(binding.bedroomsRow, filters.get("bedrooms"));
		binding.bedroomsRow.currentValue.setText(bedroomsValue);

		String finalBedroomsValue = bedroomsValue;
		binding.bedroomsRow.getRoot().setOnClickListener(v -> onBedroomsClicked(finalBedroomsValue, v));
	}

	private void setupLeasingPriceRow() {
		CmaFilter filter = filters.get("leasing_price");
		bindFilterRow(binding.leasingPriceRow, filter);
		binding.leasingPriceRow.currentValue.setText(CmaFormatUtils.formatValue(String.valueOf(source.getPrice())));
		// Overrides the label that bindFilterRow just set with a formatted filter value.
		binding.leasingPriceRow.label.setText(CmaFormatUtils.formatFilterValue(filter, comparableType == ComparableType.SOLD));

		binding.leasingPriceRow.getRoot().setOnClickListener(this::onLeasingPriceClicked);
	}

	private void setupListingPriceRow() {
		CmaFilter filter = filters.get("listing_price");

		bindFilterRow(binding.listingPriceRow, filter);

		// As in the leasing row, the formatted filter value replaces the label that bindFilterRow
		// set.
		binding.listingPriceRow.label.setText(CmaFormatUtils.formatFilterValue(filter, comparableType == ComparableType.SOLD));
		binding.listingPriceRow.currentValue.setText(CmaFormatUtils.formatValue(String.valueOf(source.getPrice())));

		binding.listingPriceRow.getRoot().setOnClickListener(this::onListingPriceClicked);
	}

	private void setupLocationOptions() {
		// Each subscription stops once lifecycle() emits. Subscribing before the performClick
		// calls below lets those clicks reach the handlers.
		RxView.clicks(binding.locationOption1).takeUntil(lifecycle()).subscribe(this::onLocationOption1Clicked);
		RxView.clicks(binding.locationOption2).takeUntil(lifecycle()).subscribe(this::onLocationOption2Clicked);
		RxView.clicks(binding.locationOption3).takeUntil(lifecycle()).subscribe(this::onLocationOption3Clicked);
		RxView.clicks(binding.locationOption4).takeUntil(lifecycle()).subscribe(this::onLocationOption4Clicked);

		// Stored type 4 also clicks option 2, because selectLocationType stores 2 or 4 depending
		// on whether the source has a pt id. Values outside 1 to 5 click nothing.
		switch (Integer.parseInt(filters.get("location_search_type").getValue())) {
			case 1: { // Radius
				binding.locationOption1.performClick();
				break;
			}
			case 2: { // Neighborhood
				binding.locationOption2.performClick();
				break;
			}
			case 3: { // Zip code
				binding.locationOption3.performClick();
				break;
			}
			case 4: { // Subdivision without property id
				binding.locationOption2.performClick();
				break;
			}
			case 5: { // Map shape
				binding.locationOption4.performClick();
				break;
			}
		}

		// Filled from the radius labels in list order. applyFilters and refreshFilterLabels both
		// depend on that order matching rangeValues.
		ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.layout_cma_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		adapter.addAll(filters.get("radius").getRangeLabels());

		binding.radiusSpinner.setAdapter(adapter);

		binding.subdivisionLabel.setText(String.format("in %s", source.getSubdivision()));
		binding.subdivisionInput.setText(filters.get("subdivision").getValue());

		binding.zipCodeLabel.setText(String.format("in %s", source.getZipCode()));

		updateMapShapeLabel();

		binding.mapShapeRow.setOnClickListener(this::onMapShapeClicked);
	}

	private void setupPrivatePoolOptions() {
		RxView.clicks(binding.privatePoolAny).takeUntil(lifecycle()).subscribe(this::onPrivatePoolAnyClicked);
		RxView.clicks(binding.privatePoolYes).takeUntil(lifecycle()).subscribe(this::onPrivatePoolYesClicked);
		RxView.clicks(binding.privatePoolNo).takeUntil(lifecycle()).subscribe(this::onPrivatePoolNoClicked);
	}

	private void setupSearchTypeOptions() {
		RxView.clicks(binding.searchByRadius).takeUntil(lifecycle()).subscribe(this::onSearchByRadiusClicked);
		RxView.clicks(binding.searchByListing).takeUntil(lifecycle()).subscribe(this::onSearchByListingClicked);
	}

	private void setupSoldDateRow() {
		// The sold-date row appears only for SOLD comparables. For SOLD, it hides the source and
		// current-value views and sets fixed texts.
		if (comparableType != ComparableType.SOLD) {
			binding.soldDateRow.getRoot().setVisibility(View.GONE);
			binding.soldDateExtra.setVisibility(View.GONE);
		} else {
			binding.soldDateRow.sourceLabel.setVisibility(View.GONE);
			binding.soldDateRow.currentValue.setVisibility(View.GONE);
			binding.soldDateRow.label.setText("Sold Date");
			binding.soldDateRow.valueLabel.setText("Sold Date Range");
			binding.soldDateRow.getRoot().setOnClickListener(this::onSoldDateClicked);
		}
	}

	private void setupSquareFeetRow() {
		int sqFt = source.getSqFt();

		bindFilterRow(binding.squareFeetRow, filters.get("square_feet"));

		// A positive footage is shown with grouping, so 1500 becomes "1,500 sqft". Zero or
		// negative shows "N/A" and leaves the row without a click handler.
		binding.squareFeetRow.currentValue.setText(sqFt > 0 ? String.format(Locale.US, "%,d sqft", sqFt) : "N/A");
		if (sqFt > 0) binding.squareFeetRow.getRoot().setOnClickListener(this::onSquareFeetClicked);
	}

	private void setupStoriesRow() {
		// A value of 0 stories shows "N/A". Otherwise priceFormat is used, so 1.5 shows as "1.5".
		String storiesValue = source.getStories() == 0f ? "N/A" : priceFormat.format(source.getStories());

		bindFilterRow(binding.storiesRow, filters.get("stories"));
		binding.storiesRow.currentValue.setText(storiesValue);
		binding.storiesRow.getRoot().setOnClickListener(v -> onStoriesClicked(storiesValue, v));
	}

	private void setupYearBuiltRow() {
		String yearBuiltValue = String.valueOf(source.getYear());
		// A year of 0 is shown as "N/A", and the final copy exists for the lambda capture.
		if (yearBuiltValue.equalsIgnoreCase("0")) {
			yearBuiltValue = "N/A";
		}

		bindFilterRow(binding.yearBuiltRow, filters.get("year_built"));
		binding.yearBuiltRow.currentValue.setText(yearBuiltValue);
		String finalYearBuiltValue = yearBuiltValue;
		binding.yearBuiltRow.getRoot().setOnClickListener(v -> onYearBuiltClicked(finalYearBuiltValue, v));
	}

	private void updateMapShapeLabel() {
		CmaFilter filter = filters.get("map_shape");
		// A blank value means no shape has been drawn.
		String label = StringUtils.isNotBlank(filter.getValue()) ? "Map area selected" : "No selection";
		binding.mapShapeLabel.setText(label);
	}

	/**
	 * Each comparison unboxes the Integer, so exactly one box is checked for -1, 0 or 1, and none
	 * for any other value.
	 */
	private void updatePrivatePoolChecks(Integer value) {
		binding.privatePoolAny.setChecked(value == -1);
		binding.privatePoolYes.setChecked(value == 1);
		binding.privatePoolNo.setChecked(value == 0);
	}

	/**
	 * Checks only the given location option, stores the matching location search type
	 * and shows the input that belongs to it.
	 */
	private void selectLocationType(CmaCheckableButton locationOptionButton) {
		// The buttons are compared by reference, so only the passed button ends up checked.
		binding.locationOption1.setChecked(binding.locationOption1 == locationOptionButton);
		binding.locationOption2.setChecked(binding.locationOption2 == locationOptionButton);
		binding.locationOption3.setChecked(binding.locationOption3 == locationOptionButton);
		binding.locationOption4.setChecked(binding.locationOption4 == locationOptionButton);

		int newId = -1;

		// Each button maps to a stored type. For example, option 2 on a source with no pt id
		// stores 4, and otherwise it stores 2.
		if (binding.locationOption1 == locationOptionButton) {
			newId = 1;
		} else if (binding.locationOption2 == locationOptionButton) {
			if (source.getPtId() == null) {
				newId = 4;
			} else {
				newId = 2;
			}
		} else if (binding.locationOption3 == locationOptionButton) {
			newId = 3;
		} else if (binding.locationOption4 == locationOptionButton) {
			newId = 5;
		}

		filters.get("location_search_type").setValue(String.valueOf(newId));

		// Each input is shown for exactly one type: the radius spinner for 1, the subdivision
		// label for 2, the zip label for 3, the no-pt-id row for 4 and the map container for 5.
		binding.radiusSpinner.setVisibility(newId == 1 ? View.VISIBLE : View.GONE);

		binding.subdivisionLabel.setVisibility(newId == 2 ? View.VISIBLE : View.GONE);

		binding.noPtIdRow.setVisibility(newId == 4 ? View.VISIBLE : View.GONE);

		binding.zipCodeLabel.setVisibility(newId == 3 ? View.VISIBLE : View.GONE);

		binding.mapShapeContainer.setVisibility(newId == 5 ? View.VISIBLE : View.GONE);
	}

	/**
	 * Replaces the filter by its name and then re-renders every row. This also re-clicks the pool
	 * and search-type buttons, which rewrite the same values.
	 */
	void onFilterReceived(CmaFilter filter) {
		filters.put(filter.getName(), filter);

		refreshFilterLabels();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The map filter arrives as a Parcelable under "CMA_MAP_FILTER". A cancelled result or
		// missing data leaves the filters unchanged, and other request codes go to super.
		if (requestCode == REQUEST_MAP_FILTER) {
			if (resultCode == RESULT_OK && data != null) {
				CmaFilter filter = data.getParcelableExtra("CMA_MAP_FILTER");
				if (filter != null)
					onFilterReceived(filter);
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = ActivityCmaFiltersBinding.inflate(getLayoutInflater());

		setContentView(binding.getRoot());

		// With decor fitting enabled, the insets listener adds the top padding under the status
		// bar.
		WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
		binding.getRoot().setOnApplyWindowInsetsListener(this::onApplyWindowInsets);

		binding.toolbar.setNavigationOnClickListener(this::onBackClicked);

		// These extras come from newIntent. A missing comparable type would make the switch below
		// throw.
		source = getIntent().getParcelableExtra(SOURCE_EXTRA);
		comparableType = (ComparableType) getIntent().getSerializableExtra(COMPARABLE_TYPE_EXTRA);
		filters = (Map<String, CmaFilter>) getIntent().getSerializableExtra(FILTERS_EXTRA);

		switch (comparableType) {
			case SOLD:
				binding.toolbar.setTitle("Criteria for Sold");
				break;
			case PENDING:
				binding.toolbar.setTitle("Criteria for Pending");
				break;
			case ACTIVE:
				binding.toolbar.setTitle("Criteria for Active");
				break;
		}

		// The setup order matters: the subscriptions and the radius adapter must exist before
		// refreshFilterLabels, because it clicks buttons and sets the spinner selection.
		setupLocationOptions();
		setupSoldDateRow();
		setupListingPriceRow();
		setupLeasingPriceRow();
		setupSquareFeetRow();
		setupYearBuiltRow();
		setupStoriesRow();
		setupBedroomsRow();
		setupPrivatePoolOptions();
		setupSearchTypeOptions();

		refreshFilterLabels();

		binding.applyButton.setOnClickListener(this::onApplyClicked);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Records a screen view each time the activity resumes, not only when it is created.
		Analytics.trackScreen(this, "cma-criteria");
	}
}
