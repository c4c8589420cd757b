/*
 * Injects a StatusFilterBottomSheetFragment; HiltFilterFragmentBaseC calls it on attach.
 */
package com.melrerex.ui.dashboard.search.filters.forms;

public interface FragmentInjectorB {
    void inject(StatusFilterBottomSheetFragment fragment);
}
