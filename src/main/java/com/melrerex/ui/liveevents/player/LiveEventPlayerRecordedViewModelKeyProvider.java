/*
 * Exposes LiveEventPlayerRecordedViewModelName.className() as a Dagger Factory of String. One
 * instance exists, created by InstanceHolder when getInstance() is first called, and get() returns
 * provideKey().
 */
package com.melrerex.ui.liveevents.player;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the view model's class name as a binding key.
 */
public final class LiveEventPlayerRecordedViewModelKeyProvider implements Factory<String> {
  public static LiveEventPlayerRecordedViewModelKeyProvider getInstance() {
    return InstanceHolder.instance();
  }

  public static String provideKey() {
    // The result here is com.melrerex.ui.liveevents.player.LiveEventPlayerRecordedViewModel,
    // checked non-null before it is returned.
    return Preconditions.checkNotNullFromProvides(LiveEventPlayerRecordedViewModelName.className());
  }

  @Override
  public String get() {
    return provideKey();
  }

  private static final class InstanceHolder {
    /**
     * Static final, so it is assigned once, when InstanceHolder is initialized.
     */
    private static final LiveEventPlayerRecordedViewModelKeyProvider INSTANCE = new LiveEventPlayerRecordedViewModelKeyProvider();

    static LiveEventPlayerRecordedViewModelKeyProvider instance() {
      return INSTANCE;
    }
  }
}
