package com.melrerex.ui.leads;

// Injects the dependencies of LeadsListFragment.
public interface LeadsDialogInjector {
    /**
     * Called at most once per instance, from LeadsOverviewHiltFragment.inject(), on its component.
     */
    void injectDialog(LeadsListFragment fragment);
}
