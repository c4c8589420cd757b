/*
 * Provides the UpdateContact ViewModel class name to Dagger as a Factory of String; both access
 * paths null-check the constant, and create returns one shared instance.
 */
package com.melrerex.ui.agent_branded.agent;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class UpdateContactViewModelClassName_Factory implements Factory<String> {
  @Override
  public String get() {
    return provideViewModelClassName();
  }

  public static UpdateContactViewModelClassName_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideViewModelClassName() {
    return Preconditions.checkNotNullFromProvides(UpdateContactViewModelClassName.getViewModelClassName());
  }

  /**
   * Loaded on the first create call, so the shared instance is created lazily.
   */
  private static final class InstanceHolder {
    private static final UpdateContactViewModelClassName_Factory INSTANCE = new UpdateContactViewModelClassName_Factory();
  }
}
