/*
 * Dagger factory that supplies the floor-plan ViewModel's class name as a String checked to be
 * non-null.
 */
package com.melrerex.ui.dashboard.explore.apartments.details.floor_plan;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class FloorPlanViewModelKeyFactory implements Factory<String> {
  /**
   * Returns one shared instance, and the holder class is initialized on the first call.
   */
  public static FloorPlanViewModelKeyFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Static, so callers can get the name without a factory instance.
   */
  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(FloorPlanViewModelClassName.getName());
  }

  @Override
  public String get() {
    return provideKey();
  }

  private static final class InstanceHolder {
    private static final FloorPlanViewModelKeyFactory INSTANCE = new FloorPlanViewModelKeyFactory();

    static FloorPlanViewModelKeyFactory getInstance() {
      return INSTANCE;
    }
  }
}
