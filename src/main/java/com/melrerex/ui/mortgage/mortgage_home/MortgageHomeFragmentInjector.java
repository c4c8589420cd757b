/*
 * MortgageHomeBaseFragment.inject() casts its generated component to this interface to inject
 * itself.
 */
package com.melrerex.ui.mortgage.mortgage_home;

public interface MortgageHomeFragmentInjector {
    void injectMortgageHomeFragment(MortgageHomeFragment mortgageHomeFragment);
}
