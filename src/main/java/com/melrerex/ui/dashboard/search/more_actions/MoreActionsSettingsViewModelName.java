package com.melrerex.ui.dashboard.search.more_actions;

/**
 * Supplies the fully qualified name of {@code com.melrerex.ui.dashboard.search.more_actions.MoreActionsSettingsViewModel}.
 */
public final class MoreActionsSettingsViewModelName {
   private MoreActionsSettingsViewModelName() {
   }

   public static String viewModelName() {
      // A plain literal, so moving or renaming the view model class needs this updated.
      return "com.melrerex.ui.dashboard.search.more_actions.MoreActionsSettingsViewModel";
   }
}
