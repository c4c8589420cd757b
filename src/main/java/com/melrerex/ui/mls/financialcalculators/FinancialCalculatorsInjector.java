/*
 * Implemented by the component so it can inject fields into a FinancialCalculatorsFragment.
 */
package com.melrerex.ui.mls.financialcalculators;

public interface FinancialCalculatorsInjector {
    void injectFragment(FinancialCalculatorsFragment fragment);
}
