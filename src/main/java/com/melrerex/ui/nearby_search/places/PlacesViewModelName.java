package com.melrerex.ui.nearby_search.places;

/**
 * Stores the class name for NearbyPlacesViewModel used in
 * com.melrerex.ui.nearby_search.places.PlacesViewModelNameProvider.
 */
public final class PlacesViewModelName {

  private PlacesViewModelName() {
  }

  /**
   * Gets the class name that PlacesViewModelNameProvider returns.
   */
  public static String getClassName() {
    // A plain string, so renaming or moving NearbyPlacesViewModel does not update it.
    return "com.melrerex.ui.nearby_search.places.NearbyPlacesViewModel";
  }
}
