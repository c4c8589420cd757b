/*
 * Holds the string key, the qualified agents tab view model class name; not instantiable.
 */
package com.melrerex.ui.findapro;

public final class AgentsTabViewModelKey {
   public static String viewModelKey() {
      return "com.melrerex.ui.findapro.AgentsTabViewModel";
   }

   private AgentsTabViewModelKey() {
   }
}
