/*
 * Supplies, as a Dagger factory, the class-name string that keys ContactAgentBottomSheetViewModel.
 * A single instance is held lazily by a nested holder; get() delegates to the static getKey(),
 * which checks the name is not null.
 */
package com.melrerex.ui.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactAgentBottomSheetViewModelKeyProvider implements Factory<java.lang.String> {
  /**
   * Loaded on first getInstance(), so INSTANCE is built then and once per class loader.
   */
  private static final class InstanceHolder {
    private static final ContactAgentBottomSheetViewModelKeyProvider INSTANCE =
        new ContactAgentBottomSheetViewModelKeyProvider();

    static ContactAgentBottomSheetViewModelKeyProvider instance() {
      return INSTANCE;
    }
  }

  public static ContactAgentBottomSheetViewModelKeyProvider getInstance() {
    return InstanceHolder.instance();
  }

  /** Returns the key for ContactAgentBottomSheetViewModel. */
  public static java.lang.String getKey() {
    return Preconditions.checkNotNullFromProvides(
        com.melrerex.ui.details.ContactAgentBottomSheetViewModelKey.getClassName());
  }

  @Override
  public java.lang.String get() {
    return getKey();
  }
}
