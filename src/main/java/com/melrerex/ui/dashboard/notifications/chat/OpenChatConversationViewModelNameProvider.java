/*
 * Wraps OpenChatConversationViewModelName.getClassName in a Dagger Factory<String> and checks that
 * it is not null. get simply calls provideName, and getInstance returns a single lazily created
 * instance.
 */
package com.melrerex.ui.dashboard.notifications.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenChatConversationViewModelNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provideName();
  }

  public static OpenChatConversationViewModelNameProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideName() {
    return Preconditions.checkNotNullFromProvides(OpenChatConversationViewModelName.getClassName());
  }

  /**
   * The nested holder is initialized only when getInstance first reads INSTANCE, which defers
   * creation without locking.
   */
  private static final class InstanceHolder {
    private static final OpenChatConversationViewModelNameProvider INSTANCE = new OpenChatConversationViewModelNameProvider();
  }
}
