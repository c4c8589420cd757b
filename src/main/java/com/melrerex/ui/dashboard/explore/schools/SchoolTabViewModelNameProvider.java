/*
 * Supplies the schools view model class name as a Factory<String>. A nested holder class creates
 * the one shared instance on first use. Both get and provideClassName return the constant name
 * after a check that rejects null.
 */
package com.melrerex.ui.dashboard.explore.schools;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view model class name.
 */
public final class SchoolTabViewModelNameProvider implements Factory<String> {
  public static SchoolTabViewModelNameProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  public static String provideClassName() {
    return Preconditions.checkNotNullFromProvides(SchoolTabViewModelName.className());
  }

  @Override
  public String get() {
    return provideClassName();
  }

  private static final class InstanceHolder {
    private static final SchoolTabViewModelNameProvider instance = new SchoolTabViewModelNameProvider();

    static SchoolTabViewModelNameProvider getInstance() {
      return InstanceHolder.instance;
    }
  }
}
