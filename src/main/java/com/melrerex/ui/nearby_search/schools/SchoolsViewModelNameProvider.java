/*
 * Supplies the fixed NearbySchoolsViewModel class name from SchoolsViewModelName as a Dagger
 * Factory of String; get() and provideName() return the same value.
 */
package com.melrerex.ui.nearby_search.schools;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Provides the class name of NearbySchoolsViewModel.
 */
public final class SchoolsViewModelNameProvider implements Factory<String> {

  @Override
  public String get() {
    return SchoolsViewModelNameProvider.provideName();
  }

  public static String provideName() {
    // The value passes through Dagger's not-null check for provided values.
    return Preconditions.checkNotNullFromProvides(SchoolsViewModelName.getClassName());
  }

  public static SchoolsViewModelNameProvider getInstance() {
    return SchoolsViewModelNameProvider.SchoolsNameHolder.getInstance();
  }

  /**
   * The JVM creates INSTANCE only when this holder class is first used, so getInstance() always
   * returns one shared provider.
   */
  private static final class SchoolsNameHolder {

    private static final SchoolsViewModelNameProvider INSTANCE = new SchoolsViewModelNameProvider();

    static SchoolsViewModelNameProvider getInstance() {
      return INSTANCE;
    }
  }
}
