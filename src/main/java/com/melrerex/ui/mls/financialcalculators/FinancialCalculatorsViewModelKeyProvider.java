package com.melrerex.ui.mls.financialcalculators;

import dagger.internal.b_2;
import dagger.internal.c_2;

public final class FinancialCalculatorsViewModelKeyProvider implements b_2<String> {
  @Override
  public String get() {
    return provideViewModelName();
  }

  /**
   * Returns one shared instance, so repeated create() calls allocate nothing.
   */
  public static FinancialCalculatorsViewModelKeyProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideViewModelName() {
    return c_2.f(FinancialCalculatorsViewModelKey.getViewModelName());
  }

  /**
   * The JVM initializes this holder only on first access, making creation lazy and thread-safe.
   */
  private static final class InstanceHolder {
    private static final FinancialCalculatorsViewModelKeyProvider INSTANCE = new FinancialCalculatorsViewModelKeyProvider();
  }
}
