/*
 * Dagger factory that supplies EditViewModel's fully qualified class name as a String. create()
 * returns one shared instance from a nested holder class, and get() delegates to provideName(), so
 * both paths return the same non-null name.
 */
package com.melrerex.ui.listing_details.mls_edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditViewModelNameProvider implements Factory<String> {
  public static EditViewModelNameProvider create() {
    return InstanceHolder.getInstance();
  }

  public static String provideName() {
    // checkNotNullFromProvides fails if getClassName ever returns null, so callers never receive a
    // null name.
    return Preconditions.checkNotNullFromProvides(EditViewModelName.getClassName());
  }

  @Override
  public String get() {
    return provideName();
  }

  private static final class InstanceHolder {
    private static final EditViewModelNameProvider INSTANCE = new EditViewModelNameProvider();

    static EditViewModelNameProvider getInstance() {
      return INSTANCE;
    }
  }
}
