package com.melrerex.ui.listings;

import dagger.internal.b_2;
import dagger.internal.c_2;

/**
 * Stateless provider of the view model class name; create() always returns the one shared
 * instance, and get() builds the name anew on each call.
 */
public final class ShareListingBottomSheetViewModelNameProvider implements b_2<String> {
  public static ShareListingBottomSheetViewModelNameProvider create() {
    return InstanceHolder.getInstance();
  }

  public static String provideName() {
    return c_2.f(ShareListingBottomSheetViewModelName.getClassName());
  }

  @Override
  public String get() {
    return provideName();
  }

  /**
   * The holder idiom builds INSTANCE once, on first access, under class-initialization locking.
   */
  private static final class InstanceHolder {
    private static final ShareListingBottomSheetViewModelNameProvider INSTANCE = new ShareListingBottomSheetViewModelNameProvider();

    static ShareListingBottomSheetViewModelNameProvider getInstance() {
      return INSTANCE;
    }
  }
}
