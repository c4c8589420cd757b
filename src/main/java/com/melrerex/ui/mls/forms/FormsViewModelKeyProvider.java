/*
 * Dagger Factory that gives the FormsViewModelKey name. get and provideViewModelName both return
 * the same checked string.
 */
package com.melrerex.ui.mls.forms;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FormsViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideViewModelName();
  }

  public static FormsViewModelKeyProvider create() {
    // Every call returns the same instance, which is built when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static String provideViewModelName() {
    return Preconditions.checkNotNullFromProvides(FormsViewModelKey.getViewModelName());
  }

  private static final class InstanceHolder {
    private static final FormsViewModelKeyProvider INSTANCE = new FormsViewModelKeyProvider();
  }
}
