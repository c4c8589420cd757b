/*
 * Lists leads in tabs backed by one LeadsResponse. onCreate checks the MyLeads permission, then
 * reads CLIENT_ID. The default of -1 gives the "My Leads" title and three tabs. Any other id gives
 * two tabs. The response is restored from saved state when present, otherwise it is fetched, and
 * in both cases setupPager builds the pager only once the response exists. The inner adapter reads
 * clientId and leadsResponse from the enclosing activity and passes each list to a LeadsFragment
 * along with its type code.
 */
package com.melrerex.ui.leads;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.melrerex.API.models.UserAcl;
import com.melrerex.API.response.LeadsResponse;
import com.melrerex.Utils.AppUtils;
import com.melrerex.androidapp.R;
import com.melrerex.data.DataRepository;
import com.melrerex.ui.base.BaseActivity2;
import com.melrerex.ui.view.ErrorView;
import com.melrerex.helpers.AnalyticsHelper;
import androidx.fragment.app.FragmentPagerAdapter;
import com.melrerex.Utils.RxSchedulers;
import com.melrerex.Utils.UserSession;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class LeadsActivity extends BaseActivity2 {
    private static final String STATE_LEADS_KEY = "STATE_LEADS";
    /**
     * -1 means no client was given. getCount, getPageTitle and getItem all branch on it.
     */
    int clientId;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(com.melrerex.androidapp.R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(com.melrerex.androidapp.R.id.progressBar)
    SmoothProgressBar progressBar;
    @BindView(R.id.error_view)
    ErrorView errorView;

    /**
     * Null until a load or restore succeeds. onSaveInstanceState writes it only when set, so a
     * rotation during the fetch falls back to a fresh load.
     */
    private LeadsResponse leadsResponse;

    private void onLeadsLoaded(LeadsResponse response) throws Throwable {
        leadsResponse = response;
        setupPager();
        progressBar.setVisibility(View.GONE);
    }

    private void onLoadError(Throwable e) throws Throwable {
        AppUtils.reportError(e);
        progressBar.setVisibility(View.GONE);
        errorView.setError(e);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Called only after leadsResponse is set, because getItem dereferences it.
     */
    private void setupPager() {
        LeadsPagerAdapter showingsPagerAdapter = new LeadsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(showingsPagerAdapter);
        // Keeps up to three pages on each side of the current one, so every tab's fragment stays
        // alive when the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leads);
        ButterKnife.bind(this);

        // Without the permission, nothing is loaded and the pager stays empty. onResume shows the
        // permission dialog and finishes the activity.
        if (!UserSession.hasAcl(UserAcl.MyLeads)) {
            return;
        }

        clientId = getIntent().getIntExtra("CLIENT_ID", -1);
        if (clientId == -1) {
            toolbar.setTitle("My Leads");
        } else {
            toolbar.setTitle("Scheduled Showings / Inquiries");
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_LEADS_KEY)) {
            // A restored response skips the network and the progress bar entirely.
            leadsResponse = (LeadsResponse) savedInstanceState.getParcelable(STATE_LEADS_KEY);
            setupPager();
        } else {
            progressBar.setVisibility(View.VISIBLE);
            DataRepository.getInstance()
                    .getLeads(clientId)
                    .toObservable()
                    .compose(RxSchedulers.applySchedulers())
                    .compose(getLifecycleProvider())
                    .subscribe(this::onLeadsLoaded, this::onLoadError);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.logScreenView(this, "leads-list");
        if (!UserSession.hasAcl(UserAcl.MyLeads)) {
            UserSession.showAclDialogThen(this, UserAcl.MyLeads, this::finish);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (leadsResponse != null) {
            outState.putParcelable(STATE_LEADS_KEY, leadsResponse);
        }
    }

    /**
     * A non-static inner class, so it sees the activity's current clientId and leadsResponse.
     */
    public class LeadsPagerAdapter extends FragmentPagerAdapter {
        public LeadsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Show 2 (clientId != -1) or 3 (clientId == -1) total pages.
            return (clientId == -1 ? 3 : 2);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions outside getCount fall through to null. Any position the pager asks for,
            // which stays within the count, gets a title.
            if (clientId == -1) {
                if (position == 0) {
                    return "Emails";
                } else if (position == 1) {
                    return "Showings";
                } else if (position == 2) {
                    return "Home Value";
                }
            } else {
                if (position == 0) {
                    return "Emails";
                } else if (position == 1) {
                    return "Showings";
                }
            }
            return null;
        }

        @Override
        public Fragment getItem(int position) {
            if (clientId == -1) {
                if (position == 0) {
                    // The codes "e", "s" and "hv" are the same codes LeadDetailsActivity switches
                    // on for its title and its extra cards.
                    return LeadsFragment.newInstance(leadsResponse.getEmail(), "e");
                } else if (position == 1) {
                    return LeadsFragment.newInstance(leadsResponse.getShowing(), "s");
                } else if (position == 2) {
                    return LeadsFragment.newInstance(leadsResponse.getHomevalue(), "hv");
                }
            } else {
                if (position == 0) {
                    return LeadsFragment.newInstance(leadsResponse.getEmail(), "e");
                } else if (position == 1) {
                    return LeadsFragment.newInstance(leadsResponse.getShowing(), "s");
                }
            }
            return null;
        }
    }
}
