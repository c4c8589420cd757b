/*
 * Shows the listings recommended to one client, split into status tabs. The client is the
 * CLIENT_ID extra when an agent opens the screen, or the signed-in user otherwise; agents lacking
 * the BrandedApp ACL get no content and go through the ACL check in onResume. Agents load once in
 * onCreate, other users on every onStart, and both load again after each session refresh. Results
 * go to onSearchResults, which builds the tab pager, or to the empty or error view. showView keeps
 * one of the empty layout, pager and error view visible, or none while loading.
 */
package com.melrerex.ui.agent_branded;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.melrerex.API.models.Property;
import com.melrerex.API.models.UserAcl;
import com.melrerex.API.response.SearchResponse;
import com.melrerex.Utils.AppUtils;
import com.melrerex.androidapp.R;
import com.melrerex.data.DataRepository;
import com.melrerex.helpers.AppHelpers;
import com.melrerex.helpers.AppHelpers.HelperResult;
import com.melrerex.ui.base.BaseActivity2;
import com.melrerex.ui.home_search.FiltersActivity;
import com.melrerex.ui.nearby_search.NearbySearchActivity;
import com.melrerex.ui.view.ErrorView;
import com.instabug.apm.AclChecker;
import com.melrerex.Utils.RxSchedulers;
import com.instabug.apm.ScreenTracker;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class RecommendedListingsActivity extends BaseActivity2 {
    @BindView(com.melrerex.androidapp.R.id.progressBar)
    SmoothProgressBar progressBar;
    @BindView(R.id.emptyLinearLayout)
    LinearLayout emptyLinearLayout;
    @BindView(R.id.emptyDescriptionView)
    TextView emptyDescriptionView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.error_view)
    ErrorView errorView;

    /**
     * -1 when an agent opens the screen without a CLIENT_ID extra, and left at 0 when an agent
     * without BrandedApp returns early from onCreate.
     */
    private int clientId;

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_recommended_listings);
        ButterKnife.bind(this);

        // Returning here skips the empty-view setup and the first load. onResume then asks for the
        // ACL, passing finish as its callback.
        if (AclChecker.isAgent() && !AclChecker.hasAcl(UserAcl.BrandedApp)) {
            return;
        }

        if (AclChecker.isAgent()) {
            clientId = getIntent().getIntExtra("CLIENT_ID", -1);
            Timber.i("userId = %s", clientId);
        } else {
            clientId = AclChecker.getUserId();
        }

        if (AclChecker.isAgent()) {
            emptyDescriptionView.setText(R.string.recommended_listings_empty_description_agent);
            // inflate with attachToRoot set to true returns the root, so actionsLayout is
            // emptyLinearLayout itself and the two button lookups search the whole empty layout.
            LinearLayout actionsLayout = (LinearLayout) getLayoutInflater()
                    .inflate(R.layout.layout_recommended_listings_empty_agent_actions, emptyLinearLayout, true);
            actionsLayout.findViewById(R.id.nearby_search_button)
                    .setOnClickListener(this::onNearbySearchClick);
            actionsLayout.findViewById(R.id.custom_search_button)
                    .setOnClickListener(this::onCustomSearchClick);
        } else {
            emptyDescriptionView.setText(R.string.recommended_listings_empty_description_customer);
        }

        // Non-agents are loaded from onStart instead, so creation does not load them twice.
        if (AclChecker.isAgent()) {
            loadListings();
        }
    }

    private void onSearchResults(SearchResponse response) throws Throwable {
        progressBar.setVisibility(View.GONE);

        // Null and empty results both show the empty layout; for agents it includes the search
        // buttons added in onCreate.
        if (response.getResults() == null || response.getResults().isEmpty()) {
            showView(emptyLinearLayout);
        } else {
            // The tabs are rebuilt from scratch on every successful load.
            setupTabs(response.getResults());
            showView(viewPager);
        }
    }

    private void onSearchError(Throwable err) throws Throwable {
        AppUtils.logError(err);
        progressBar.setVisibility(View.GONE);
        errorView.setError(err);
        showView(errorView);
    }

    private void onNearbySearchClick(View v) {
        startActivity(new Intent(this, NearbySearchActivity.class));
    }

    private void onCustomSearchClick(View v) {
        startActivity(new Intent(this, FiltersActivity.class));
    }

    /**
     * Every refreshed session starts a new load, except for an agent without the BrandedApp ACL.
     * For non-agents this comes on top of the load already started in onStart.
     */
    private void onSessionRefresh(HelperResult result) throws Throwable {
        if (AclChecker.isAgent() && !AclChecker.hasAcl(UserAcl.BrandedApp)) {
            return;
        }
        loadListings();
    }

    private void loadListings() {
        // Users who are neither agents nor customers get the empty layout without any request.
        if (!AclChecker.isAgent() && !AclChecker.isCustomer()) {
            showView(emptyLinearLayout);
        } else {
            // Hide all content views while loading.
            showView(null);
            progressBar.setVisibility(View.VISIBLE);

            DataRepository.getInstance().getRecommendedListings(clientId).toObservable()
                    .compose(RxSchedulers.io())
                    .compose(bindToLifecycle())
                    .subscribe(this::onSearchResults, this::onSearchError);
        }
    }

    private void setupTabs(ArrayList<Property> properties) {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        ArrayList<Property> interestedProperties = new ArrayList<>();
        ArrayList<Property> scheduledProperties = new ArrayList<>();
        ArrayList<Property> notInterestedProperties = new ArrayList<>();

        // group properties by recommendation status
        for (Property property : properties) {
            // Statuses other than these three add the listing to no group, so such a listing
            // appears only in the All tab.
            switch (property.getRecommendationStatus().getStatus()) {
                case "interested":
                    interestedProperties.add(property);
                    break;
                case "scheduled":
                    scheduledProperties.add(property);
                    break;
                case "notinterest":
                    notInterestedProperties.add(property);
                    break;
            }
        }

        // Create fragments for all tabs
        RecommendedListingsFragment allFragment = RecommendedListingsFragment.newInstance(properties, clientId);
        RecommendedListingsFragment interestedFragment =
                RecommendedListingsFragment.newInstance(interestedProperties, clientId);
        RecommendedListingsFragment scheduledFragment =
                RecommendedListingsFragment.newInstance(scheduledProperties, clientId);
        RecommendedListingsFragment notInterestedFragment =
                RecommendedListingsFragment.newInstance(notInterestedProperties, clientId);

        // Configure tabs
        if (AclChecker.isAgent()) {
            titles.add("All");
            fragments.add(allFragment);
            titles.add("Interested");
            fragments.add(interestedFragment);
            titles.add("Scheduled");
            fragments.add(scheduledFragment);
            titles.add("Not interested");
            fragments.add(notInterestedFragment);
        } else {
            titles.add("All");
            fragments.add(allFragment);
            titles.add("Interested");
            fragments.add(interestedFragment);
            titles.add("Scheduled");
            fragments.add(scheduledFragment);
        }

        RecommendedPagerAdapter adapter = new RecommendedPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(adapter);
        // With a limit of 3 on each side, every page of a four-tab pager stays alive whichever tab
        // is selected.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void showView(View view) {
        // Example: showView(viewPager) leaves only the pager visible, and showView(null) hides all
        // three.
        View[] views = { emptyLinearLayout, viewPager, errorView };
        for (View v : views) {
            v.setVisibility(v == view ? View.VISIBLE : View.GONE);
        }
        // The tabs follow the pager, so they show only while the pager does.
        tabLayout.setVisibility(viewPager.getVisibility());
    }

    /**
     * A package-visible way to rerun loadListings with the current clientId.
     */
    void reload() {
        loadListings();
    }

    @Override
    protected void onResume() {
        super.onResume();

        ScreenTracker.trackScreen(this, "recommended-listings");

        // Checked on every resume, so an agent lacking the ACL is prompted each time the screen
        // comes back.
        if (AclChecker.isAgent() && !AclChecker.hasAcl(UserAcl.BrandedApp)) {
            AclChecker.requireAcl(this, UserAcl.BrandedApp, this::finish);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (!AclChecker.isAgent()) {
            loadListings();
        }

        // Subscribed on every start. Errors are only logged, and each successful result reaches
        // onSessionRefresh.
        AppHelpers.getInstance().refreshSession()
                .compose(RxSchedulers.io())
                .compose(bindToLifecycle())
                .subscribe(this::onSessionRefresh, Timber::e);
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (!AclChecker.isAgent()) {
            // Clear the tabs so that the next start loads them again.
            showView(null);
            // Agents skip this teardown, so their tabs survive a stop and are replaced only by the
            // session-refresh load.
            tabLayout.setupWithViewPager(null);
            viewPager.setAdapter(null);
        }
    }

    private static class RecommendedPagerAdapter extends FragmentPagerAdapter {
        private List<String> titles;
        private List<Fragment> fragments;
        /**
         * Static, so ids keep increasing across adapters and across instances of this activity.
         */
        private static long nextBaseId = 0;
        private final long baseId;

        RecommendedPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
            super(fm);
            this.titles = titles;
            this.fragments = fragments;
            // Reserves a block of ids as large as the fragment list: the first adapter with four
            // pages gets ids 0 to 3, the next one 4 to 7.
            this.baseId = nextBaseId;
            nextBaseId += fragments.size();
            if (titles.size() != fragments.size()) {
                throw new RuntimeException("Titles and fragments arrays sizes are not matching");
            }
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter tags and reuses fragments by this id, so fresh ids make it use
            // the new fragment instances instead of ones it still holds from an earlier adapter.
            return baseId + position;
        }
    }
}
