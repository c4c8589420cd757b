/*
 * Declares the call that injects dependencies into a given fragment.
 */
package com.melrerex.ui.findapro.brokers;

public interface BrokersFiltersFragmentInjector {
    void inject(BrokersFiltersFragment fragment);
}
