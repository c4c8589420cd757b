/*
 * Cannot be instantiated; className() concatenates package and simple name into
 * com.melrerex.ui.liveevents.player.ChatFormViewModel.
 */
package com.melrerex.ui.liveevents.player;

public final class ChatFormViewModelName {
  private ChatFormViewModelName() {
  }

  public static String className() {
    return "com.melrerex.ui.liveevents.player." + "ChatFormViewModel";
  }
}
