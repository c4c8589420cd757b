/*
 * Declares the component method that fills the injected fields of a NearbyAgentsListFragment.
 */
package com.melrerex.ui.findapro.nearby;

public interface NearbyAgentsListFragmentInjector {
  void inject(NearbyAgentsListFragment fragment);
}
