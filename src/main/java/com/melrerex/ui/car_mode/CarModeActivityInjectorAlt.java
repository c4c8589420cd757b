/*
 * Declares the hook a dependency component uses to inject fields into a CarModeListingFragment.
 */
package com.melrerex.ui.car_mode;

public interface CarModeActivityInjectorAlt {
    void inject(CarModeListingFragment fragment);
}
