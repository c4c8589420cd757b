/*
 * Injection entry point that HiltSavedSearchPrimaryFragment casts its generated component to.
 */
package com.melrerex.ui.saved_search;

public interface SavedSearchPrimaryFragmentInjector {
    void injectFragment(ManageSavedSearchesDialogFragment manageSavedSearchesDialogFragment);
}
