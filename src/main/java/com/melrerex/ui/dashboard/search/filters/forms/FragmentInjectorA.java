/*
 * Injects an AutocompleteFilterDialog; HiltFilterFragmentBaseA calls it on attach.
 */
package com.melrerex.ui.dashboard.search.filters.forms;

public interface FragmentInjectorA {
    void inject(AutocompleteFilterDialog fragment);
}
