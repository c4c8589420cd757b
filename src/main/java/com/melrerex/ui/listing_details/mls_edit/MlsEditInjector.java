/*
 * Injection entry point for the members of an EditStatusWithdrawnTerminatedFragment.
 */
package com.melrerex.ui.listing_details.mls_edit;

public interface MlsEditInjector {
   void inject(EditStatusWithdrawnTerminatedFragment fragment);
}
