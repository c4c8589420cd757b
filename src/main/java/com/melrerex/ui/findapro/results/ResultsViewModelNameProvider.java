/*
 * Dagger factory for the results view model class name. create always returns the single instance
 * in SingletonHolder, which the JVM builds on first use. Both get and the static provide return
 * ResultsViewModelClass's name after a non-null check.
 */
package com.melrerex.ui.findapro.results;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResultsViewModelNameProvider implements Factory<String> {
  public static ResultsViewModelNameProvider create() {
    return SingletonHolder.getInstance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ResultsViewModelClass.getViewModelClassName());
  }

  @Override
  public String get() {
    return provide();
  }

  private static final class SingletonHolder {
    private static final ResultsViewModelNameProvider INSTANCE = new ResultsViewModelNameProvider();

    static ResultsViewModelNameProvider getInstance() {
      return INSTANCE;
    }
  }
}
