/*
 * Interface the explore base fragment casts its component to before injecting itself.
 */
package com.melrerex.ui.dashboard.explore;

public interface ExploreFragmentComponent {
  void injectFragment(ExploreFragment fragment);
}
