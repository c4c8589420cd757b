/*
 * Declares the hook a dependency component uses to inject fields into a CarModeListingsFragment.
 */
package com.melrerex.ui.car_mode;

public interface CarModeFragmentInjector {
    void inject(CarModeListingsFragment fragment);
}
