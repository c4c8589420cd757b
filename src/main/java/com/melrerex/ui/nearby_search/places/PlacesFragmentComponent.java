/*
 * PlacesFragmentBase casts its generated component to this to inject NearbyPlacesFragment once.
 */
package com.melrerex.ui.nearby_search.places;

public interface PlacesFragmentComponent {
  void injectPlacesFragment(NearbyPlacesFragment fragment);
}
