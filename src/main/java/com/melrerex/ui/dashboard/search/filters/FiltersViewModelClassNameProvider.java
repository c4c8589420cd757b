/*
 * Dagger factory for the FiltersViewModel class name string. Both get and resolveClassName return
 * the constant after the not-null check that applies to provided values.
 */
package com.melrerex.ui.dashboard.search.filters;

public final class FiltersViewModelClassNameProvider implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return resolveClassName();
  }

  public static FiltersViewModelClassNameProvider create() {
    return SingletonHolder.instance();
  }

  public static String resolveClassName() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(FiltersViewModelClassName.getClassName());
  }

    /**
     * The holder class defers creating the single instance until create is first called.
     */
    private static final class SingletonHolder {
    private static final FiltersViewModelClassNameProvider INSTANCE = new FiltersViewModelClassNameProvider();

    static FiltersViewModelClassNameProvider instance() {
      return INSTANCE;
    }
  }
}
