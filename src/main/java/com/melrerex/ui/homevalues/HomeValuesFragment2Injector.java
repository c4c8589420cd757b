package com.melrerex.ui.homevalues;

/**
 * The object returned by generatedComponent() must implement this, or the cast in inject() fails.
 */
public interface HomeValuesFragment2Injector {
    void injectHomeValuesFragment2(HomeValuesFragment2 homeValuesFragment2);
}
