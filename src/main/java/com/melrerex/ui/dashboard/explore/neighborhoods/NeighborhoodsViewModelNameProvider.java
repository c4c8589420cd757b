/*
 * Supplies the neighborhoods view model class name as a Factory<String>. A nested holder class
 * creates the one shared instance when first reached. Both get and provideClassName return the
 * constant name after a check that rejects null.
 */
package com.melrerex.ui.dashboard.explore.neighborhoods;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view model class name.
 */
public final class NeighborhoodsViewModelNameProvider implements Factory<String> {
  public static NeighborhoodsViewModelNameProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  public static String provideClassName() {
    return Preconditions.checkNotNullFromProvides(NeighborhoodsViewModelName.className());
  }

  @Override
  public String get() {
    return provideClassName();
  }

  private static final class InstanceHolder {
    private static final NeighborhoodsViewModelNameProvider instance = new NeighborhoodsViewModelNameProvider();

    static NeighborhoodsViewModelNameProvider getInstance() {
      return InstanceHolder.instance;
    }
  }
}
