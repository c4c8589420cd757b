package com.melrerex.ui.homevalues;

// Injects the dependencies of NearbyHomeValueFragment.
public interface HomeValuesFragmentInjector {
    /**
     * Called at most once per instance, from HomeValuesDialogHiltFragment.inject(), on its
     * component.
     */
    void injectFragment(NearbyHomeValueFragment fragment);
}
