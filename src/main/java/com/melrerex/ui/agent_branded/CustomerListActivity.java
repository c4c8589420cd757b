/*
 * Two-tab customer screen, LIST and ACTIVITIES, shown only when the session holds the BrandedApp
 * ACL. onCreate builds the pager only for such users. onResume, which runs after onCreate, shows
 * the ACL dialog to anyone else and finishes the activity when the dialog's callback runs.
 */
package com.melrerex.ui.agent_branded;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.melrerex.API.models.UserAcl;
import com.melrerex.androidapp.R;
import com.melrerex.ui.base.BaseActivity2;
import com.melrerex.ui.view.NonSwipeableViewPager;
import com.melrerex.helpers.AnalyticsHelper;
import androidx.fragment.app.FragmentPagerAdapter;
import com.melrerex.Utils.UserSession;

public class CustomerListActivity extends BaseActivity2 {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    NonSwipeableViewPager pager;

    private void setupPager() {
        CustomerPagerAdapter pagerAdapter = new CustomerPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(pager);
        // Opens on index 1, the ACTIVITIES tab, rather than the first tab.
        pager.setCurrentItem(1);
    }

    private class CustomerPagerAdapter extends FragmentPagerAdapter {
        /**
         * Titles are indexed by page position and their count sets the page count, so adding a tab
         * means extending this array and both switches.
         */
        private final String TITLES[] = {"LIST", "ACTIVITIES"};

        public CustomerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter asks for a fragment only when it has none for that position; with
         * getCount fixed at 2 the null return is never reached.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new CustomersListFragment();
                case 1:
                    return new CustomersActivitiesFragment();
            }

            return null;
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return TITLES[0];
                case 1:
                    return TITLES[1];
            }

            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_list);
        ButterKnife.bind(this);
        // Without the ACL no adapter is attached, leaving an empty pager behind the dialog that
        // onResume shows.
        if (!UserSession.hasAcl(UserAcl.BrandedApp)) {
            return;
        }
        setupPager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.logScreenView(this, "customers-list");
        UserAcl acl = UserAcl.BrandedApp;
        if (!UserSession.hasAcl(acl)) {
            UserSession.showAclDialogThen(this, acl, () -> finish());
        }
    }
}
