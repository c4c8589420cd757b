/*
 * A Dagger Factory<String> returning StartChatConversationViewModelName.getClassName after a
 * non-null check. get forwards to provideName, and getInstance always hands back one shared
 * object.
 */
package com.melrerex.ui.dashboard.notifications.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StartChatConversationViewModelNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provideName();
  }

  public static StartChatConversationViewModelNameProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideName() {
    return Preconditions.checkNotNullFromProvides(StartChatConversationViewModelName.getClassName());
  }

  /**
   * The JVM builds INSTANCE when the holder class first loads during getInstance, so the singleton
   * needs no lock.
   */
  private static final class InstanceHolder {
    private static final StartChatConversationViewModelNameProvider INSTANCE = new StartChatConversationViewModelNameProvider();
  }
}
