package com.melrerex.ui.listings.listmap;

import dagger.internal.b_2;
import dagger.internal.c_2;

/**
 * Stateless provider of the view model class name; create() always returns the one shared
 * instance, and get() builds the name on each call.
 */
public final class ListingsListMapViewModelNameProvider implements b_2<String> {
  public static ListingsListMapViewModelNameProvider create() {
    return InstanceHolder.getInstance();
  }

  public static String provideName() {
    return c_2.f(ListingsListMapViewModelName.getClassName());
  }

  @Override
  public String get() {
    return provideName();
  }

  /**
   * The holder idiom builds INSTANCE once, on first access, under class-initialization locking.
   */
  private static final class InstanceHolder {
    private static final ListingsListMapViewModelNameProvider INSTANCE = new ListingsListMapViewModelNameProvider();

    static ListingsListMapViewModelNameProvider getInstance() {
      return INSTANCE;
    }
  }
}
