/*
 * Injection entry point; the component is cast to it to inject
 * RecommendListingsBottomSheetFragment.
 */
package com.melrerex.ui.agent_branded.agent.recommendlistings;

public interface RecommendListingsInjector {
    void inject(RecommendListingsBottomSheetFragment recommendListingsBottomSheetFragment);
}
