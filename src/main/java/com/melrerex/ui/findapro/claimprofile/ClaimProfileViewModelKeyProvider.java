/*
 * Exposes the ViewModel's class name string via a single shared Factory instance; get() defers to
 * the static provideViewModelKey(), and checkNotNullFromProvides throws if the name is null.
 */
package com.melrerex.ui.findapro.claimprofile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClaimProfileViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
      return provideViewModelKey();
  }

  public static ClaimProfileViewModelKeyProvider create() {
      return InstanceHolder.getInstance();
  }

  public static String provideViewModelKey() {
      return Preconditions.checkNotNullFromProvides(ClaimProfileViewModelNames.getViewModelClassName());
  }

  /**
   * The holder class defers building the single instance until create() is first called.
   */
  private static final class InstanceHolder {
      private static final ClaimProfileViewModelKeyProvider instance = new ClaimProfileViewModelKeyProvider();

      static ClaimProfileViewModelKeyProvider getInstance() {
          return InstanceHolder.instance;
      }
  }
}
