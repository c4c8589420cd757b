/*
 * Supplies the screen's ViewModel class name as a Dagger Factory<String>: get and the static
 * provideClassName both return SchoolNearbyListingsViewModelNames.className(), passed through
 * checkNotNullFromProvides.
 */
package com.melrerex.ui.dashboard.explore.schools.listings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchoolNearbyListingsViewModelNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provideClassName();
  }

  /**
   * This holder is initialized on the first create() call, so the shared instance is built lazily
   * and only once.
   */
  private static final class SchoolNearbyListingsViewModelNameHolder {
    private static final SchoolNearbyListingsViewModelNameFactory INSTANCE = new SchoolNearbyListingsViewModelNameFactory();

    static SchoolNearbyListingsViewModelNameFactory instance() {
      return INSTANCE;
    }
  }

  public static SchoolNearbyListingsViewModelNameFactory create() {
    return SchoolNearbyListingsViewModelNameHolder.instance();
  }

  public static String provideClassName() {
    return Preconditions.checkNotNullFromProvides(SchoolNearbyListingsViewModelNames.className());
  }
}
