/*
 * Dagger factory that yields the nearby list view model class name. create always hands back the
 * single instance in SingletonHolder, which is initialised lazily by the JVM. get delegates to the
 * static provide, which returns NearbyAgentsListViewModelClass's name after a non-null check.
 */
package com.melrerex.ui.findapro.nearby;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NearbyAgentsListViewModelNameProvider implements Factory<String> {
  public static NearbyAgentsListViewModelNameProvider create() {
    return SingletonHolder.getInstance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NearbyAgentsListViewModelClass.getViewModelClassName());
  }

  @Override
  public String get() {
    return provide();
  }

  private static final class SingletonHolder {
    private static final NearbyAgentsListViewModelNameProvider INSTANCE = new NearbyAgentsListViewModelNameProvider();

    static NearbyAgentsListViewModelNameProvider getInstance() {
      return INSTANCE;
    }
  }
}
