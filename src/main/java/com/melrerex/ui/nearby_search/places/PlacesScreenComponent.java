package com.melrerex.ui.nearby_search.places;

/**
 * Cast target for PlacesFragmentLegacyBase's generated component; injects NearbyPlacesListFragment.
 */
public interface PlacesScreenComponent {
    void injectPlacesScreen(NearbyPlacesListFragment fragment);
}
