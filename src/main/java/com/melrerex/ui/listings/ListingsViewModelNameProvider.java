/*
 * Dagger factory for ListingsViewModel's fully qualified class name. The nested holder gives
 * create() a single shared instance. get() and provideName() both go through
 * checkNotNullFromProvides, so a null name would fail rather than be returned.
 */
package com.melrerex.ui.listings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListingsViewModelNameProvider implements Factory<String> {
  public static ListingsViewModelNameProvider create() {
    return InstanceHolder.getInstance();
  }

  public static String provideName() {
    return Preconditions.checkNotNullFromProvides(ListingsViewModelName.getClassName());
  }

  @Override
  public String get() {
    return provideName();
  }

  private static final class InstanceHolder {
    private static final ListingsViewModelNameProvider INSTANCE = new ListingsViewModelNameProvider();

    static ListingsViewModelNameProvider getInstance() {
      return INSTANCE;
    }
  }
}
