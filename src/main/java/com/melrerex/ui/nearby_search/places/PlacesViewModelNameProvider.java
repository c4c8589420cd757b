/*
 * Supplies the fixed NearbyPlacesViewModel class name from PlacesViewModelName as a Dagger Factory
 * of String; get() and provideName() return the same value.
 */
package com.melrerex.ui.nearby_search.places;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Provides the class name of NearbyPlacesViewModel.
 */
public final class PlacesViewModelNameProvider implements Factory<String> {

  @Override
  public String get() {
    return PlacesViewModelNameProvider.provideName();
  }

  public static String provideName() {
    // The value passes through Dagger's not-null check for provided values.
    return Preconditions.checkNotNullFromProvides(PlacesViewModelName.getClassName());
  }

  public static PlacesViewModelNameProvider getInstance() {
    return PlacesViewModelNameProvider.PlacesNameHolder.getInstance();
  }

  /**
   * The JVM creates INSTANCE only when this holder class is first used, so getInstance() always
   * returns one shared provider.
   */
  private static final class PlacesNameHolder {

    private static final PlacesViewModelNameProvider INSTANCE = new PlacesViewModelNameProvider();

    static PlacesViewModelNameProvider getInstance() {
      return INSTANCE;
    }
  }
}
