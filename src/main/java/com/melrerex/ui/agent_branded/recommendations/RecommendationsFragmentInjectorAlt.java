package com.melrerex.ui.agent_branded.recommendations;

/**
 * The component returned for RecommendedListingsTabFragmentBase must implement this, or the cast
 * in injectOnce fails.
 */
public interface RecommendationsFragmentInjectorAlt {
    void inject(RecommendedListingsTabFragment fragment);
}
