/*
 * Declares the entry point that injects a fragment's dependencies.
 */
package com.melrerex.ui.findapro.claimprofile;

public interface ClaimProfileFragmentInjector {
    void inject(ClaimProfileFragment fragment);
}
