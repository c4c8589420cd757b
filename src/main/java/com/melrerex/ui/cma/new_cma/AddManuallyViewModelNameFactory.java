/*
 * Supplies the fixed class-name string from AddManuallyViewModelName as a Dagger Factory<String>.
 * Both get() and the static provideViewModelName() return it after a non-null check. A single
 * shared instance is created lazily by the holder class on the first getInstance() call.
 */
package com.melrerex.ui.cma.new_cma;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddManuallyViewModelNameFactory implements Factory<String> {
  public static AddManuallyViewModelNameFactory getInstance() {
    return InstanceHolder.getInstance();
  }

  public static String provideViewModelName() {
    return Preconditions.checkNotNullFromProvides(AddManuallyViewModelName.getViewModelName());
  }

  @Override
  public String get() {
    return provideViewModelName();
  }

  private static final class InstanceHolder {
    private static final AddManuallyViewModelNameFactory INSTANCE = new AddManuallyViewModelNameFactory();

    static AddManuallyViewModelNameFactory getInstance() {
      return INSTANCE;
    }
  }
}
