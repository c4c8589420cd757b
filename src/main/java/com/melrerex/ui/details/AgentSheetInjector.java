/*
 * Implemented by the component that AbstractHiltDetailsFragment.inject() casts to.
 */
package com.melrerex.ui.details;

// Injects AgentRecommendationsFragment.
public interface AgentSheetInjector {

    void injectAgentSheet(AgentRecommendationsFragment fragment);
}
