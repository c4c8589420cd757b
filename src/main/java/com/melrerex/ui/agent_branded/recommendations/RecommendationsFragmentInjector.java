/*
 * Declares the hook a dependency component uses to inject fields into a
 * RecommendedListingsFragment.
 */
package com.melrerex.ui.agent_branded.recommendations;

public interface RecommendationsFragmentInjector {
    void inject(RecommendedListingsFragment fragment);
}
