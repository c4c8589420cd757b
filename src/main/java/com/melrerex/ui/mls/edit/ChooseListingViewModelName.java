/*
 * Holds one fixed, fully qualified class name and cannot be instantiated.
 */
package com.melrerex.ui.mls.edit;

public final class ChooseListingViewModelName {
   private ChooseListingViewModelName() {
   }

   public static String getClassName() {
      return "com.melrerex.ui.mls.edit.ChooseListingViewModel";
   }
}
