package com.melrerex.ui.dashboard.explore.schools.search;

import dagger.internal.b_2;
import dagger.internal.c_2;

public final class SchoolSearchViewModelNameFactory implements b_2<String> {
  @Override
  public String get() {
    // Delegates, so get() and provideClassName() yield the same result.
    return provideClassName();
  }

  private static final class SchoolSearchViewModelNameHolder {
    /**
     * The holder defers building the one shared instance until create() first runs.
     */
    private static final SchoolSearchViewModelNameFactory INSTANCE = new SchoolSearchViewModelNameFactory();

    static SchoolSearchViewModelNameFactory instance() {
      return INSTANCE;
    }
  }

  public static SchoolSearchViewModelNameFactory create() {
    return SchoolSearchViewModelNameHolder.instance();
  }

  public static String provideClassName() {
    return c_2.f(SchoolSearchViewModelNames.className());
  }
}
