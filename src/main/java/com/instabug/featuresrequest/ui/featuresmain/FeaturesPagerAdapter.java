/*
 * Supplies the two pages of the features pager, fetching each from the FragmentProvider so the
 * provider decides how pages are created and reused.
 */
package com.instabug.featuresrequest.ui.featuresmain;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import featureslist.FragmentProvider;

public class FeaturesPagerAdapter extends FragmentPagerAdapter {
    FragmentProvider fragmentProvider;

    public FeaturesPagerAdapter(FragmentManager fm, FragmentProvider fragmentProvider) {
        super(fm);
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentProvider.getFragment(position);
    }

    @Override
    public int getCount() {
        // Fixed at two pages, matching the two tabs and the two positions getFragment handles.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Features";

            case 1:
                return "My features";

            default:
                // Titles are fixed English strings; positions beyond 1 get an empty title.
                return "";
        }
    }

}
