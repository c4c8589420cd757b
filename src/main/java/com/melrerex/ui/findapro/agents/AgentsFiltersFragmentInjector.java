/*
 * Declares the method that injects a fragment's dependencies into it.
 */
package com.melrerex.ui.findapro.agents;

public interface AgentsFiltersFragmentInjector {
    void inject(AgentsFiltersFragment fragment);
}
