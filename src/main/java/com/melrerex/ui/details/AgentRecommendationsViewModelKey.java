package com.melrerex.ui.details;

public final class AgentRecommendationsViewModelKey {
  private AgentRecommendationsViewModelKey() {}

  /** Returns the fully qualified name of AgentRecommendationsViewModel. */
  public static String getClassName() {
    // Hand-written literal; it must change if the view model is renamed or moved.
    return "com.melrerex.ui.details.AgentRecommendationsViewModel";
  }
}
