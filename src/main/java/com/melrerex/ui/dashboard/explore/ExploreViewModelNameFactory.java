/*
 * Exposes the explore view model's class name as a Dagger Factory of String through one shared
 * instance.
 */
package com.melrerex.ui.dashboard.explore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExploreViewModelNameFactory implements Factory<String> {
  public static ExploreViewModelNameFactory create() {
    return ExploreViewModelNameFactory.Holder.INSTANCE;
  }

  public static String provideName() {
    return Preconditions.checkNotNullFromProvides(ExploreViewModelName.getClassName());
  }

  @Override
  public String get() {
    return provideName();
  }

  /**
   * Loaded on the first create call, so the instance is built lazily.
   */
  private static final class Holder {
    private static final ExploreViewModelNameFactory INSTANCE = new ExploreViewModelNameFactory();
  }
}
