package com.melrerex.ui.nearby_search.places;

/**
 * Cast target for PlacesFragmentLegacyBase's generated component; injects NearbyPlacesFragment2.
 */
public interface PlacesScreenComponent {
    void injectPlacesScreen(NearbyPlacesFragment2 fragment);
}
