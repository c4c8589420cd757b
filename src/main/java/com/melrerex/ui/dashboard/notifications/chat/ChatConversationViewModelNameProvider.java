/*
 * Supplies ChatConversationViewModelName.getClassName as a Dagger Factory<String>, after a
 * non-null check. get and provideName return the same value, and getInstance always returns one
 * shared instance.
 */
package com.melrerex.ui.dashboard.notifications.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatConversationViewModelNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provideName();
  }

  public static ChatConversationViewModelNameProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideName() {
    return Preconditions.checkNotNullFromProvides(ChatConversationViewModelName.getClassName());
  }

  /**
   * Class loading creates INSTANCE on the first getInstance call, so no explicit locking is
   * needed.
   */
  private static final class InstanceHolder {
    private static final ChatConversationViewModelNameProvider INSTANCE = new ChatConversationViewModelNameProvider();
  }
}
