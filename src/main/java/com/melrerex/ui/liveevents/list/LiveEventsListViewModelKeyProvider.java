/*
 * Dagger Factory for the key string from LiveEventsListViewModelName.className(). get() and
 * provideKey() give the same value, and getInstance() returns one shared instance.
 */
package com.melrerex.ui.liveevents.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the view model's class name as a binding key.
 */
public final class LiveEventsListViewModelKeyProvider implements Factory<String> {
  public static LiveEventsListViewModelKeyProvider getInstance() {
    return InstanceHolder.instance();
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(LiveEventsListViewModelName.className());
  }

  @Override
  public String get() {
    return provideKey();
  }

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded, which happens on the first getInstance() call.
     */
    private static final LiveEventsListViewModelKeyProvider INSTANCE = new LiveEventsListViewModelKeyProvider();

    static LiveEventsListViewModelKeyProvider instance() {
      return INSTANCE;
    }
  }
}
