package com.melrerex.ui.leads;

// Injects the dependencies of LeadsFragment.
public interface LeadsFragmentInjector {
    /**
     * Called at most once per instance, from LeadsListHiltFragment.inject(), on its component.
     */
    void injectFragment(LeadsFragment fragment);
}
