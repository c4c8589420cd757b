/*
 * Declares the single injection method for LiveEventDetailsFragment.
 */
package com.melrerex.ui.liveevents.details;

public interface LiveEventDetailsFragmentComponent {
  void injectDetailsFragment(LiveEventDetailsFragment liveEventDetailsFragment);
}
