/*
 * Dagger factory for the SearchViewModel class name string. Both get and resolveClassName return
 * the constant after the not-null check that applies to provided values.
 */
package com.melrerex.ui.dashboard.search;

public final class SearchViewModelClassNameProvider implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return resolveClassName();
  }

  public static SearchViewModelClassNameProvider create() {
    return SingletonHolder.instance();
  }

  public static String resolveClassName() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SearchViewModelClassName.getClassName());
  }

    /**
     * The holder class defers creating the single instance until create is first called.
     */
    private static final class SingletonHolder {
    private static final SearchViewModelClassNameProvider INSTANCE = new SearchViewModelClassNameProvider();

    static SearchViewModelClassNameProvider instance() {
      return INSTANCE;
    }
  }
}
