package com.melrerex.ui.dashboard.explore.schools.listings;

import dagger.internal.b_2;
import dagger.internal.c_2;

public final class SchoolNearbyListingsViewModelNameFactory implements b_2<String> {
  @Override
  public String get() {
    // Delegates, so get() and provideClassName() always yield the same result.
    return provideClassName();
  }

  private static final class SchoolNearbyListingsViewModelNameHolder {
    /**
     * The holder defers building the one shared instance until create() is first called.
     */
    private static final SchoolNearbyListingsViewModelNameFactory INSTANCE = new SchoolNearbyListingsViewModelNameFactory();

    static SchoolNearbyListingsViewModelNameFactory instance() {
      return INSTANCE;
    }
  }

  public static SchoolNearbyListingsViewModelNameFactory create() {
    return SchoolNearbyListingsViewModelNameHolder.instance();
  }

  public static String provideClassName() {
    return c_2.f(SchoolNearbyListingsViewModelNames.className());
  }
}
