/*
 * One-method contract the component is cast to for injecting a RequestReviewBottomSheet.
 */
package com.melrerex.ui.agent_branded.agent;

public interface AbaAgentActivitiesInjector {
  void injectAbaAgentActivities(RequestReviewBottomSheet fragment);
}
