/*
 * Single injection method for a LiveEventPlayerRecordedFragment instance.
 */
package com.melrerex.ui.liveevents.player;

public interface LiveEventRecordedPlayerComponent {
  void injectRecordedPlayer(LiveEventPlayerRecordedFragment liveEventPlayerRecordedFragment);
}
