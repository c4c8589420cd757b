/*
 * Exposes the schedule-showing view model name as a Factory<String>, throwing if the string is
 * null. create returns one shared instance that the holder class builds on first use.
 */
package com.melrerex.ui.details.scheduleshowing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScheduleShowingViewModelNameFactory implements Factory<String> {
  @Override
  public String get() {
    return viewModelName();
  }

  public static ScheduleShowingViewModelNameFactory create() {
    return ScheduleShowingViewModelNameHolder.INSTANCE;
  }

  public static String viewModelName() {
    return Preconditions.checkNotNullFromProvides(ScheduleShowingViewModelName.viewModelName());
  }

  private static final class ScheduleShowingViewModelNameHolder {
    static final ScheduleShowingViewModelNameFactory INSTANCE = new ScheduleShowingViewModelNameFactory();
  }
}
