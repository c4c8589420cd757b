/*
 * MortgageMoreBaseFragment.inject() casts its generated component to this interface to inject
 * itself.
 */
package com.melrerex.ui.mortgage.mortgage_more;

public interface MortgageMoreFragmentInjector {
    void injectMortgageMoreFragment(MortgageMoreFragment mortgageMoreFragment);
}
