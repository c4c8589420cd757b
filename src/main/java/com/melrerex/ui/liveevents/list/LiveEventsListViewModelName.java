/*
 * Static-only class whose className() gives
 * com.melrerex.ui.liveevents.list.LiveEventsListViewModel; the private constructor blocks
 * instances.
 */
package com.melrerex.ui.liveevents.list;

public final class LiveEventsListViewModelName {
  private LiveEventsListViewModelName() {
  }

  public static String className() {
    return "com.melrerex.ui.liveevents.list." + "LiveEventsListViewModel";
  }
}
