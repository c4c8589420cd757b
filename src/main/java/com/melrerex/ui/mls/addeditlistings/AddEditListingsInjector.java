/*
 * Declares one method that injects into an OpenAddEditListingsBottomSheet.
 */
package com.melrerex.ui.mls.addeditlistings;

public interface AddEditListingsInjector {
   void inject(OpenAddEditListingsBottomSheet bottomSheet);
}
