/*
 * Supplies the high-rises view model class name as a Factory<String>. One shared instance is
 * created by a nested holder class on first use. Both get and provideClassName return the constant
 * name after a check that rejects null.
 */
package com.melrerex.ui.dashboard.explore.high_rises;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view model class name.
 */
public final class HighRisesViewModelNameProvider implements Factory<String> {
  public static HighRisesViewModelNameProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  public static String provideClassName() {
    return Preconditions.checkNotNullFromProvides(HighRisesViewModelName.className());
  }

  @Override
  public String get() {
    return provideClassName();
  }

  private static final class InstanceHolder {
    private static final HighRisesViewModelNameProvider instance = new HighRisesViewModelNameProvider();

    static HighRisesViewModelNameProvider getInstance() {
      return instance;
    }
  }
}
