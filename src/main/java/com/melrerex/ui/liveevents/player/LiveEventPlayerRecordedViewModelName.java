/*
 * className() joins the package prefix and simple name, giving
 * com.melrerex.ui.liveevents.player.LiveEventPlayerRecordedViewModel; no instances can be made.
 */
package com.melrerex.ui.liveevents.player;

public final class LiveEventPlayerRecordedViewModelName {
  private LiveEventPlayerRecordedViewModelName() {
  }

  public static String className() {
    return "com.melrerex.ui.liveevents.player." + "LiveEventPlayerRecordedViewModel";
  }
}
