/*
 * Provides the date-time view model name as a Dagger Factory<String>. Both get and the static
 * viewModelName pass the string through checkNotNullFromProvides, which throws if it is null.
 */
package com.melrerex.ui.details.scheduleshowing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DateTimeBottomSheetViewModelNameFactory implements Factory<String> {
  @Override
  public String get() {
    return viewModelName();
  }

  public static DateTimeBottomSheetViewModelNameFactory create() {
    return DateTimeBottomSheetViewModelNameHolder.INSTANCE;
  }

  public static String viewModelName() {
    return Preconditions.checkNotNullFromProvides(DateTimeBottomSheetViewModelName.viewModelName());
  }

  /**
   * Holder idiom: the JVM builds INSTANCE on the first create() call, so the instance is lazy and
   * shared without locking.
   */
  private static final class DateTimeBottomSheetViewModelNameHolder {
    static final DateTimeBottomSheetViewModelNameFactory INSTANCE = new DateTimeBottomSheetViewModelNameFactory();
  }
}
