/*
 * Lets MoreActionsSettingsFragmentBase.inject hand the fragment to its component.
 */
package com.melrerex.ui.dashboard.search.more_actions;

public interface MoreActionsSettingsInjector {
   void inject(MoreActionsSettingsFragment fragment);
}
