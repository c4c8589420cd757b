/*
 * Declares the call that injects an AffiliatesTabFragment; the base class casts its component to
 * this type to reach it.
 */
package com.melrerex.ui.findapro;

public interface AffiliatesTabFragmentInjector {
    void injectAffiliatesTabFragment(AffiliatesTabFragment affiliatesTabFragment);
}
