package com.melrerex.ui.leads;

// Injects the dependencies of LeadDetailsFragment.
public interface LeadDetailsInjector {
    /**
     * Called at most once per instance, from LeadsHiltFragmentBase.inject(), on its component.
     */
    void injectFragment(LeadDetailsFragment fragment);
}
