package com.melrerex.ui.listing_details.mls_edit;

/**
 * Holds the class name of the agent search view model, used as its key.
 */
public final class AgentSearchViewModelKey {
  private AgentSearchViewModelKey() {
  }

  /**
   * Returns the fully qualified class name of the agent search view model.
   */
  public static String className() {
    // This is a literal, so renaming or moving AgentSearchViewModel needs a matching edit here.
    return "com.melrerex.ui.listing_details.mls_edit.AgentSearchViewModel";
  }
}
