/*
 * Supplies LiveEventPlayerLiveViewModelName.className() through a Dagger Factory. getInstance()
 * returns the one instance that InstanceHolder creates lazily, and get() forwards to the static
 * provideKey().
 */
package com.melrerex.ui.liveevents.player;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the view model's class name as a binding key.
 */
public final class LiveEventPlayerLiveViewModelKeyProvider implements Factory<String> {
  public static LiveEventPlayerLiveViewModelKeyProvider getInstance() {
    return InstanceHolder.instance();
  }

  public static String provideKey() {
    // Passes the concatenated name through checkNotNullFromProvides, which throws
    // NullPointerException only for null.
    return Preconditions.checkNotNullFromProvides(LiveEventPlayerLiveViewModelName.className());
  }

  @Override
  public String get() {
    return provideKey();
  }

  private static final class InstanceHolder {
    private static final LiveEventPlayerLiveViewModelKeyProvider INSTANCE = new LiveEventPlayerLiveViewModelKeyProvider();

    static LiveEventPlayerLiveViewModelKeyProvider instance() {
      return INSTANCE;
    }
  }
}
