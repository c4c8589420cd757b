/*
 * Holds one fixed, fully qualified class name and has a private constructor, so it cannot be
 * instantiated.
 */
package com.melrerex.ui.mls.edit;

public final class EditListingsOptionsViewModelName {
   private EditListingsOptionsViewModelName() {
   }

   public static String getClassName() {
      return "com.melrerex.ui.mls.edit.EditListingsOptionsViewModel";
   }
}
