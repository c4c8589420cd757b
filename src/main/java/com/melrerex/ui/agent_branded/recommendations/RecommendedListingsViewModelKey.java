/*
 * Holds the fully qualified class name of RecommendedListingsViewModel as a string key.
 */
package com.melrerex.ui.agent_branded.recommendations;

public final class RecommendedListingsViewModelKey {
    private RecommendedListingsViewModelKey() {
    }

    public static String getClassName() {
        return "com.melrerex.ui.agent_branded.recommendations.RecommendedListingsViewModel";
    }
}
