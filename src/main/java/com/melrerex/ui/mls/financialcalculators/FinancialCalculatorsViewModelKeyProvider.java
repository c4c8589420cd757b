/*
 * Dagger Factory that returns the view model name from FinancialCalculatorsViewModelKey. Both get
 * and provideViewModelName pass that name through checkNotNullFromProvides, which throws on null.
 */
package com.melrerex.ui.mls.financialcalculators;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FinancialCalculatorsViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideViewModelName();
  }

  public static FinancialCalculatorsViewModelKeyProvider create() {
    // Returns one shared instance. The holder class is only initialized when INSTANCE is first
    // read, and this is the only place that reads it.
    return InstanceHolder.INSTANCE;
  }

  public static String provideViewModelName() {
    return Preconditions.checkNotNullFromProvides(FinancialCalculatorsViewModelKey.getViewModelName());
  }

  private static final class InstanceHolder {
    private static final FinancialCalculatorsViewModelKeyProvider INSTANCE = new FinancialCalculatorsViewModelKeyProvider();
  }
}
