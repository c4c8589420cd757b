/*
 * Shows the activity feed for one client, whose int id arrives in the CLIENT_ID intent extra, and
 * opens a matching screen when a row is tapped. onCreate binds views, finishes if the id is
 * missing, then requests the activities. The result goes to showList and a failure to showError,
 * on the schedulers RxSchedulers applies, and bindToLifecycle ties the subscription to this
 * screen. Taps branch on the activity type: bookmark and recommend rows open listing details
 * directly, while saved-search rows first fetch that user's saved searches and then look for the
 * one whose id matches the row.
 */
package com.melrerex.ui.agent_branded;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrerex.API.models.CustomerActivity;
import com.melrerex.API.models.SavedSearch;
import com.melrerex.Utils.AppUtils;
import com.melrerex.activities.HARMapActivity;
import com.melrerex.androidapp.R;
import com.melrerex.data.DataRepository;
import com.melrerex.ui.base.BaseActivity2;
import com.melrerex.ui.listing_details.ListingDetailsActivity;
import com.melrerex.ui.view.ErrorView;
import com.melrerex.Utils.RxSchedulers;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class CustomerActivitiesActivity extends BaseActivity2 implements AdapterView.OnItemClickListener {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.emptyLinearLayout)
    LinearLayout emptyLinearLayout;
    @BindView(R.id.error_view)
    ErrorView errorView;
    @BindView(com.melrerex.androidapp.R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Hides the spinner, then shows either the empty layout or a new CustomerActivitiesAdapter
     * over the list; the list view becomes visible only when there is at least one row.
     */
    private void showList(final List<CustomerActivity> list) {
        progressBar.setVisibility(View.GONE);
        if (list.isEmpty()) {
            emptyLinearLayout.setVisibility(View.VISIBLE);
        } else {
            CustomerActivitiesAdapter adapter = new CustomerActivitiesAdapter(this, list);
            listView.setAdapter(adapter);
            listView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reports the failure, hides the spinner and lets ErrorView render the throwable.
     */
    private void showError(final Throwable throwable) {
        AppUtils.reportException(throwable);
        progressBar.setVisibility(View.GONE);
        errorView.setError(throwable);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Linear search for the first saved search whose id equals the row's identifier;
     * StringUtils.equals treats two nulls as equal, so a null id matches a null identifier. With a
     * match, the map screen opens in FROM_SAVED_SEARCH mode carrying that search; otherwise a
     * toast is shown and nothing opens.
     */
    private void openSavedSearch(final CustomerActivity activity, final List<SavedSearch> list) {
        SavedSearch match = null;
        for (SavedSearch savedSearch : list) {
            if (StringUtils.equals(savedSearch.getId(), activity.getIdentifierId())) {
                match = savedSearch;
                break;
            }
        }

        if (match != null) {
            Intent intent = new Intent(this, HARMapActivity.class);
            intent.putExtra("STATE", HARMapActivity.MapMode.FROM_SAVED_SEARCH);
            intent.putExtra("SAVED_SEARCH", match);
            startActivity(intent);
        } else {
            Toast.makeText(this, "Saved search is not found.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows a long toast whose text AppUtils.getErrorMessage builds from the throwable and a
     * fallback message.
     */
    private void showSavedSearchError(final Throwable throwable) {
        Toast.makeText(this,
                AppUtils.getErrorMessage(throwable, "Loading saved search failed."),
                Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_activities);
        ButterKnife.bind(this);

        // -1 marks an absent extra; without a real id there is nothing to load, so the screen logs
        // and finishes before wiring any listener or request.
        final int clientId = getIntent().getIntExtra("CLIENT_ID", -1);
        Timber.i("userId = %s", clientId);
        if (clientId == -1) {
            Timber.e(new Exception("Missing required parameters."));
            finish();
            return;
        }

        // The listener is set before any data arrives; taps can only happen once showList has
        // installed an adapter.
        listView.setOnItemClickListener(this);
        DataRepository.getInstance()
                .getCustomerActivities(clientId)
                .toObservable()
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(this::showList, this::showError);
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Rows are the CustomerActivity objects the adapter's getItem returns. StringUtils.equals
        // is null-safe, so a null type matches no branch and the tap does nothing, as do other
        // types such as accepted.
        CustomerActivity activity = (CustomerActivity) parent.getItemAtPosition(position);
        if (StringUtils.equals(activity.getType(), "bookmark")) {
            startActivity(ListingDetailsActivity.newIntentForMlsNum(this,
                    activity.getIdentifierId(), null));
        } else if (StringUtils.equals(activity.getType(), "savedsearch")) {
            // Integer.parseInt throws NumberFormatException when the row's user id is not a
            // decimal integer, before any request starts. withProgressDialog covers the fetch with
            // a dialog, and the lambda captures the row so openSavedSearch can match against it.
            DataRepository.getInstance()
                    .getSavedSearches(Integer.parseInt(activity.getUserid()))
                    .toObservable()
                    .compose(RxSchedulers.applySchedulers())
                    .compose(withProgressDialog())
                    .compose(bindToLifecycle())
                    .subscribe(savedSearches -> openSavedSearch(activity, savedSearches),
                            this::showSavedSearchError);
        } else if (StringUtils.equals(activity.getType(), "recommend")) {
            startActivity(ListingDetailsActivity.newIntentForMlsNum(this,
                    String.valueOf(activity.getIdentifierId()), null));
        }
    }
}
