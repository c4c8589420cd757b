/*
 * Injects a DriveTimeFilterDialogFragment; HiltFilterFragmentBaseB calls it on attach.
 */
package com.melrerex.ui.dashboard.search.filters.forms;

public interface FragmentInjectorD {
    void inject(DriveTimeFilterDialogFragment fragment);
}
