/*
 * Interface the apartment details base fragment casts its component to before injecting itself.
 */
package com.melrerex.ui.dashboard.explore.apartments.details;

public interface ApartmentDetailsFragmentComponent {
  void injectFragment(ApartmentDetailsFragment fragment);
}
