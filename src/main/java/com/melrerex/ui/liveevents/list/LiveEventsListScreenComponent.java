/*
 * One injection entry point, taking a LiveEventsListFragment.
 */
package com.melrerex.ui.liveevents.list;

public interface LiveEventsListScreenComponent {
  void injectListScreen(LiveEventsListFragment liveEventsListFragment);
}
