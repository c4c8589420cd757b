/*
 * Supplies the screen's ViewModel class name as a Dagger Factory<String>: get and the static
 * provideClassName both return SchoolSearchViewModelNames.className(), passed through
 * checkNotNullFromProvides.
 */
package com.melrerex.ui.dashboard.explore.schools.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchoolSearchViewModelNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provideClassName();
  }

  /**
   * This holder is initialized on the first create() call, so the shared instance is built lazily
   * and only once.
   */
  private static final class SchoolSearchViewModelNameHolder {
    private static final SchoolSearchViewModelNameFactory INSTANCE = new SchoolSearchViewModelNameFactory();

    static SchoolSearchViewModelNameFactory instance() {
      return INSTANCE;
    }
  }

  public static SchoolSearchViewModelNameFactory create() {
    return SchoolSearchViewModelNameHolder.instance();
  }

  public static String provideClassName() {
    return Preconditions.checkNotNullFromProvides(SchoolSearchViewModelNames.className());
  }
}
