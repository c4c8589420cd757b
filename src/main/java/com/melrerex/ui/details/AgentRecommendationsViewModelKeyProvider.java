/*
 * Supplies, as a Dagger factory, the class-name string that keys AgentRecommendationsViewModel. A
 * single shared instance is created lazily through a holder class; get() and getKey() both return
 * the name after a not-null check.
 */
package com.melrerex.ui.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AgentRecommendationsViewModelKeyProvider implements Factory<java.lang.String> {
  /**
   * The holder class is loaded, and INSTANCE built, only when getInstance() first runs.
   */
  private static final class InstanceHolder {
    private static final AgentRecommendationsViewModelKeyProvider INSTANCE =
        new AgentRecommendationsViewModelKeyProvider();

    static AgentRecommendationsViewModelKeyProvider instance() {
      return INSTANCE;
    }
  }

  public static AgentRecommendationsViewModelKeyProvider getInstance() {
    return InstanceHolder.instance();
  }

  /** Returns the key for AgentRecommendationsViewModel. */
  public static java.lang.String getKey() {
    return Preconditions.checkNotNullFromProvides(
        com.melrerex.ui.details.AgentRecommendationsViewModelKey.getClassName());
  }

  @Override
  public java.lang.String get() {
    return getKey();
  }
}
