/*
 * Supplies the high-rises results view model class name as a Factory<String>. A nested holder
 * class creates the one shared instance when first reached. Both get and provideClassName return
 * the constant name after a check that rejects null.
 */
package com.melrerex.ui.dashboard.explore.high_rises.results;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view model class name.
 */
public final class HighRisesResultViewModelNameProvider implements Factory<String> {
  public static HighRisesResultViewModelNameProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  public static String provideClassName() {
    return Preconditions.checkNotNullFromProvides(HighRisesResultViewModelName.className());
  }

  @Override
  public String get() {
    return provideClassName();
  }

  private static final class InstanceHolder {
    private static final HighRisesResultViewModelNameProvider instance = new HighRisesResultViewModelNameProvider();

    static HighRisesResultViewModelNameProvider getInstance() {
      return InstanceHolder.instance;
    }
  }
}
