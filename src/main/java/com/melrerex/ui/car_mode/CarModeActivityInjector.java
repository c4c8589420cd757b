/*
 * Declares the hook a dependency component uses to inject fields into a CarModeActivity.
 */
package com.melrerex.ui.car_mode;

public interface CarModeActivityInjector {
    void inject(CarModeActivity activity);
}
