/*
 * Declares one method that injects members into a LiveEventsFragment.
 */
package com.melrerex.ui.liveevents.list;

public interface LiveEventsListFragmentComponent {
  void injectListFragment(LiveEventsFragment liveEventsFragment);
}
