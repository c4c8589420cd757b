/*
 * Provides the ContactActivity ViewModel class name to Dagger as a Factory of String; get and
 * provideViewModelClassName both null-check the constant, and create returns one shared instance.
 */
package com.melrerex.ui.agent_branded.agent;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ContactActivityViewModelClassName_Factory implements Factory<String> {
  @Override
  public String get() {
    return provideViewModelClassName();
  }

  public static ContactActivityViewModelClassName_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideViewModelClassName() {
    return Preconditions.checkNotNullFromProvides(ContactActivityViewModelClassName.getViewModelClassName());
  }

  /**
   * Loaded when create is first called, so the single instance is built lazily.
   */
  private static final class InstanceHolder {
    private static final ContactActivityViewModelClassName_Factory INSTANCE = new ContactActivityViewModelClassName_Factory();
  }
}
