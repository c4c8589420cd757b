/*
 * BaseMortgageRatesFragment.inject() casts its generated component to this interface to inject
 * itself.
 */
package com.melrerex.ui.mortgage.mortgage_rates;

public interface MortgageRatesFragmentInjector {
    void injectMortgageRatesFragment(MortgageRatesFragment mortgageRatesFragment);
}
