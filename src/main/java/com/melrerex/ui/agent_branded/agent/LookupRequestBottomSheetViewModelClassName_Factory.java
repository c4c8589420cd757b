/*
 * Provides the LookupRequestBottomSheet ViewModel class name to Dagger as a Factory of String; get
 * and provideViewModelClassName both pass the constant through checkNotNullFromProvides, which
 * throws on null, and create returns one shared instance.
 */
package com.melrerex.ui.agent_branded.agent;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class LookupRequestBottomSheetViewModelClassName_Factory implements Factory<String> {
  @Override
  public String get() {
    return provideViewModelClassName();
  }

  public static LookupRequestBottomSheetViewModelClassName_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideViewModelClassName() {
    return Preconditions.checkNotNullFromProvides(LookupRequestBottomSheetViewModelClassName.getViewModelClassName());
  }

  /**
   * Loaded on the first create call, so the single instance is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final LookupRequestBottomSheetViewModelClassName_Factory INSTANCE = new LookupRequestBottomSheetViewModelClassName_Factory();
  }
}
