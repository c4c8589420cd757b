package com.melrerex.ui.liveevents.showings_list;

/**
 * Injection entry point; the showings tab list base casts its generated component to this type.
 */
public interface ShowingsListInjector {
  void injectShowingsListItemsFragment(ShowingsListItemsFragment fragment);
}
