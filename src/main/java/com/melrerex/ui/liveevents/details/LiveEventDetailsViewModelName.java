/*
 * Non-instantiable holder that returns the string
 * com.melrerex.ui.liveevents.details.LiveEventDetailsViewModel.
 */
package com.melrerex.ui.liveevents.details;

public final class LiveEventDetailsViewModelName {
  private LiveEventDetailsViewModelName() {
  }

  public static String className() {
    return "com.melrerex.ui.liveevents.details." + "LiveEventDetailsViewModel";
  }
}
