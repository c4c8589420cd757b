/*
 * Provides the history view model name as a Factory<String>, checked for null on each get. create
 * always returns one shared instance, built lazily by the holder class.
 */
package com.melrerex.ui.details.scheduleshowing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryViewModelNameFactory implements Factory<String> {
  @Override
  public String get() {
    return viewModelName();
  }

  public static HistoryViewModelNameFactory create() {
    return HistoryViewModelNameHolder.INSTANCE;
  }

  public static String viewModelName() {
    return Preconditions.checkNotNullFromProvides(HistoryViewModelName.viewModelName());
  }

  private static final class HistoryViewModelNameHolder {
    static final HistoryViewModelNameFactory INSTANCE = new HistoryViewModelNameFactory();
  }
}
