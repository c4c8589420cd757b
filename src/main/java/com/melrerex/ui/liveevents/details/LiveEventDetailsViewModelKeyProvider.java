/*
 * Serves the string from LiveEventDetailsViewModelName.className() as a Dagger Factory, with one
 * shared instance that the holder class creates lazily on the first getInstance() call.
 */
package com.melrerex.ui.liveevents.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the view model's class name as a binding key.
 */
public final class LiveEventDetailsViewModelKeyProvider implements Factory<String> {
  public static LiveEventDetailsViewModelKeyProvider getInstance() {
    return InstanceHolder.instance();
  }

  public static String provideKey() {
    // checkNotNullFromProvides throws NullPointerException on null, but the value here is a string
    // concatenation, which is never null.
    return Preconditions.checkNotNullFromProvides(LiveEventDetailsViewModelName.className());
  }

  @Override
  public String get() {
    return provideKey();
  }

  private static final class InstanceHolder {
    private static final LiveEventDetailsViewModelKeyProvider INSTANCE = new LiveEventDetailsViewModelKeyProvider();

    static LiveEventDetailsViewModelKeyProvider instance() {
      return INSTANCE;
    }
  }
}
