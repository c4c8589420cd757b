/*
 * Dagger factory for the view model class name string. create always returns the one instance held
 * by SingletonHolder, which the JVM builds on first use. Both get and the static provide return
 * the LocationSearchViewModelClass name after a non-null check.
 */
package com.melrerex.ui.findapro.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationSearchViewModelNameProvider implements Factory<String> {
  public static LocationSearchViewModelNameProvider create() {
    return SingletonHolder.getInstance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LocationSearchViewModelClass.getViewModelClassName());
  }

  @Override
  public String get() {
    return provide();
  }

  private static final class SingletonHolder {
    private static final LocationSearchViewModelNameProvider INSTANCE = new LocationSearchViewModelNameProvider();

    static LocationSearchViewModelNameProvider getInstance() {
      return INSTANCE;
    }
  }
}
