/*
 * Dagger factory that provides ShareListingBottomSheetViewModel's fully qualified class name as a
 * String. create() always returns the one instance kept in the nested holder class. get() defers
 * to the static provideName, which rejects a null name before returning it.
 */
package com.melrerex.ui.listings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareListingBottomSheetViewModelNameProvider implements Factory<String> {
  public static ShareListingBottomSheetViewModelNameProvider create() {
    return InstanceHolder.getInstance();
  }

  public static String provideName() {
    return Preconditions.checkNotNullFromProvides(ShareListingBottomSheetViewModelName.getClassName());
  }

  @Override
  public String get() {
    return provideName();
  }

  private static final class InstanceHolder {
    private static final ShareListingBottomSheetViewModelNameProvider INSTANCE = new ShareListingBottomSheetViewModelNameProvider();

    static ShareListingBottomSheetViewModelNameProvider getInstance() {
      return INSTANCE;
    }
  }
}
