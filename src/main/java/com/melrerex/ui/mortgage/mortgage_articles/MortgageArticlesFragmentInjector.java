/*
 * MortgageArticlesBaseFragment.inject() casts its generated component to this interface and calls
 * it with itself.
 */
package com.melrerex.ui.mortgage.mortgage_articles;

public interface MortgageArticlesFragmentInjector {
    void injectMortgageArticlesFragment(MortgageArticlesFragment mortgageArticlesFragment);
}
