/*
 * Supplies the screen's ViewModel class name as a Dagger Factory<String>: get and the static
 * provideClassName both return SchoolResultViewModelNames.className(), passed through
 * checkNotNullFromProvides.
 */
package com.melrerex.ui.dashboard.explore.schools.result;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchoolResultViewModelNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provideClassName();
  }

  /**
   * This holder is initialized on the first create() call, so the shared instance is built lazily
   * and only once.
   */
  private static final class SchoolResultViewModelNameHolder {
    private static final SchoolResultViewModelNameFactory INSTANCE = new SchoolResultViewModelNameFactory();

    static SchoolResultViewModelNameFactory instance() {
      return INSTANCE;
    }
  }

  public static SchoolResultViewModelNameFactory create() {
    return SchoolResultViewModelNameHolder.instance();
  }

  public static String provideClassName() {
    return Preconditions.checkNotNullFromProvides(SchoolResultViewModelNames.className());
  }
}
