/*
 * Lets QuickSearchFragmentBase.inject hand the fragment to its component.
 */
package com.melrerex.ui.dashboard.search.quick_search;

public interface QuickSearchInjector {
   void inject(QuickSearchFragment fragment);
}
