/*
 * Non-instantiable holder returning the AbaAgentList ViewModel's fully qualified class name.
 */
package com.melrerex.ui.agent_branded.agent;

public final class AbaAgentListViewModelClassName {
  private AbaAgentListViewModelClassName() {}

  public static String getViewModelClassName() {
    return "com.melrerex.ui.agent_branded.agent.AbaAgentListViewModel";
  }
}
