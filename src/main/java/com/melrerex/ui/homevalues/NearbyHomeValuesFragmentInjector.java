package com.melrerex.ui.homevalues;

// Injects the dependencies of HomeValuesListFragment.
public interface NearbyHomeValuesFragmentInjector {
    /**
     * Called at most once per instance, from NearbyHomeValuesHiltFragment.inject(), on its
     * component.
     */
    void injectFragment(HomeValuesListFragment fragment);
}
