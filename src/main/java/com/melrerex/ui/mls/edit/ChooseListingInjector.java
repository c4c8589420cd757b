/*
 * Declares one method that injects into a ChooseListingFragment.
 */
package com.melrerex.ui.mls.edit;

public interface ChooseListingInjector {
   void inject(ChooseListingFragment fragment);
}
