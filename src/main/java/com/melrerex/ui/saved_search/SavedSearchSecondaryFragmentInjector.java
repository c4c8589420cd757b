/*
 * HiltSavedSearchSecondaryFragment casts its component to this to inject the SaveSearchDialog
 * once.
 */
package com.melrerex.ui.saved_search;

public interface SavedSearchSecondaryFragmentInjector {
    void injectFragment(SaveSearchDialog saveSearchDialog);
}
