/*
 * Relays every back stack change of the FragmentManager it is registered with to
 * SearchFiltersFragment.updateBackCallback, passing the state and owning fragment captured at
 * construction.
 */
package com.melrerex.ui.dashboard.search.filters;

import androidx.fragment.app.FragmentManager;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
   public final SearchFiltersFragment.State state;
   public final SearchFiltersFragment owner;

   public BackStackListener(SearchFiltersFragment.State state, SearchFiltersFragment owner) {
      this.state = state;
      this.owner = owner;
   }

   @Override
   public final void onBackStackChanged() {
      SearchFiltersFragment.updateBackCallback(this.state, this.owner);
   }
}
