package com.melrerex.ui.homevalues;

// Injects the dependencies of HomeValuesFragment3.
public interface NearbyHomeValuesFragmentInjector {
    /**
     * Called at most once per instance, from NearbyHomeValuesHiltFragment.inject(), on its
     * component.
     */
    void injectFragment(HomeValuesFragment3 fragment);
}
