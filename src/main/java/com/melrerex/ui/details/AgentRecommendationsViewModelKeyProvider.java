package com.melrerex.ui.details;

import dagger.internal.b_2;
import dagger.internal.c_2;

/**
 * Stateless singleton; every get() recomputes the key from AgentRecommendationsViewModelKey's
 * class name.
 */
public final class AgentRecommendationsViewModelKeyProvider implements b_2<java.lang.String> {
  private static final class InstanceHolder {
    /**
     * Holder idiom: class initialization creates the instance lazily and thread-safely, on first
     * getInstance() call.
     */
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
    return c_2.f(
        com.melrerex.ui.details.AgentRecommendationsViewModelKey.getClassName());
  }

  @Override
  public java.lang.String get() {
    return getKey();
  }
}
