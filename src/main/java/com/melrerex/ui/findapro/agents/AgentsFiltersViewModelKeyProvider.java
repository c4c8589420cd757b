/*
 * Provides the ViewModel's class name string through one shared Factory instance; get() delegates
 * to the static provideViewModelKey(), and checkNotNullFromProvides throws if the name were null.
 */
package com.melrerex.ui.findapro.agents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AgentsFiltersViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
      return provideViewModelKey();
  }

  public static AgentsFiltersViewModelKeyProvider create() {
      return InstanceHolder.getInstance();
  }

  public static String provideViewModelKey() {
      return Preconditions.checkNotNullFromProvides(AgentsFiltersViewModelNames.getViewModelClassName());
  }

  /**
   * The holder class creates the single instance only when create() first touches it.
   */
  private static final class InstanceHolder {
      private static final AgentsFiltersViewModelKeyProvider instance = new AgentsFiltersViewModelKeyProvider();

      static AgentsFiltersViewModelKeyProvider getInstance() {
          return InstanceHolder.instance;
      }
  }
}
