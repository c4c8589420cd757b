/*
 * Shows the financial calculators as one list grouped by category and opens a tapped calculator's
 * link in a web view. onCreate checks the FinancialCalculators permission, then fetches the
 * categories and flattens them into header and link rows for FinancialCalculatorsAdapter. showOnly
 * keeps exactly one of the progress bar, list or error view visible as the load moves from pending
 * to success or failure. onResume logs the screen view and closes the activity through a dialog
 * when the permission is missing.
 */
package com.melrerex.ui.mls;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrerex.API.models.FinancialCalculator;
import com.melrerex.API.models.FinancialCalculatorsCategory;
import com.melrerex.API.models.UserAcl;
import com.melrerex.Utils.AppUtils;
import com.melrerex.androidapp.R;
import com.melrerex.data.DataRepository;
import com.melrerex.ui.base.BaseActivity2;
import com.melrerex.ui.view.ErrorView;
import com.melrerex.ui.web_view.WebViewActivity;
import com.melrerex.helpers.AnalyticsHelper;
import com.melrerex.Utils.RxSchedulers;
import com.melrerex.Utils.UserSession;

import java.util.ArrayList;
import java.util.List;

public class FinancialCalculatorsActivity extends BaseActivity2
		implements AdapterView.OnItemClickListener {

	@BindView(R.id.listView)
	ListView listView;

	@BindView(com.melrerex.androidapp.R.id.progressBar)
	ProgressBar progressBar;

	@BindView(R.id.error_view)
	ErrorView errorView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forms_and_financial_calculators);
		ButterKnife.bind(this);

		// When this is false, onCreate returns before the click listener and the load are set up.
		// onResume handles the same case by passing finish to UserSession.showAclDialogThen.
		if (!UserSession.hasAcl(UserAcl.FinancialCalculators)) {
			return;
		}

		listView.setOnItemClickListener(this);

		showOnly(progressBar);
		DataRepository.getInstance().getMlsApi()
				.getFinancialCalculators()
				.compose(RxSchedulers.applySchedulers())
				.compose(bindToLifecycle())
				.subscribe(calculatorsCategories -> populateCalculators(calculatorsCategories), e -> showError(e));
	}

	/**
	 * Builds a flat row list: each category adds a header with type 0 and its title, followed by
	 * its links marked type 1. Two categories A (links a1, a2) and B (link b1) give five rows A,
	 * a1, a2, B, b1, with headers at positions 0 and 3.
	 */
	private void populateCalculators(
			List<FinancialCalculatorsCategory> calculatorsCategories
	) throws Throwable {
		ArrayList<FinancialCalculator> calculators = new ArrayList<>();
		for (FinancialCalculatorsCategory category : calculatorsCategories) {
			calculators.add(new FinancialCalculator(0, category.getTitle()));
			for (FinancialCalculator calculator : category.getLinks()) {
				// The adapter treats type 0 as a header and any other value as a link, so this
				// forces the link layout whatever type the link arrived with.
				calculator.setType(1);
				calculators.add(calculator);
			}
		}

		FinancialCalculatorsAdapter adapter = new FinancialCalculatorsAdapter(
				FinancialCalculatorsActivity.this,
				calculators
		);
		listView.setAdapter(adapter);

		showOnly(listView);
	}

	private void showError(Throwable e) throws Throwable {
		AppUtils.logException(e);
		errorView.setError(e);
		showOnly(errorView);
	}

	/**
	 * Any view other than these three, including null, hides all of them.
	 */
	private void showOnly(View v) {
		for (View itemView : new View[]{progressBar, listView, errorView}) {
			itemView.setVisibility(itemView == v ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		// Position i indexes the flattened row list from populateCalculators; the row's title and
		// link are handed to WebViewActivity.
		FinancialCalculator financialCalculator = (FinancialCalculator) adapterView.getItemAtPosition(i);
		startActivity(WebViewActivity.createIntent(
				this,
				financialCalculator.getTitle(),
				financialCalculator.getLink()
		));
	}

	@Override
	protected void onResume() {
		super.onResume();

		AnalyticsHelper.logScreenView(this, "calculator-list");

		UserAcl acl = UserAcl.FinancialCalculators;
		if (!UserSession.hasAcl(acl)) {
			UserSession.showAclDialogThen(this, acl, this::finish);
		}
	}

}
