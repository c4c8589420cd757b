/*
 * Supplies, as a Dagger factory, the class-name string that keys EmailViewModel. A holder class
 * creates the single instance on first getInstance(); get() forwards to getKey(), which checks the
 * name is not null.
 */
package com.melrerex.ui.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmailViewModelKeyProvider implements Factory<java.lang.String> {
  private static final class InstanceHolder {
    private static final EmailViewModelKeyProvider INSTANCE = new EmailViewModelKeyProvider();

    static EmailViewModelKeyProvider instance() {
      return INSTANCE;
    }
  }

  public static EmailViewModelKeyProvider getInstance() {
    return InstanceHolder.instance();
  }

  /** Returns the key for EmailViewModel. */
  public static java.lang.String getKey() {
    return Preconditions.checkNotNullFromProvides(com.melrerex.ui.details.EmailViewModelKey.getClassName());
  }

  @Override
  public java.lang.String get() {
    return getKey();
  }
}
