/*
 * Dagger factory that supplies ListingsListMapViewModel's fully qualified class name. create()
 * returns the single instance held by the nested holder class. get() and provideName() yield the
 * same name and fail on null instead of returning it.
 */
package com.melrerex.ui.listings.listmap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListingsListMapViewModelNameProvider implements Factory<String> {
  public static ListingsListMapViewModelNameProvider create() {
    return InstanceHolder.getInstance();
  }

  public static String provideName() {
    return Preconditions.checkNotNullFromProvides(ListingsListMapViewModelName.getClassName());
  }

  @Override
  public String get() {
    return provideName();
  }

  private static final class InstanceHolder {
    private static final ListingsListMapViewModelNameProvider INSTANCE = new ListingsListMapViewModelNameProvider();

    static ListingsListMapViewModelNameProvider getInstance() {
      return INSTANCE;
    }
  }
}
