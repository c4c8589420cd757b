/*
 * Wraps the string from NewCmaViewModelName in a Dagger Factory<String>. get() delegates to the
 * static provideViewModelName(), which throws if the value is null. The one shared instance comes
 * from a holder class, created lazily on first access.
 */
package com.melrerex.ui.cma.new_cma;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewCmaViewModelNameFactory implements Factory<String> {
  public static NewCmaViewModelNameFactory getInstance() {
    return InstanceHolder.getInstance();
  }

  public static String provideViewModelName() {
    return Preconditions.checkNotNullFromProvides(NewCmaViewModelName.getViewModelName());
  }

  @Override
  public String get() {
    return provideViewModelName();
  }

  private static final class InstanceHolder {
    private static final NewCmaViewModelNameFactory INSTANCE = new NewCmaViewModelNameFactory();

    static NewCmaViewModelNameFactory getInstance() {
      return INSTANCE;
    }
  }
}
