/*
 * Holds the string key, a qualified name ending in FindAProFormItemSelectionViewModel, not
 * FormItemSelectionViewModel.
 */
package com.melrerex.ui.findapro;

public final class FormItemSelectionViewModelKey {
   public static String viewModelKey() {
      return "com.melrerex.ui.findapro.FindAProFormItemSelectionViewModel";
   }

   private FormItemSelectionViewModelKey() {
   }
}
