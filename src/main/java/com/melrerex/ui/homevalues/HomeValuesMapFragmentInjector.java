/*
 * Declares the single call through which a generated component injects a HomeValuesMapFragment.
 */
package com.melrerex.ui.homevalues;

public interface HomeValuesMapFragmentInjector {
    void injectHomeValuesMapFragment(HomeValuesMapFragment homeValuesMapFragment);
}
