/*
 * Holds one fixed, fully qualified class name and has a private constructor, so it cannot be
 * instantiated.
 */
package com.melrerex.ui.mls.addeditlistings;

public final class OpenAddEditListingsViewModelName {
   private OpenAddEditListingsViewModelName() {
   }

   public static String getClassName() {
      return "com.melrerex.ui.mls.addeditlistings.OpenAddEditListingsBottomSheetViewModel";
   }
}
