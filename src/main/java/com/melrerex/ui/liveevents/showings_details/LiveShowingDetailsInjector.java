package com.melrerex.ui.liveevents.showings_details;

/**
 * Injection entry point; the showing details base casts its generated component to this type.
 */
public interface LiveShowingDetailsInjector {
  void injectLiveShowingDetailsFragment(LiveShowingDetailsFragment liveShowingDetailsFragment);
}
