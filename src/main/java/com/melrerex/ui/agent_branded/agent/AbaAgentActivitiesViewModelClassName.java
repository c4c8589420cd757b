/*
 * Non-instantiable holder returning the fully qualified class name of the AbaAgentActivities
 * ViewModel.
 */
package com.melrerex.ui.agent_branded.agent;

public final class AbaAgentActivitiesViewModelClassName {
  private AbaAgentActivitiesViewModelClassName() {}

  public static String getViewModelClassName() {
    return "com.melrerex.ui.agent_branded.agent.AbaAgentActivitiesViewModel";
  }
}
