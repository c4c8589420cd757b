/*
 * Shows premium details for the listing held by the host ListingDetailsActivity: a days-on-market
 * row and two buttons that open related screens. When the view is created, the agent view data
 * comes either from saved state or from a DataRepository request. Both paths end in populateViews,
 * which hides the progress bar and reveals the scroll view. A failed request shows the error view
 * instead. The agent view is saved across recreation only after it has loaded.
 */
package com.melrerex.ui.listing_details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrerex.API.models.AgentView;
import com.melrerex.API.models.PropertyDetail;
import com.melrerex.API.response.AgentViewResponse;
import com.melrerex.Utils.AppUtils;
import com.melrerex.androidapp.R;
import com.melrerex.data.DataRepository;
import com.melrerex.ui.base.BaseFragment;
import com.melrerex.ui.view.ErrorView;
import com.instabug.apm.ListingStatus;
import com.melrerex.Utils.RxSchedulers;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class PremiumContentFragment extends BaseFragment {

    public static final String AGENTVIEW_STATE_KEY = "STATE_AGENTVIEW";

    PropertyDetail propertyDetail;
    AgentView agentView;

    @BindView(com.melrerex.androidapp.R.id.progressBar)
    SmoothProgressBar progressBar;

    @BindView(R.id.error_view)
    ErrorView errorView;

    @BindView(com.melrerex.androidapp.R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.dom_layout)
    RelativeLayout dom_layout;

    @BindView(R.id.tv_dom)
    TextView tv_dom;

    @BindView(R.id.recentlySoldListingsButton)
    RelativeLayout recentlySoldListingsButton;

    @BindView(R.id.propertyArchiveReportButton)
    RelativeLayout propertyArchiveReportButton;


    @OnClick(R.id.recentlySoldListingsButton)
    public void recentlySoldListingsButtonOnCLick(View v) {
        // Opens the similar-listings screen for sold listings near this property. propertyDetail
        // is set in onViewCreated, so it is non-null once the view exists.
        startActivity(SimilarListingsActivity.createIntentWithListingType(getContext(), "Similar Recently Sold Listings", propertyDetail.getMlsnum(), propertyDetail.isLikeSold(), SimilarListingsActivity.SearchType.SOLD, null));
    }

    @OnClick(R.id.propertyArchiveReportButton)
    public void propertyArchiveReportButtonOnCLick(View v) {
        // The org id arrives as a String and is parsed here, so a value that is not a decimal
        // integer throws NumberFormatException when the button is clicked.
        startActivity(ArchiveReportActivity.newIntent(getContext(), propertyDetail.getHarId(), Integer.parseInt(propertyDetail.getMlsorgid()), null));
    }

    private void setupSection(RelativeLayout layout, String text) {
        TextView tv = (TextView) layout.findViewById(R.id.tv_title);
        tv.setText(text);
        layout.setVisibility(View.VISIBLE);
    }

    private void populateViews() {
        // Coming-soon listings hide the days-on-market row. Every other status shows the value
        // from the agent view, which must already be set.
        if (ListingStatus.isComingSoon(propertyDetail.getStatus())) {
            dom_layout.setVisibility(View.GONE);
        }
        else {
            dom_layout.setVisibility(View.VISIBLE);
            tv_dom.setText(agentView.getDaysonmarket());
        }

        setupSection (recentlySoldListingsButton, "Sold Price for Nearby Listings");
        setupSection (propertyArchiveReportButton, "Property Archive Report");

        progressBar.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
    }

    private void onAgentViewLoaded(AgentViewResponse agentViewResponse) throws Throwable {
        agentView = agentViewResponse.getAgentview();
        populateViews();
    }

    private void onLoadError(Throwable throwable) throws Throwable {
        AppUtils.logError(throwable);
        // The scroll view is left untouched here; only the error view and the spinner change.
        errorView.setError(throwable);
        errorView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Save agent view data
        if (agentView != null) {
            // This is reached only after loading has finished. Until then nothing is saved, and a
            // recreated fragment makes the request again.
            outState.putParcelable(AGENTVIEW_STATE_KEY, agentView);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_listing_details_premium_content, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast requires the hosting activity to be a ListingDetailsActivity; any other host
        // throws ClassCastException.
        propertyDetail = ((ListingDetailsActivity) getLifecycleActivity()).getPropertyDetail();

        // Restored state skips the network call and fills the views at once.
        if (savedInstanceState != null && savedInstanceState.containsKey(AGENTVIEW_STATE_KEY)) {
            agentView  = savedInstanceState.getParcelable(AGENTVIEW_STATE_KEY);

            populateViews();
        }
        else {
            progressBar.setVisibility(View.VISIBLE);
            // The result passes through RxSchedulers.applySchedulers and the base
            // lifecycleTransformer, then goes to onAgentViewLoaded on success or to onLoadError on
            // failure.
            DataRepository.getInstance()
                    .getAgentView(propertyDetail.isLikeSold(), propertyDetail.getMlsnum())
                    .toObservable()
                    .compose(RxSchedulers.applySchedulers())
                    .compose(lifecycleTransformer())
                    .subscribe(agentViewResponse -> PremiumContentFragment.this.onAgentViewLoaded(agentViewResponse), throwable -> PremiumContentFragment.this.onLoadError(throwable));
        }
    }
}
