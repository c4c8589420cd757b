/*
 * Injects a SchoolDistrictFilterSheet; HiltFilterFragmentBaseD calls it on attach.
 */
package com.melrerex.ui.dashboard.search.filters.forms;

public interface FragmentInjectorC {
    void inject(SchoolDistrictFilterSheet fragment);
}
