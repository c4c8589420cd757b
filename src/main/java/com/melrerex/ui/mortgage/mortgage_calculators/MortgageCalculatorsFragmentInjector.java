/*
 * MortgageBaseFragment.inject() casts its generated component to this interface to inject itself.
 */
package com.melrerex.ui.mortgage.mortgage_calculators;

public interface MortgageCalculatorsFragmentInjector {
    void injectMortgageCalculatorsFragment(MortgageCalculatorsFragment mortgageCalculatorsFragment);
}
