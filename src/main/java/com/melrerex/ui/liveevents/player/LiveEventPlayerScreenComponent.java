/*
 * Declares the one method that injects a LiveEventPlayerScreen.
 */
package com.melrerex.ui.liveevents.player;

public interface LiveEventPlayerScreenComponent {
  void injectPlayerScreen(LiveEventPlayerScreen liveEventPlayerScreen);
}
