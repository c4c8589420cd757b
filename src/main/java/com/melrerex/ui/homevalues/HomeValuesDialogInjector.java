package com.melrerex.ui.homevalues;

// Injects the dependencies of HomeValuesFragment.
public interface HomeValuesDialogInjector {
    /**
     * Called at most once per instance, from HomeValuesHiltFragment.inject(), on its component.
     */
    void injectDialog(HomeValuesFragment fragment);
}
