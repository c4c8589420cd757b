/*
 * Fragment form of the customer activity feed, shown in the ACTIVITIES tab of
 * CustomerListActivity, requesting activities with a null client id. onViewCreated sets the click
 * listener and calls loadActivities, which resets the state views to a lone spinner before
 * subscribing. Results go to showActivities and failures to showError. Row taps route by type as
 * in CustomerActivitiesActivity, except that any unrecognised type opens ContactDetailsActivity
 * for the row's uid.
 */
package com.melrerex.ui.agent_branded;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;

import com.melrerex.API.models.CustomerActivity;
import com.melrerex.API.models.SavedSearch;
import com.melrerex.Utils.AppUtils;
import com.melrerex.activities.HARMapActivity;
import com.melrerex.androidapp.R;
import com.melrerex.data.DataRepository;
import com.melrerex.ui.base.BaseFragment;
import com.melrerex.ui.listing_details.ListingDetailsActivity;
import com.melrerex.ui.view.ErrorView;
import com.melrerex.Utils.RxSchedulers;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CustomersActivitiesFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.emptyLinearLayout)
    LinearLayout emptyLinearLayout;
    @BindView(R.id.error_view)
    ErrorView errorView;

    /**
     * Set only by a non-empty load; an empty result leaves any earlier list in place.
     */
    List<CustomerActivity> activities;

    /**
     * Hides the spinner and shows either the empty layout or an adapter over the list, keeping the
     * list in activities.
     */
    private void showActivities(final List<CustomerActivity> activities) {
        progressBar.setVisibility(View.GONE);
        if (activities.isEmpty()) {
            emptyLinearLayout.setVisibility(View.VISIBLE);
        } else {
            this.activities = activities;
            CustomerActivitiesAdapter adapter = new CustomerActivitiesAdapter(requireContext(), activities);
            listView.setAdapter(adapter);
            listView.setVisibility(View.VISIBLE);
        }
    }

    private void showError(final Throwable throwable) {
        AppUtils.reportException(throwable);
        progressBar.setVisibility(View.GONE);
        errorView.setError(throwable);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Finds the saved search whose id equals the row's identifier, null-safely through
     * StringUtils.equals, and opens the map in FROM_SAVED_SEARCH mode with it; without a match a
     * toast says it was not found. requireContext throws IllegalStateException if the fragment is
     * no longer attached.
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
            Intent intent = new Intent(requireContext(), HARMapActivity.class);
            intent.putExtra("STATE", HARMapActivity.MapMode.FROM_SAVED_SEARCH);
            intent.putExtra("SAVED_SEARCH", match);
            startActivity(intent);
        } else {
            Toast.makeText(requireContext(), "Saved search is not found.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows a long toast whose text AppUtils.getErrorMessage builds from the throwable and a
     * fallback message.
     */
    private void showSavedSearchError(final Throwable throwable) {
        Toast.makeText(requireContext(),
                AppUtils.getErrorMessage(throwable, "Loading saved search failed."),
                Toast.LENGTH_LONG).show();
    }

    private void loadActivities() {
        // Every state view is reset first, so a load starts from the spinner alone with no
        // leftover list, empty or error view.
        progressBar.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        emptyLinearLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);

        // Passes null where the per-client activity screen passes an int id.
        DataRepository.getInstance()
                .getCustomerActivities(null)
                .toObservable()
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(this::showActivities, this::showError);
    }

    @Override
    protected View createContentView(final LayoutInflater inflater, final ViewGroup container,
                                     final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_customers_activities, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on options-menu callbacks for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener goes on before loading; taps only arrive once showActivities has set an
        // adapter.
        listView.setOnItemClickListener(this);
        loadActivities();
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Type checks are null-safe, so a null type falls through to the contact branch.
        CustomerActivity activity = (CustomerActivity) parent.getItemAtPosition(position);
        if (StringUtils.equals(activity.getType(), "bookmark")) {
            startActivity(ListingDetailsActivity.newIntentForMlsNum(requireContext(), activity.getIdentifierId(),
                    null));
        } else if (StringUtils.equals(activity.getType(), "savedsearch")) {
            // parseInt throws NumberFormatException on a non-numeric user id before any request
            // starts; the row is captured for matching once the searches arrive, and a progress
            // dialog covers the fetch.
            DataRepository.getInstance()
                    .getSavedSearches(Integer.parseInt(activity.getUserid()))
                    .toObservable()
                    .compose(RxSchedulers.applySchedulers())
                    .compose(withProgressDialog())
                    .compose(bindToLifecycle())
                    .subscribe(savedSearches -> openSavedSearch(activity, savedSearches), this::showSavedSearchError);
        } else if (StringUtils.equals(activity.getType(), "recommend")) {
            startActivity(ListingDetailsActivity.newIntentForMlsNum(requireContext(),
                    String.valueOf(activity.getIdentifierId()), null));
        } else {
            // Every other type, including accepted and null, opens contact details keyed by the
            // row's uid.
            startActivity(new Intent(requireContext(), ContactDetailsActivity.class)
                    .putExtra("CONTACT_UID", activity.getUid()));
        }
    }
}
