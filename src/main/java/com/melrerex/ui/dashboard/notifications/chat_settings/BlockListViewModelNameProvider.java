/*
 * Dagger Factory<String> returning BlockListViewModelName.getClassName after a non-null check. get
 * delegates to provideName, and getInstance returns one shared instance.
 */
package com.melrerex.ui.dashboard.notifications.chat_settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlockListViewModelNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provideName();
  }

  public static BlockListViewModelNameProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideName() {
    return Preconditions.checkNotNullFromProvides(BlockListViewModelName.getClassName());
  }

  /**
   * INSTANCE is created when this holder class loads on the first getInstance call, which needs no
   * locking.
   */
  private static final class InstanceHolder {
    private static final BlockListViewModelNameProvider INSTANCE = new BlockListViewModelNameProvider();
  }
}
