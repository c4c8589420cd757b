package com.melrerex.ui.mls.financialcalculators;

// Supplies the name under which the view model is bound.
public final class FinancialCalculatorsViewModelKey {
  /**
   * Private constructor: the class holds only a static method and is never instantiated.
   */
  private FinancialCalculatorsViewModelKey() {
  }

  public static String getViewModelName() {
    return "com.melrerex.ui.mls.financialcalculators.FinancialCalculatorsViewModel";
  }
}
