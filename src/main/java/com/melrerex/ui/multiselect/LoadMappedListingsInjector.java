package com.melrerex.ui.multiselect;

/**
 * Implemented by the generated component; MultiSelectBottomSheetBase casts to it before
 * injecting.
 */
public interface LoadMappedListingsInjector {
    void injectFragment(LoadMappedListingsFragment loadMappedListingsFragment);
}
