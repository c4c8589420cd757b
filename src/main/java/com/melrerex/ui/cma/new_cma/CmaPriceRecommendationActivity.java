/*
 * Shows a price recommendation for the CMA passed in through the intent, and lets the user attach
 * up to five signed adjustments before previewing or saving it. On creation the comparable sold
 * listings give an average sale price, average square footage and price per square foot;
 * multiplied by the subject's square footage, these give an estimated value. Adjustment rows live
 * only in the adjustments container, and their values are read back from the views whenever the
 * value range is redrawn or the CMA is built. Preview and save both go through createCma, which
 * submits to the API and then opens a PDF viewer or the CMA details screen.
 */
package com.melrerex.ui.cma.new_cma;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.TaskStackBuilder;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.melrerex.androidapp.databinding.CmaAdjustmentRowBinding;
import com.melrerex.androidapp.databinding.CmaPriceRecommendationBinding;
import com.melrerex.androidapp.databinding.StatRowBinding;

import com.melrerex.API.models.Cma;
import com.melrerex.API.models.CmaCriteria;
import com.melrerex.API.models.CmaCriteriaAdjustment;
import com.melrerex.API.models.CmaDetails;
import com.melrerex.API.models.CmaSource;
import com.melrerex.API.models.Listing;
import com.melrerex.Utils.DimensionUtils;
import com.melrerex.Utils.RxSchedulers;
import com.melrerex.data.ApiClient;
import com.melrerex.helpers.Analytics;
import com.melrerex.ui.base.BaseActivity;
import com.melrerex.ui.cma.CmaDetailsActivity;
import com.melrerex.ui.cma.CmaListActivity;
import com.melrerex.ui.dashboard.DashboardActivity;
import com.melrerex.ui.pdf_viewer.PdfViewerActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Completable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CmaPriceRecommendationActivity extends BaseActivity {
	/**
	 * Intent extra key shared by createIntent and onCreate.
	 */
	private static final String EXTRA_CMA_DETAILS = "CMA_DETAILS";

	/**
	 * The details must be non-null, since onCreate reads the source and criteria from them without
	 * a check.
	 */
	public static Intent createIntent(Context context, CmaDetails cmaDetails) {
		Intent intent = new Intent(context, CmaPriceRecommendationActivity.class);
		intent.putExtra(EXTRA_CMA_DETAILS, cmaDetails);
		return intent;
	}

	private CmaPriceRecommendationBinding binding = null;
	/**
	 * Replaced in createCma by a copy that carries the computed averages and the current
	 * adjustments, so a later preview or save starts from that copy.
	 */
	CmaDetails details;
	CmaSource source;
	CmaCriteria criteria;
	List<Listing> soldListings = new ArrayList<>();
	List<Listing> pendingListings = new ArrayList<>();
	List<Listing> activeListings = new ArrayList<>();
	/**
	 * Set by computeAverages; estimatedValue is the base that updateValueRange adds the
	 * adjustments to.
	 */
	int averageSalePrice;
	int averageSqft;
	float averagePricePerSqft;
	int subjectSqft;
	int estimatedValue;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = CmaPriceRecommendationBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		WindowCompat.setDecorFitsSystemWindows(getWindow(), true);

		// Pads the app bar below the status bar and the bottom bar above the navigation bar, and
		// returns the insets unconsumed.
		binding.getRoot().setOnApplyWindowInsetsListener((v, insets) -> {
			Insets statusInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
					.getInsets(WindowInsetsCompat.Type.statusBars());
			Insets navInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
					.getInsets(WindowInsetsCompat.Type.navigationBars());

			binding.appBar.setPadding(0, statusInsets.top, 0, 0);
			binding.bottomBar.setPadding(0, 0, 0, statusInsets.bottom + navInsets.bottom);
			return insets;
		});

		binding.toolbar.setNavigationOnClickListener(this::onBackClicked);

		details = getIntent().getParcelableExtra(EXTRA_CMA_DETAILS);
		source = details.getSource();
		criteria = details.getCriteria();
		soldListings = criteria.getSoldListings();
		pendingListings = criteria.getPendingListings();
		activeListings = criteria.getActiveListings();

		// computeAverages must run before updateValueRange because it sets estimatedValue, and the
		// rows must already be in place because updateValueRange sums them from the views;
		// existing rows are added without scrolling.
		binding.adjustmentsContainer.removeAllViews();
		for (CmaCriteriaAdjustment adjustment : criteria.getAdjustments()) {
			addAdjustmentRow(adjustment, false);
		}
		computeAverages();
		updateValueRange();

		binding.addAdjustmentButton.setOnClickListener(this::onAddAdjustmentClicked);
		binding.previewButton.setOnClickListener(this::onPreviewClicked);
		binding.saveButton.setOnClickListener(this::onSaveClicked);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Analytics.logScreen(this, "cma-price-recommendation");
	}

	private void onBackClicked(View view) {
		finish();
	}

	private void onAddAdjustmentClicked(View view) {
		addAdjustment();
	}

	private void onPreviewClicked(View view) {
		previewCma();
	}

	private void onSaveClicked(View view) {
		saveCma();
	}

	private void addAdjustment() {
		int numOfAdjustments = binding.adjustmentsContainer.getChildCount();
		// The limit counts rows in the container, including rows with an empty value that
		// createCma would skip.
		if (numOfAdjustments >= 5) {
			Toast.makeText(this, "You can have up to 5 adjustments only.", Toast.LENGTH_SHORT).show();
			return;
		}

		// A zero value shows as an empty field with the positive sign selected.
		addAdjustmentRow(new CmaCriteriaAdjustment("", 0), true);
	}

	private void addAdjustmentRow(CmaCriteriaAdjustment adjustment, boolean newlyAdded) {
		CmaAdjustmentRowBinding rowBinding
				= CmaAdjustmentRowBinding.inflate(getLayoutInflater(), binding.adjustmentsContainer, false);

		rowBinding.removeButton.setOnClickListener(v -> removeAdjustment(rowBinding, v));

		rowBinding.descriptionInput.setText(adjustment.getDescription());

		rowBinding.positiveOption.setOnClickListener(v -> setAdjustmentPositive(rowBinding, v));
		// Both radios are set before their listeners are attached, so filling in an existing row
		// does not trigger calculateValue.
		rowBinding.positiveRadio.setChecked(adjustment.getValue() >= 0);
		rowBinding.positiveRadio.setOnCheckedChangeListener((buttonView, isChecked) -> onPositiveChecked(rowBinding, buttonView, isChecked));

		rowBinding.negativeOption.setOnClickListener(v -> setAdjustmentNegative(rowBinding, v));
		rowBinding.negativeRadio.setChecked(adjustment.getValue() < 0);
		rowBinding.negativeRadio.setOnCheckedChangeListener((buttonView, isChecked) -> onNegativeChecked(rowBinding, buttonView, isChecked));

		rowBinding.valueInput.setOnEditorActionListener((v, actionId, event) -> onAdjustmentEditorAction(rowBinding, v, actionId, event));
		rowBinding.valueInput.setOnFocusChangeListener(this::onEditFocusChanged);
		// The field holds only the magnitude and the sign lives in the radios, e.g. -2500 shows as
		// 2500 with negative checked.
		rowBinding.valueInput.setText(adjustment.getValue() == 0
				? "" : String.valueOf(Math.abs(adjustment.getValue())));

		binding.adjustmentsContainer.addView(rowBinding.getRoot());
		updateAdjustmentLabels();

		if (newlyAdded) {
			// Posted so the scroll and focus happen after the new row is attached and laid out.
			rowBinding.getRoot().post(() -> scrollToAdjustment(rowBinding));
		}
	}

	private void removeAdjustment(CmaAdjustmentRowBinding rowBinding, View view) {
		// Renumbers the remaining rows and redraws the range without the removed value.
		binding.adjustmentsContainer.removeView(rowBinding.getRoot());
		updateAdjustmentLabels();
		calculateValue();
	}

	private void updateAdjustmentLabels() {
		for (int i = 0; i < binding.adjustmentsContainer.getChildCount(); ++i) {
			CmaAdjustmentRowBinding rowBinding
					= CmaAdjustmentRowBinding.bind((LinearLayout) binding.adjustmentsContainer.getChildAt(i));

			rowBinding.titleText.setText(String.format(Locale.US, "Adjustment #%d", i+1));
		}
	}

	/**
	 * Lets a tap anywhere on the option select its radio; the checked listener handles the rest.
	 */
	private static void setAdjustmentPositive(CmaAdjustmentRowBinding rowBinding, View v) {
		rowBinding.positiveRadio.setChecked(true);
	}

	private void onPositiveChecked(CmaAdjustmentRowBinding rowBinding, CompoundButton buttonView,
								   boolean isChecked) {
		if (isChecked) {
			// The two radios are kept exclusive by hand. Unchecking the other radio fires its
			// listener with false, which does nothing, so the value is recalculated once.
			rowBinding.negativeRadio.setChecked(false);
			calculateValue();
		}
	}

	private static void setAdjustmentNegative(CmaAdjustmentRowBinding rowBinding, View v) {
		rowBinding.negativeRadio.setChecked(true);
	}

	private void onNegativeChecked(CmaAdjustmentRowBinding rowBinding, CompoundButton buttonView,
								   boolean isChecked) {
		if (isChecked) {
			rowBinding.positiveRadio.setChecked(false);
			calculateValue();
		}
	}

	private boolean onAdjustmentEditorAction(CmaAdjustmentRowBinding rowBinding, TextView textView,
											 int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			hideKeyboard(rowBinding.valueInput);
			calculateValue();
			// Consumes Done; any other action returns false and keeps its default handling.
			return true;
		}

		return false;
	}

	private void onEditFocusChanged(View view, boolean hasFocus) {
		// Leaving a value field commits the edit the same way the Done key does.
		if (!hasFocus) {
			calculateValue();
		}
	}

	private void scrollToAdjustment(CmaAdjustmentRowBinding rowBinding) {
		binding.scrollView.fullScroll(View.FOCUS_DOWN);
		rowBinding.descriptionInput.requestFocus();
	}

	private void previewCma() {
		// On success the generated file URL opens in the PDF viewer.
		createCma(true)
				.subscribe(this::openPdfPreview, CmaPriceRecommendationActivity::ignorePreviewError);
	}

	// Errors are already shown by createCma()
	private static void ignorePreviewError(Throwable ignored) {}

	private void saveCma() {
		// On success the app navigates to the saved CMA's details.
		createCma(false)
				.subscribe(this::navigateToCmaDetails, CmaPriceRecommendationActivity::ignoreSaveError);
	}

	// Errors are already shown by createCma()
	private static void ignoreSaveError(Throwable ignored) {}

	/**
	 * Builds the submission from the current state of the views. It returns a Single that posts it
	 * with a progress indicator, shows a toast on failure and emits the created Cma.
	 */
	private Single<Cma> createCma(boolean isPreview) {
		StringBuilder soldListingsStr = new StringBuilder();
		for (Listing listing : soldListings) {
			if (soldListingsStr.length() > 0) {
				soldListingsStr.append(",");
			}

			soldListingsStr.append(listing.getMlsNumber());
		}

		StringBuilder pendingListingsStr = new StringBuilder();
		for (Listing listing : pendingListings) {
			if (pendingListingsStr.length() > 0) {
				pendingListingsStr.append(",");
			}

			pendingListingsStr.append(listing.getMlsNumber());
		}

		StringBuilder activeListingsStr = new StringBuilder();
		for (Listing listing : activeListings) {
			if (activeListingsStr.length() > 0) {
				activeListingsStr.append(",");
			}

			activeListingsStr.append(listing.getMlsNumber());
		}

		List<CmaCriteriaAdjustment> adjustments = new ArrayList<>(binding.adjustmentsContainer.getChildCount());
		for (int i = 0; i < binding.adjustmentsContainer.getChildCount(); ++i) {
			CmaAdjustmentRowBinding rowBinding
					= CmaAdjustmentRowBinding.bind((LinearLayout) binding.adjustmentsContainer.getChildAt(i));

			// Rows with an empty value are dropped even when they have a description, and a
			// checked negative radio flips the sign, e.g. rows 3000 (+) and 1500 (-) give +3000
			// and -1500.
			if (!TextUtils.isEmpty(rowBinding.valueInput.getText().toString())) {
				int value = Integer.parseInt(rowBinding.valueInput.getText().toString());
				if (rowBinding.negativeRadio.isChecked()) {
					value = -value;
				}

				adjustments.add(new CmaCriteriaAdjustment(rowBinding.descriptionInput.getText().toString(),
						value));
			}
		}

		// Stores the averages from computeAverages together with the collected adjustments in the
		// details that are submitted.
		CmaCriteria updatedCriteria = details.getCriteria().withCalculations(averageSalePrice, averageSqft,
				averagePricePerSqft, adjustments);
		details = details.withCriteria(updatedCriteria);
		Map cma = details.buildToSubmit(isPreview);

		String address = source.getAddress();
		String clientName = details.getClient().getName();

		Bundle bundle = new Bundle();
		bundle.putString("content_type", "cma-create");
		Analytics.logEvent("select_content", bundle);

		// Goes through an Observable so the shared transformers can apply; doOnError shows the
		// toast and still passes the error on to the subscriber.
		return ApiClient.getInstance()
				.createCma(cma, address, clientName)
				.toObservable()
				.compose(RxSchedulers.applySchedulers())
				.compose(withProgress("Creating CMA..."))
				.compose(bindToLifecycle())
				.doOnError(this::showError)
				.singleOrError();
	}

	private void openPdfPreview(Cma cma) throws Throwable {
		startActivity(PdfViewerActivity.newIntent(this, "CMA Preview", cma.getFileUrl()));
	}

	private void navigateToCmaDetails(Cma cma) throws Throwable {
		// Starts a new back stack of dashboard, CMA list and the new CMA's details, so Back from
		// the details lands on the list.
		TaskStackBuilder.create(this)
				.addNextIntent(new Intent(this, DashboardActivity.class))
				.addNextIntent(CmaListActivity.newIntent(this))
				.addNextIntent(CmaDetailsActivity.newIntent(this, cma))
				.startActivities();
	}

	private void showError(Throwable error) throws Throwable {
		Toast.makeText(this, DimensionUtils.getErrorMessage(error, "Operation failed."), Toast.LENGTH_SHORT)
				.show();
	}

	/**
	 * Example: sold prices 300000 and 250000 with 2000 and 1800 sqft give an average price of
	 * 275000 and an average of 1900 sqft; 275000 / 1900 = 144.7368, rounded to 144.74 per sqft.
	 */
	private void computeAverages() {
		float soldPrices = 0;
		int sqfts = 0;
		for (Listing listing : soldListings) {
			// A listing with no sold price adds 0 but still counts in the divisor, and intValue
			// drops any fractional part.
			soldPrices += listing.getSoldPrice() != null ? listing.getSoldPrice().intValue() : 0f;
			sqfts += listing.getSqFt();
		}

		// With no sold listings both divisions are 0/0, giving NaN; Math.round(NaN) is 0, so the
		// averages, price per sqft and estimate all come out as 0.
		averageSalePrice = Math.round(soldPrices / soldListings.size());
		averageSqft = Math.round(sqfts / (float) soldListings.size());
		// Rounds to two decimals by scaling by 100, rounding and scaling back.
		averagePricePerSqft = Math.round(((float) averageSalePrice / averageSqft) * 100.0f) / 100f;
		subjectSqft = source.getSqFt();
		// Continuing the example, a 2100 sqft subject gives 2100 x 144.74 = 303954.
		estimatedValue = Math.round(subjectSqft * averagePricePerSqft);

		setStatRow(binding.averageSalePriceRow, "Average Sales Price from Comparable Closed Properties",
				String.format(Locale.US, "$%,d", averageSalePrice));
		setStatRow(binding.averageSqftRow, "Average SQFT from Comparable Closed Properties",
				String.format(Locale.US, "%,d", averageSqft));

		setStatRow(binding.averagePricePerSqftRow, "Average Price / Square Foot",
				String.format(Locale.US, "$%,.2f", averagePricePerSqft));

		setStatRow(binding.subjectSqftRow, "Square Feet of Your Property",
				String.format(Locale.US, "%,d", subjectSqft));
		setStatRow(binding.estimatedValueRow, String.format(Locale.US, "Your Sales Price based on Average Price Per SQFT %,d x $%,.2f", subjectSqft, averagePricePerSqft),
				String.format(Locale.US, "$%,d", estimatedValue));
	}

	private void setStatRow(StatRowBinding statRowBinding, String description, String value) {
		statRowBinding.descriptionText.setText(description);
		statRowBinding.valueText.setText(value);
	}

	/**
	 * Example: an estimate of 303954 with +5000 and -2000 adjustments gives 306954, shown as
	 * $300,815 - $313,093.
	 */
	private void updateValueRange() {
		int adjustedValue = estimatedValue;
		for (int i = 0; i < binding.adjustmentsContainer.getChildCount(); ++i) {
			CmaAdjustmentRowBinding rowBinding
					= CmaAdjustmentRowBinding.bind((LinearLayout) binding.adjustmentsContainer.getChildAt(i));

			if (!TextUtils.isEmpty(rowBinding.valueInput.getText().toString())) {
				int value = Integer.parseInt(rowBinding.valueInput.getText().toString());
				if (rowBinding.negativeRadio.isChecked()) {
					value = -value;
				}

				adjustedValue += value;
			}
		}

		// Show a range of 2% around the adjusted value
		int minRange = Math.round(adjustedValue * 0.98f);
		int maxRange = Math.round(adjustedValue * 1.02f);

		binding.valueRangeText.setText(String.format(Locale.US, "$%,d - $%,d", minRange, maxRange));
	}

	// Shows the progress dialog for a short moment before the range is updated
	private void calculateValue() {
		// The dialog is shown on the main thread and the delay runs on RxJava's default
		// computation scheduler. The result then moves back to the main thread, where the range is
		// redrawn and the dialog dismissed about half a second after the change.
		Single.fromCallable(this::showProgressDialog)
				.subscribeOn(AndroidSchedulers.mainThread())
				.delay(500, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::hideProgressDialog);
	}

	private ProgressDialog showProgressDialog() throws Exception {
		ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Calculating estimated value…");
		progressDialog.setIndeterminate(true);
		// Not cancelable, so it stays up until hideProgressDialog dismisses it.
		progressDialog.setCancelable(false);
		progressDialog.show();
		return progressDialog;
	}

	private void hideProgressDialog(ProgressDialog progressDialog) throws Throwable {
		// The range is redrawn before the dismiss, so the dialog covers the update.
		updateValueRange();
		progressDialog.dismiss();
	}
}
