package com.melrerex.ui.liveevents.showings_list;

/**
 * Injection entry point; the showings list base casts its generated component to this type.
 */
public interface ShowingsListFragmentInjector {
  void injectShowingsListFragment(ShowingsListFragment showingsListFragment);
}
