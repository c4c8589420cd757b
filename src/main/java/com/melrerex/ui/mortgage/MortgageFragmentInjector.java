/*
 * MortgageCalculatorBaseFragment.inject() casts its generated component to this interface to
 * inject itself.
 */
package com.melrerex.ui.mortgage;

public interface MortgageFragmentInjector {
    void injectMortgageFragment(MortgageCalculatorFragment mortgageCalculatorFragment);
}
