/*
 * A Dagger Factory<String> that returns PredefinedMessagesViewModelName.getClassName after a
 * non-null check. get calls provideName, and getInstance always yields the same instance.
 */
package com.melrerex.ui.dashboard.notifications.chat_settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PredefinedMessagesViewModelNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provideName();
  }

  public static PredefinedMessagesViewModelNameProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideName() {
    return Preconditions.checkNotNullFromProvides(PredefinedMessagesViewModelName.getClassName());
  }

  /**
   * The holder loads only when getInstance first reads INSTANCE, which defers creation without
   * locks.
   */
  private static final class InstanceHolder {
    private static final PredefinedMessagesViewModelNameProvider INSTANCE = new PredefinedMessagesViewModelNameProvider();
  }
}
