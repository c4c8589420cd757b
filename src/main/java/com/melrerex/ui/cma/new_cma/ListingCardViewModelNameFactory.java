/*
 * Provides the string from ListingCardViewModelName as a Dagger Factory<String>. Both get() and
 * the static provideViewModelName() return it after a non-null check. A holder class creates the
 * one shared instance lazily on the first getInstance() call.
 */
package com.melrerex.ui.cma.new_cma;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListingCardViewModelNameFactory implements Factory<String> {
  public static ListingCardViewModelNameFactory getInstance() {
    return InstanceHolder.getInstance();
  }

  public static String provideViewModelName() {
    return Preconditions.checkNotNullFromProvides(ListingCardViewModelName.getViewModelName());
  }

  @Override
  public String get() {
    return provideViewModelName();
  }

  private static final class InstanceHolder {
    private static final ListingCardViewModelNameFactory INSTANCE = new ListingCardViewModelNameFactory();

    static ListingCardViewModelNameFactory getInstance() {
      return INSTANCE;
    }
  }
}
