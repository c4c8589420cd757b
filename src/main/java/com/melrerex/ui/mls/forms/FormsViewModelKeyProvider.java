package com.melrerex.ui.mls.forms;

import dagger.internal.b_2;
import dagger.internal.c_2;

public final class FormsViewModelKeyProvider implements b_2<String> {
  @Override
  public String get() {
    return provideViewModelName();
  }

  /**
   * Always hands back the single shared instance from the holder below.
   */
  public static FormsViewModelKeyProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideViewModelName() {
    return c_2.f(FormsViewModelKey.getViewModelName());
  }

  /**
   * Loaded on first access only, which gives lazy, thread-safe creation.
   */
  private static final class InstanceHolder {
    private static final FormsViewModelKeyProvider INSTANCE = new FormsViewModelKeyProvider();
  }
}
