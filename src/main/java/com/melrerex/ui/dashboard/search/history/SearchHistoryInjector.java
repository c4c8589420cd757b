/*
 * Lets SearchHistoryFragmentBase.inject hand the fragment to its component.
 */
package com.melrerex.ui.dashboard.search.history;

public interface SearchHistoryInjector {
   void inject(SearchHistoryFragment fragment);
}
