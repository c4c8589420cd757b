/*
 * Non-instantiable holder returning the fully qualified class name of the search-agent bottom
 * sheet ViewModel.
 */
package com.melrerex.ui.agent_branded;

public final class SearchAgentBottomSheetViewModelClassName {
  private SearchAgentBottomSheetViewModelClassName() {}

  public static String getViewModelClassName() {
    return "com.melrerex.ui.agent_branded.SearchAgentBottomSheetViewModel";
  }
}
