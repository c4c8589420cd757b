/*
 * Injection interface whose single method takes a ChatFormFragment.
 */
package com.melrerex.ui.liveevents.player;

public interface LiveEventPlayerFragmentComponent {
  void injectPlayerFragment(ChatFormFragment liveEventPlayerFragment);
}
