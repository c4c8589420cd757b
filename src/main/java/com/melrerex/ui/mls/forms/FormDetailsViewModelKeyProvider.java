/*
 * Supplies the FormDetailsViewModelKey name as a Dagger Factory, and checkNotNullFromProvides
 * fails if that name is null.
 */
package com.melrerex.ui.mls.forms;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FormDetailsViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideViewModelName();
  }

  public static FormDetailsViewModelKeyProvider create() {
    // Returns the single instance from InstanceHolder, which the JVM initializes lazily on this
    // first access.
    return InstanceHolder.INSTANCE;
  }

  public static String provideViewModelName() {
    return Preconditions.checkNotNullFromProvides(FormDetailsViewModelKey.getViewModelName());
  }

  private static final class InstanceHolder {
    private static final FormDetailsViewModelKeyProvider INSTANCE = new FormDetailsViewModelKeyProvider();
  }
}
