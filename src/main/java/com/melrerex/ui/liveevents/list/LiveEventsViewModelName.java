/*
 * className() returns com.melrerex.ui.liveevents.list.LiveEventsViewModel, and the private
 * constructor prevents instantiation.
 */
package com.melrerex.ui.liveevents.list;

public final class LiveEventsViewModelName {
  private LiveEventsViewModelName() {
  }

  public static String className() {
    return "com.melrerex.ui.liveevents.list." + "LiveEventsViewModel";
  }
}
