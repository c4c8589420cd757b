/*
 * Interface the account base fragment casts its component to before injecting itself.
 */
package com.melrerex.ui.dashboard.account;

public interface AccountFragmentComponent {
  void injectFragment(RecentlyVisitedListingsFragment fragment);
}
