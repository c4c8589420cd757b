/*
 * Supplies the screen's ViewModel class name as a Dagger Factory<String>: get and the static
 * provideClassName both return SchoolFilterViewModelNames.className(), passed through
 * checkNotNullFromProvides.
 */
package com.melrerex.ui.dashboard.explore.schools.filter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchoolFilterViewModelNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provideClassName();
  }

  /**
   * This holder is initialized on the first create() call, so the shared instance is built lazily
   * and only once.
   */
  private static final class SchoolFilterViewModelNameHolder {
    private static final SchoolFilterViewModelNameFactory INSTANCE = new SchoolFilterViewModelNameFactory();

    static SchoolFilterViewModelNameFactory instance() {
      return INSTANCE;
    }
  }

  public static SchoolFilterViewModelNameFactory create() {
    return SchoolFilterViewModelNameHolder.instance();
  }

  public static String provideClassName() {
    return Preconditions.checkNotNullFromProvides(SchoolFilterViewModelNames.className());
  }
}
