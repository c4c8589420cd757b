package com.melrerex.ui.listing_details.mls_edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the agent search view model's class name through a shared instance.
 */
public final class AgentSearchViewModelKeyFactory implements Factory<String> {
  public static AgentSearchViewModelKeyFactory create() {
    return SingletonHolder.getInstance();
  }

  /**
   * Returns the agent search view model's class name.
   */
  public static String provideClassName() {
    return Preconditions.checkNotNullFromProvides(AgentSearchViewModelKey.className());
  }

  @Override
  public String get() {
    // Uses no instance state, so every call yields the same class name.
    return provideClassName();
  }

  /**
   * The holder defers creating the instance until create() first runs, and class initialization
   * makes that thread-safe.
   */
  private static final class SingletonHolder {
    private static final AgentSearchViewModelKeyFactory INSTANCE = new AgentSearchViewModelKeyFactory();

    static AgentSearchViewModelKeyFactory getInstance() {
      return INSTANCE;
    }
  }
}
