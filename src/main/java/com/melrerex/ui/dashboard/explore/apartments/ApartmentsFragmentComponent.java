/*
 * Interface the apartments base fragment casts its component to before injecting itself.
 */
package com.melrerex.ui.dashboard.explore.apartments;

public interface ApartmentsFragmentComponent {
  void injectFragment(ApartmentsFragment fragment);
}
