/*
 * Holds the fixed qualified name string used as the recommend-listings view-model key.
 */
package com.melrerex.ui.agent_branded.agent.recommendlistings;

public final class RecommendListingsViewModelName {
    /**
     * Private constructor, so no instances are created outside the class.
     */
    private RecommendListingsViewModelName() {
    }

    public static String getClassName() {
        return "com.melrerex.ui.agent_branded.agent.recommendlistings.RecommendListingsBottomSheetViewModel";
    }
}
