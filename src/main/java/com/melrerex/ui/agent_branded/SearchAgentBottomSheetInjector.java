/*
 * One-method contract the search bottom sheet base casts its component to for self-injection.
 */
package com.melrerex.ui.agent_branded;

public interface SearchAgentBottomSheetInjector {
  void injectSearchAgentBottomSheet(SearchAgentBottomSheet fragment);
}
