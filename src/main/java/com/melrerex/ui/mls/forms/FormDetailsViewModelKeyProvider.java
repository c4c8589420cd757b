package com.melrerex.ui.mls.forms;

import dagger.internal.b_2;
import dagger.internal.c_2;

public final class FormDetailsViewModelKeyProvider implements b_2<String> {
  @Override
  public String get() {
    return provideViewModelName();
  }

  /**
   * Returns the single shared instance, so no allocation happens per call.
   */
  public static FormDetailsViewModelKeyProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideViewModelName() {
    return c_2.f(FormDetailsViewModelKey.getViewModelName());
  }

  /**
   * The JVM initializes this holder on first access only, which makes creation lazy and
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final FormDetailsViewModelKeyProvider INSTANCE = new FormDetailsViewModelKeyProvider();
  }
}
