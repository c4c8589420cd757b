/*
 * Cast target for HiltSavedSearchQuinaryFragment's component, used once per instance for
 * injection.
 */
package com.melrerex.ui.saved_search;

public interface SavedSearchQuinaryFragmentInjector {
    void injectFragment(SavedSearchDetailsNotificationsFragment savedSearchDetailsNotificationsFragment);
}
